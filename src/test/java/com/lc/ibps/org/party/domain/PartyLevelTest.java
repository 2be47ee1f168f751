/*
 * Checks that a type and level value pair can be stored only once. A duplicate create throws
 * IllegalArgumentException with the message shown, while updating the existing level and creating
 * another value of the same type succeed, leaving two rows.
 */
package com.lc.ibps.org.party.domain;

import static org.junit.Assert.*;

import org.junit.Test;

import com.lc.ibps.org.ContextTest;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;
import com.lc.ibps.org.party.repository.PartyLevelRepository;

public class PartyLevelTest extends ContextTest {

	private PartyLevel level(String type, int value) {
		PartyLevelPo po = new PartyLevelPo();
		po.setType(type);
		po.setLevel(value);
		return context.getBean(PartyLevelRepository.class).newInstance(po);
	}

	@Test
	public void sameTypeAndLevelIsRefused() {
		PartyLevel first = level("org", 1);
		first.create();
		// Updating the row that already holds org/1 must not be refused as a duplicate of itself.
		first.update();
		level("org", 2).create();
		assertEquals("参与者类型、等级值已存在", assertThrows(IllegalArgumentException.class, () -> level("org", 1).create()).getMessage());
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT COUNT(*) FROM IBPS_PARTY_LEVEL", Integer.class));
	}
}
