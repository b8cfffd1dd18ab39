/*
 * Integration tests of business materials and material relations, run through the business service
 * and its pub service. Results are checked both through the returned DTOs and through direct
 * queries on the category and directory tables. The first test saves, lists, renames, copies and
 * deletes materials. The second links one business's material directories into another's and reads
 * the links back as DTOs, joined rows and template rows. The tests rely on the inherited jdbc
 * template and on existing category rows 9001 and 9002 with their directories.
 */
package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melnelor.dap.business.dto.BusinessMaterialDTO;
import com.melnelor.dap.business.entity.model.BusinessMaterial;
import com.melnelor.dap.business.entity.model.BusinessMaterialEntity;
import com.melnelor.dap.business.pubService.BusinessPubServiceImpl;
import com.melnelor.dap.business.service.BusinessService;
import com.melnelor.dcc.material.dto.MaterialRelationDTO;
import com.melnelor.dcc.material.entity.model.MaterialRelationEntity;

/** Business materials and material relations between businesses. */
public class BusinessMaterialJobsTest extends AbstractContextTest {
	@Autowired
	private BusinessPubServiceImpl pub;
	@Autowired
	private BusinessService businessService;

	/**
	 * A null id makes the service insert a new material and create a category for it; an existing
	 * id updates that material and its category, as the rename further down shows.
	 */
	private void saveMaterial(Integer id, int businessId, String name, String alias, int sortNo) {
		BusinessMaterialEntity material = new BusinessMaterialEntity();
		material.setId(id);
		material.setBusinessId(businessId);
		material.setCategoryName(name);
		material.setAlias(alias);
		material.setSortNo(sortNo);
		businessService.saveBusinessMaterial(material);
	}

	/**
	 * Renders category names in list order through List.toString, e.g. "[户口簿, 身份证]", so each
	 * assertion also checks the ordering.
	 */
	private String names(List<BusinessMaterialDTO> materials) {
		List<String> names = new ArrayList<String>();
		for (BusinessMaterialDTO material : materials) {
			names.add(material.getCategoryName());
		}
		return names.toString();
	}

	/**
	 * Reads the category row directly and joins name and alias with '/', so the test sees what the
	 * service wrote to the table rather than what the DTO reports; queryForObject throws when no
	 * row matches.
	 */
	private String category(Integer id) {
		return jdbc.queryForObject("SELECT CATEGORYNAME || '/' || ALIAS FROM DCC_MATERIALCATEGORY WHERE ID = ?", String.class, id);
	}

	/**
	 * Ordering by SORTNO makes the directory lists of two categories comparable element by
	 * element.
	 */
	private String directories(Integer categoryId) {
		return jdbc.queryForList("SELECT DIRECTORYNAME FROM DCC_MATERIALDIRECTORY WHERE FK_MATERIALCATEGORY_ID = ? ORDER BY SORTNO",
				String.class, categoryId).toString();
	}

	/** Save (new: a category of its own; update: name and alias on both), list, copy with the category's directories, delete. */
	@Test
	public void businessMaterials() {
		// Two materials on business 5 with sort numbers 2 and 1, and one on business 6 that must
		// stay out of the business 5 list.
		saveMaterial(null, 5, "身份证", "ID", 2);
		saveMaterial(null, 5, "户口簿", "HK", 1);
		saveMaterial(null, 6, "其他", "QT", 1);
		List<BusinessMaterialDTO> materials = pub.listBusinessMaterial(5);
		// The list is ordered by sort number, so 户口簿 (1) comes before 身份证 (2), and index 1 below
		// is 身份证.
		assertEquals("[户口簿, 身份证]", names(materials));
		BusinessMaterialDTO id = materials.get(1);
		assertEquals("身份证/ID", category(id.getMaterialCategoryId()));
		assertEquals("[身份证]", names(pub.listBusinessMaterial(5, id.getMaterialCategoryId())));

		// Updating by id renames the shared category as well; sort number 3 still places it after
		// 户口簿 (1).
		saveMaterial(id.getId(), 5, "居民身份证", "SFZ", 3);
		assertEquals("居民身份证/SFZ", category(id.getMaterialCategoryId()));
		assertEquals("[户口簿, 居民身份证]", names(pub.listBusinessMaterial(5)));

		// Pointing the material at category 9002 lets the copy be compared with a category that
		// already has directories.
		jdbc.update("UPDATE DAP_BUSINESSMATERIAL SET FK_MATERIALCATEGORY_ID = 9002 WHERE ID = ?", id.getId());
		BusinessMaterial copy = businessService.copyBusinessMaterial(id.getId());
		// The copy gets a new category rather than sharing 9002, with the same name, alias and
		// directories in the same order.
		assertNotEquals(9002, copy.getMaterialCategoryId().intValue());
		assertEquals("用地材料/LAND", category(copy.getMaterialCategoryId()));
		assertEquals(directories(9002), directories(copy.getMaterialCategoryId()));
		assertEquals("[用地批文, 宗地图, 权属证明]", directories(copy.getMaterialCategoryId()));
		assertEquals("[户口簿, 居民身份证, 用地材料]", names(pub.listBusinessMaterial(5)));
		try {
			// An unknown material id throws a RuntimeException whose message names the id.
			businessService.copyBusinessMaterial(99999);
			fail();
		} catch (RuntimeException e) {
			assertEquals("not found BusinessMaterial [id:99999]", e.getMessage());
		}

		businessService.deleteBusinesssMaterial(copy.getId());
		// Deleting an id that does not exist returns without throwing.
		businessService.deleteBusinesssMaterial(99999);
		assertEquals("[户口簿, 居民身份证]", names(pub.listBusinessMaterial(5)));
		// Deleting the copied material leaves its category row in place.
		assertEquals("用地材料/LAND", category(copy.getMaterialCategoryId()));
	}

	/**
	 * Builds a link in which the target business and category receive the source business's
	 * category and directory; the saved id is returned so the link can be deleted at the end.
	 */
	private int relation(int target, int targetCategory, int source, int sourceCategory, int sourceDirectory) {
		MaterialRelationEntity relation = new MaterialRelationEntity();
		relation.setTargetBusinessId(target);
		relation.setTargetMaterialCategoryId(targetCategory);
		relation.setSourceBusinessId(source);
		relation.setSourceMaterialCategoryId(sourceCategory);
		relation.setSourceMaterialDirectoryId(sourceDirectory);
		return businessService.saveMaterialRelation(relation).getId();
	}

	/** Relations from one business's material directories into another's, as DTOs and as rows; the template rows; delete. */
	@Test
	public void materialRelations() {
		// Business 5 needs a row so the joined relation rows can show its name 规划许可.
		jdbc.update("INSERT INTO DAP_BUSINESS (ID, BUSINESSNAME, DISCRIMINATOR) VALUES (5, '规划许可', 'base')");
		saveMaterial(null, 6, "申请材料", "SQ", 1);
		int bm = pub.listBusinessMaterial(6).get(0).getId();
		// The only material of business 6 is pointed at category 9001, so the relation and
		// template queries keyed on 9001 find it.
		jdbc.update("UPDATE DAP_BUSINESSMATERIAL SET FK_MATERIALCATEGORY_ID = 9001 WHERE ID = ?", bm);
		int first = relation(6, 9001, 5, 9001, 9001);
		int second = relation(6, 9001, 5, 9002, 9004);
		// The finally block removes both relations even when an assertion fails, so the rows do
		// not outlive the test.
		try {
			List<MaterialRelationDTO> dtos = pub.getMaterialRelationDTO(6, 5);
			assertEquals(2, dtos.size());
			// DTO order is not fixed, so the sum 9001 + 9004 checks both directory ids whichever
			// comes first.
			assertEquals(9001 + 9004, dtos.get(0).getSourceMaterialDirectoryId() + dtos.get(1).getSourceMaterialDirectoryId());
			// Direction matters: with target and source swapped no relation matches.
			assertTrue(pub.getMaterialRelationDTO(5, 6).isEmpty());

			List<String> rows = new ArrayList<String>();
			// Rows are keyed by target business and target category, and carry the source
			// business, category and directory names with their ids.
			for (Map<String, Object> row : businessService.getMaterialRelationAsMap(6, 9001)) {
				rows.add(row.get("businessname") + "/" + row.get("categoryname") + "/" + row.get("directoryname") + "/"
						+ row.get("categoryid") + "/" + row.get("directoryid"));
			}
			assertTrue(rows.contains("规划许可/身份证明/身份证/9001/9001"));
			assertTrue(rows.contains("规划许可/用地材料/宗地图/9002/9004"));
			assertEquals(2, rows.size());
			assertTrue(businessService.getMaterialRelationAsMap(6, 9002).isEmpty());

			// Template rows for material bm carry business 6 with an empty business name, one row
			// per directory of category 9001.
			List<Map<String, Object>> template = businessService.getMaterialTemplateAsMap(bm);
			assertEquals(2, template.size());
			assertEquals(6, ((Number) template.get(0).get("businessid")).intValue());
			assertEquals("", template.get(0).get("businessname"));
			// A TreeSet sorts the directory names because row order is not asserted.
			Set<Object> directories = new TreeSet<Object>();
			for (Map<String, Object> row : template) {
				directories.add(row.get("directoryname"));
			}
			assertEquals("[户口簿, 身份证]", directories.toString());
		} finally {
			// The first delete returns an empty string; a second delete of the same id returns a
			// message instead of throwing.
			assertEquals("", businessService.deleteMaterialRelation(first));
			assertEquals("对象已被删除！", businessService.deleteMaterialRelation(first));
			businessService.deleteMaterialRelation(second);
		}
		assertTrue(pub.getMaterialRelationDTO(6, 5).isEmpty());
	}
}
