/*
 * Checks how a team name resolves to users, organisations and bureaus. The team name is matched
 * against the role names linked to a business. It does this both through SOAP operations reached
 * by soap and through BusinessPubServiceImpl directly. fixture links business 701 to three roles
 * and 702 to one, and ties business process 731 to process 9001. That link lets the SOAP calls
 * name the business by the workflow ids of the process's revisions. Answers are checked as raw XML
 * text by substring, so names are wrapped in '>' and '<' wherever a bare name would also match a
 * longer one.
 */
package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melnelor.dap.business.dto.BusinessProcessDTO;
import com.melnelor.dap.business.pubService.BusinessPubServiceImpl;
import com.melnelor.dcc.security.api.account.UserDTO;

/**
 * Team/handler resolution. Business 701 holds roles 窗口, 审核, 审批; its business process 731 runs process 9001,
 * whose revisions have WFPROCESSID wf-9001 and wf-9002 (seed.sql). Directory (seed.sql): bureaus 规划局
 * 9001 (办公室 9003, 审批科 9004 > 审批一股 9007) and 国土局 9002 (办公室 9005, 登记科 9006); 窗口 members: zhangsan 9001
 * (direct, org 9003), lisi 9002 (organisation role at 9004), wangwu 9003 (organisation role at 9006), zhaoliu 9004
 * (direct and organisation role at 9006); 审核: wangwu (direct); 审批: sunqi (organisation role at 9007).
 */
public class BusinessTeamJobsTest extends AbstractContextTest {
	@Autowired
	private BusinessPubServiceImpl pub;

	@Before
	public void fixture() {
		jdbc.update("INSERT INTO DAP_BUSINESS (ID, BUSINESSNAME, DISCRIMINATOR) VALUES (701, '规划许可', 'base'), (702, '土地登记', 'base')");
		jdbc.update("INSERT INTO DAP_BUSINESSROLE (ID, FK_BUSINESS_ID, FK_ROLE_GUID, ENABLE, DISCRIMINATOR) VALUES (711, 701, 'role-window', TRUE, 'base'),"
				+ " (712, 701, 'role-review', TRUE, 'base'), (713, 701, 'role-approve', TRUE, 'base'), (714, 702, 'role-review', TRUE, 'base')");
		jdbc.update("INSERT INTO DAP_BUSINESSPROCESS (ID, FK_BUSINESS_ID, FK_PROCESS_ID, DISCRIMINATOR) VALUES (731, 701, 9001, 'base')");
	}

	/**
	 * Login names in the order the service returns them, so the assertions also pin that ordering.
	 */
	private static String users(List<UserDTO> users) {
		List<String> names = new ArrayList<String>();
		for (UserDTO user : users) {
			names.add(user.getLoginName());
		}
		return names.toString();
	}

	@Test
	public void publishedOperationsThroughTheSoapEndpoint() throws Exception {
		String[][] calls = {
				// operation, processId, teamName, last argument, what the answer holds, what it must not hold
				{ "getUsersByProcessIdTeamName", "wf-9002", "窗口", "organId", "9001", ">zhangsan<|>lisi<", ">wangwu<" },
				{ "getOrganizaitonsByProcessIdTeamName", "wf-9001", "窗口", "organId", "9001", "规划局审批科", "国土局" },
				{ "listOrganizationByProcessIdTeamName", "wf-9001", "窗口", "loginName", "wangwu", "国土局登记科", "规划局" },
				{ "listBureausByProcessIdTeamName", "wf-9001", "窗口", "loginName", "nobody", ">规划局<|>国土局<", "审批科" },
				{ "listBureauOranizationByProcessIdTeamName", "wf-9001", "窗口", "loginName", "zhangsan", ">规划局<|规划局审批科", "国土局" },
				// 审批一股 is filed under its grandparent 规划局 itself, not as its parent 审批科
				{ "listBureauOranizationByProcessIdTeamName", "wf-9001", "审批", "loginName", "sunqi", ">规划局<|规划局审批科审批一股", ">审批科<" } };
		// Both revision ids, wf-9001 and wf-9002, lead to business 701 through process 9001, so
		// the rows use either.
		for (String[] call : calls) {
			String answer = soap(call[0], "processId", call[1], "teamName", call[2], call[3], call[4]);
			// A normal answer echoes the operation name with a Response suffix; a fault answer
			// does not.
			assertTrue(call[0] + ": " + answer, answer.contains(call[0] + "Response"));
			// split takes a regular expression, so the bar must be escaped to separate the
			// expected parts.
			for (String part : call[5].split("\\|")) {
				assertTrue(call[0] + " lacks " + part + ": " + answer, answer.contains(part));
			}
			assertFalse(call[0] + " holds " + call[6] + ": " + answer, answer.contains(call[6]));
		}
		// An unknown process id comes back as a SOAP fault rather than as an empty list.
		assertTrue(soap("getUsersByProcessIdTeamName", "processId", "nope", "teamName", "窗口").contains("<faultcode>"));
	}

	@Test
	public void teamAndRoleOperationsThroughTheSoapEndpoint() throws Exception {
		String users = soap("getBusinssTeamUsersByProcessIdTeamName", "processId", "wf-9002", "teamName", "窗口");
		assertTrue(users, users.contains(">zhangsan<") && users.contains(">zhaoliu<") && !users.contains(">sunqi<"));
		// This operation names the business directly; 702 links only the review role, so window
		// members stay out.
		users = soap("getBusinssTeamUsersByBusinessIdTeamName", "businssid", "702", "teamName", "审核");
		assertTrue(users, users.contains(">wangwu<") && !users.contains(">zhangsan<"));
		// Restricting to bureau 9002 keeps only organisation roles inside it, so units of the
		// other bureau drop out.
		String orgRoles = soap("getOrganizaitonRolesByProcessIdTeamName", "processId", "wf-9001", "teamName", "窗口", "organId", "9002");
		assertTrue(orgRoles, orgRoles.contains("国土局登记科") && !orgRoles.contains("规划局"));
		// The approve role is held only through the organisation role at 9007, and the answer
		// carries both that unit and its user.
		String tree = soap("getOrganizaitonRoleUsersByProcessIdTeamName", "processId", "wf-9001", "teamName", "审批");
		assertTrue(tree, tree.contains("规划局审批科审批一股") && tree.contains(">sunqi<"));
		String bureaus = soap("getBureauOranizationRoles", "processId", "wf-9001", "teamName", "窗口");
		assertTrue(bureaus, bureaus.contains(">规划局<") && bureaus.contains(">国土局<"));
	}

	@Test
	public void teamNameSelectsTheRolesOfTheBusiness() {
		// A team name matching none of 701's role names yields an empty list, not an error.
		assertEquals("[]", users(pub.getBusinessTeamUsers(701, "科员")));
		// Direct and organisation-role members both count; a user who qualifies both ways is
		// listed once.
		assertEquals("[zhangsan, lisi, wangwu, zhaoliu]", users(pub.getBusinessTeamUsers(701, "窗口")));
		// Organisation 9006 narrows to the two users holding the role there.
		assertEquals("[wangwu, zhaoliu]", users(pub.getBusinessTeamUsers(701, "窗口", 9006)));
		// Filtering by organisation role under bureau 9002 gives the same pair, because 9006 lies
		// inside that bureau.
		assertEquals("[wangwu, zhaoliu]", users(pub.getBusinessTeamUsersFilterByOrganRole(701, "窗口", 9002)));
	}

	@Test
	public void filterTypesOfListBusinessRoleUsersByOrganIds() {
		BusinessProcessDTO process = new BusinessProcessDTO();
		process.setId(731);
		// Only the process id is set on the DTO; with type 1 and organisation 0 every window
		// member is returned.
		assertEquals("[zhangsan, lisi, wangwu, zhaoliu]", users(pub.listBusinessRoleUsersByOrganIds("1", process, "窗口", 0)));
		assertEquals("[wangwu, zhaoliu]", users(pub.listBusinessRoleUsersByOrganIds("2", process, "窗口", 9002)));
		// An empty type gives the same answer as type 2 for this input.
		assertEquals("[wangwu, zhaoliu]", users(pub.listBusinessRoleUsersByOrganIds("", process, "窗口", 9002)));
		// Type 1 under 9001 keeps only the organisation-role member at 9004, leaving out the
		// direct member placed in 9003.
		assertEquals("[lisi]", users(pub.listBusinessRoleUsersByOrganIds("1", process, "窗口", 9001)));
		// Type 3 adds that direct member, listed after the organisation-role member.
		assertEquals("[lisi, zhangsan]", users(pub.listBusinessRoleUsersByOrganIds("3", process, "窗口", 9001)));
		// An unrecognised type returns nobody.
		assertEquals("[]", users(pub.listBusinessRoleUsersByOrganIds("9", process, "窗口", 9001)));
	}
}
