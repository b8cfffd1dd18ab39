-- Stand-in data for the platform's form, settings and report modules: forms with revisions whose layouts hold controls, and reports with revisions.
INSERT INTO DCC_FORM (ID, NAME, FORMTYPE) VALUES (9001, '建设用地规划许可图', 'CADContainer CAD表单');
INSERT INTO DCC_FORM (ID, NAME, FORMTYPE) VALUES (9002, '宗地位置图', 'MapContainer GIS表单');
INSERT INTO DCC_FORM (ID, NAME, FORMTYPE) VALUES (9003, '申请表', 'HtmlContainer 普通表单');
INSERT INTO DCC_FORM (ID, NAME, FORMTYPE) VALUES (9004, '审批意见表', 'HtmlContainer 普通表单');
INSERT INTO DCC_FORMREVISION (ID, FK_FORM_ID, LAYOUTCONTENT, SHEETLAYOUTCONTENT) VALUES (9001, 9001,
 '<div class="cad"><input id="drawingNo" name="DRAWINGNO" type="text"/><div id="cadView" name="CADFILE"></div></div>', '{}');
INSERT INTO DCC_FORMREVISION (ID, FK_FORM_ID, LAYOUTCONTENT, SHEETLAYOUTCONTENT) VALUES (9002, 9002,
 '<div class="map"><div id="mapView" name="GEOMETRY"></div><input id="parcelNo" name="PARCELNO"/></div>', '{}');
INSERT INTO DCC_FORMREVISION (ID, FK_FORM_ID, LAYOUTCONTENT, SHEETLAYOUTCONTENT) VALUES (9003, 9003,
 '<form><input id="applicant" name="APPLICANT" type="text"/><input id="phone" name="PHONE"/><textarea id="remark" name="REMARK"></textarea></form>', '{"rows":3}');
INSERT INTO DCC_FORMREVISION (ID, FK_FORM_ID, LAYOUTCONTENT, SHEETLAYOUTCONTENT) VALUES (9004, 9003,
 '<form><input id="applicant" name="APPLICANT" type="text"/><input id="idCard" name="IDCARD"/></form>', '{"rows":2}');
INSERT INTO DCC_FORMREVISION (ID, FK_FORM_ID, LAYOUTCONTENT, SHEETLAYOUTCONTENT) VALUES (9005, 9004,
 '<form><textarea id="opinion" name="OPINION"></textarea><input id="signer" name="SIGNER"/></form>', '{"rows":2}');
INSERT INTO DCC_FORMDATABINDING (ID, FK_FORM_ID, FK_FORMREVISION_ID, CONTROLID, FIELDNAME) VALUES (9001, 9003, 9003, 'applicant', 'APPLICANT');
INSERT INTO DCC_FORMDATABINDING (ID, FK_FORM_ID, FK_FORMREVISION_ID, CONTROLID, FIELDNAME) VALUES (9002, 9003, 9003, 'phone', 'PHONE');
INSERT INTO DCC_FORMDATABINDING (ID, FK_FORM_ID, FK_FORMREVISION_ID, CONTROLID, FIELDNAME) VALUES (9003, 9003, 9003, 'remark', 'REMARK');
INSERT INTO DCC_REPORT (ID, NAME, REPORTTYPE) VALUES (9001, '月度办件统计表', 'statistics');
INSERT INTO DCC_REPORT (ID, NAME, REPORTTYPE) VALUES (9002, '收费清单', 'list');
INSERT INTO DCC_REPORT (ID, NAME, REPORTTYPE) VALUES (9003, '办结通知书', 'document');
INSERT INTO DCC_REPORTREVISION (ID, FK_REPORT_ID, CONTENT) VALUES (9001, 9001, '<report><band id="header"/><band id="detail"/></report>');
INSERT INTO DCC_REPORTREVISION (ID, FK_REPORT_ID, CONTENT) VALUES (9002, 9002, '<report><band id="detail"/></report>');
INSERT INTO DCC_REPORTREVISION (ID, FK_REPORT_ID, CONTENT) VALUES (9003, 9003, '<report><band id="title"/><band id="detail"/></report>');
