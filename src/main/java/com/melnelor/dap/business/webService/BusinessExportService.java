/*
 * Exports a stored data model's definition as a string: the model is found by name when the id is
 * null or zero, otherwise by id, and the data model service's createBDOWSDLDefine turns it into
 * the result, with a 0/1 flag choosing whether the logical model is included.
 */
package com.melnelor.dap.business.webService;

import com.melnelor.bdf.util.exception.BaseException;
import com.melnelor.bdf.util.spring.SpringContextUtil;
import com.melnelor.dcc.bde.entity.model.DataModel;
import com.melnelor.dcc.bde.service.DataModelService;
import com.melnelor.interfaces.jaxrs.business.IBusinessExportService;

public class BusinessExportService implements IBusinessExportService {

    private DataModelService getDataModelService() {
        return (DataModelService) SpringContextUtil
                .getBean("dataModelService");
    }

    /**
     * 导出模型定义
     * @param id
     * @param name
     * @param logicDefi 是否生成逻辑模型
     */
    public String exportModelDefine(Integer id, String name, Integer logicDefi) {
        // Only the exact value 1 turns the logical definition on; null, 0 or any other number such
        // as 2 gives flag 0.
        boolean logicDefine = logicDefi != null && logicDefi.equals(new Integer(1));
        int modelId = id == null ? 0 : id;
        DataModel dm = null;
        // An id of 0 counts the same as null, so the name becomes the lookup key.
        if (modelId == 0) {
            dm = this.getDataModelService().getDataModel(name);
        } else {
            dm = this.getDataModelService().getDataModel(id);
        }
        // Either lookup coming back empty stops here with a BaseException.
        if (dm == null) {
            throw new BaseException("model not found");
        }
        return this.getDataModelService().createBDOWSDLDefine(dm,
                logicDefine ? 1 : 0);
    }
   
}
