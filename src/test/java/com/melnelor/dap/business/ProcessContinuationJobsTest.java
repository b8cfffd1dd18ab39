/*
 * Checks which business processes the service lists as continuations of a given one, as ids
 * returned in sorted order. The fixture builds two ordered phases of processes, and rule() adds
 * start rules one at a time inside a test. Each assertion sees every rule added so far. Because of
 * that, the order of the steps within a test matters.
 */
package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melnelor.dap.business.pubService.BusinessPubServiceImpl;

/**
 * Continuation rules. Fixture: phases G (801) and G2 (802), both type 1 under parent 10 with sortNo 1 and 2;
 * G holds business processes 31, 32, 33 (sortNo 1-3), G2 holds 34. Start rules (rtype 0) are added per test.
 */
public class ProcessContinuationJobsTest extends AbstractContextTest {
	@Autowired
	private BusinessPubServiceImpl pub;
	/**
	 * JUnit makes a fresh instance per test, so the first rule of each test gets id 821, clear of
	 * the fixture ids 801 to 814.
	 */
	private int ruleId = 820;

	@Before
	public void fixture() {
		String group = "INSERT INTO DAP_PROCESSGROUP (ID, NAME, TYPE, PARENT, SORTNO, DISCRIMINATOR) VALUES (?, ?, 1, 10, ?, 'base')";
		jdbc.update(group, 801, "G", 1);
		jdbc.update(group, 802, "G2", 2);
		String relation = "INSERT INTO DAP_PROCESSGROUPRELATION (ID, FK_PROCESSGROUP_ID, FK_BUSINESSPROCESS_ID, SORTNO, DISCRIMINATOR) VALUES (?, ?, ?, ?, 'base')";
		jdbc.update(relation, 811, 801, 31, 1);
		jdbc.update(relation, 812, 801, 32, 2);
		jdbc.update(relation, 813, 801, 33, 3);
		jdbc.update(relation, 814, 802, 34, 1);
	}

	/**
	 * bpid is the process the rule belongs to and relation the other process (0 when there is
	 * none). type is the rule kind the assertions probe.
	 */
	private void rule(int bpid, int relation, int type) {
		jdbc.update("INSERT INTO DAP_BUSINESSPROCESSSTART (ID, BPID, BPIDRELATION, TYPE, RTYPE, DISCRIMINATOR) VALUES (?, ?, ?, ?, 0, 'base')",
				++ruleId, bpid, relation, type);
	}

	/**
	 * Sorting a copy makes the assertions independent of the service's row order and gives strings
	 * such as "[31, 32]".
	 */
	private static String sorted(List<Integer> ids) {
		List<Integer> copy = new ArrayList<Integer>(ids);
		Collections.sort(copy);
		return copy.toString();
	}

	private String continued(int type, int bpId) {
		return sorted(pub.listContinuedBusinessProcessIds(type, bpId));
	}

	@Test
	public void neighboursByGroupOrderAndPhase() {
		// For 32, type 2 gives its later group members plus the next phase (34), type 1 the
		// earlier ones, type 3 the earlier ones and itself, and type 4 itself and the later ones.
		assertEquals("[33, 34]", continued(2, 32));
		assertEquals("[31]", continued(1, 32));
		assertEquals("[31, 32]", continued(3, 32));
		assertEquals("[32, 33, 34]", continued(4, 32));
		assertEquals("[31, 32, 33]", continued(1, 34));
		// 34 is last in the last phase, so nothing follows it.
		assertEquals("[]", continued(2, 34));
		// a type outside 1-4 sets no bound and takes no phases: the whole group, the process included
		assertEquals("[31, 32, 33]", continued(0, 32));
		assertEquals("[32, 33, 34]", sorted(pub.listBusinessProcessIds2Continue(31)));
	}

	@Test
	public void whiteBlackIgnoreGroupsAndStopRules() {
		// A type 8 rule adds 35, although 35 sits in no group.
		rule(32, 35, 8);
		assertEquals("[33, 34, 35]", continued(2, 32));
		// Type 16 takes 33 out, and 35 stays.
		rule(32, 33, 16);
		assertEquals("[34, 35]", continued(2, 32));
		rule(32, 0, 1);
		assertEquals("[34, 35]", continued(2, 32));
		// Type 4 removes the other phase's 34. Type 2 then empties the list.
		rule(32, 0, 4);
		assertEquals("[35]", continued(2, 32));
		rule(32, 0, 2);
		assertEquals("[]", continued(2, 32));
		// The rules of type 8, 16, 1 and 4 remain. Type 32 alone also leaves nothing.
		jdbc.update("DELETE FROM DAP_BUSINESSPROCESSSTART WHERE TYPE = 2");
		rule(32, 0, 32);
		assertEquals("[]", continued(2, 32));
		// the rules of 32 only concern 32's own successors
		assertEquals("[32, 33, 34]", continued(2, 31));
	}

	@Test
	public void processesThatMayContinueIntoOne() {
		// A candidate's own type 2 rule removes it from 31's list, as type 4 does for 34.
		rule(33, 0, 2);
		assertEquals("[32, 34]", sorted(pub.listBusinessProcessIds2Continue(31)));
		rule(34, 0, 4);
		assertEquals("[32]", sorted(pub.listBusinessProcessIds2Continue(31)));
		rule(36, 31, 8);
		assertEquals("[32, 36]", sorted(pub.listBusinessProcessIds2Continue(31)));
		rule(32, 31, 16);
		assertEquals("[36]", sorted(pub.listBusinessProcessIds2Continue(31)));
		// After the delete, 32 is still removed by its type 32 rule, while 33 and 34 return.
		rule(32, 0, 32);
		jdbc.update("DELETE FROM DAP_BUSINESSPROCESSSTART WHERE TYPE IN (2, 4, 16)");
		assertEquals("[33, 34, 36]", sorted(pub.listBusinessProcessIds2Continue(31)));
		// a white-listed process that also black-lists 31 is dropped, though group neighbours remain
		rule(36, 31, 16);
		assertEquals("[33, 34]", sorted(pub.listBusinessProcessIds2Continue(31)));
	}
}
