/*
 * Checks that deleteByNolink removes an account from IBPS_PARTY_UNIQUE only when no user holds it:
 * free is deleted, while held survives because the users helper creates a user for it.
 */
package com.lc.ibps.org.party.domain;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import com.lc.ibps.org.ContextTest;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

public class PartyUniqueTest extends ContextTest {

	private void deleteByNolink(String account) {
		PartyUniquePo po = new PartyUniquePo();
		po.setAccount(account);
		// Fetched from the context on each call, and its data is set before deleteByNolink runs.
		PartyUnique unique = context.getBean(PartyUnique.class);
		unique.setData(po);
		unique.deleteByNolink();
	}

	@Test
	public void deleteByNolinkKeepsAccountHeldByUser() {
		jdbc.update("INSERT INTO IBPS_PARTY_UNIQUE (ID_, ACCOUNT_) VALUES ('1', 'free'), ('2', 'held')");
		users("held");
		deleteByNolink("free");
		deleteByNolink("held");
		assertEquals(List.of("held"), jdbc.queryForList("SELECT ACCOUNT_ FROM IBPS_PARTY_UNIQUE", String.class));
	}
}
