// Stand-in for the desktop module's column service, on its own table IBPS_DESKTOP_COLUMN.
package com.lc.ibps.api.common.desktop.service;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import com.lc.ibps.base.core.util.AppUtil;

@Service
public class DesktopColumnService implements IDesktopColumnService {

	@Override
	public void initTemplate(String tenantId) {
		AppUtil.getBean(JdbcTemplate.class).update("INSERT INTO IBPS_DESKTOP_COLUMN (TENANT_ID_, NAME_)"
				+ " SELECT ?, NAME_ FROM IBPS_DESKTOP_COLUMN WHERE TENANT_ID_=?", tenantId, "-1");
	}
}
