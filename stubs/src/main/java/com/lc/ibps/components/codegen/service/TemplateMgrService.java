// Stand-in for the code generator's template service, on its own table IBPS_CODEGEN_TEMPLATE.
package com.lc.ibps.components.codegen.service;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import com.lc.ibps.base.core.util.AppUtil;

@Service
public class TemplateMgrService implements ITemplateMgrService {

	@Override
	public void initTemplate(String from, String to) {
		AppUtil.getBean(JdbcTemplate.class).update("INSERT INTO IBPS_CODEGEN_TEMPLATE (TENANT_ID_, NAME_, CONTENT_)"
				+ " SELECT ?, NAME_, CONTENT_ FROM IBPS_CODEGEN_TEMPLATE WHERE TENANT_ID_=?", to, from);
	}
}
