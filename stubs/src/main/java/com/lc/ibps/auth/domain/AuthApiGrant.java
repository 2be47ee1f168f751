// Stand-in for the auth module's API grant domain, on its own table IBPS_AUTH_API_GRANT.
package com.lc.ibps.auth.domain;

import org.springframework.context.annotation.Scope;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

import com.lc.ibps.auth.constants.ApiGrantType;
import com.lc.ibps.base.core.util.AppUtil;

@Component
@Scope("prototype")
public class AuthApiGrant {

	public void deleteByGrantTypeAndGrantKey(String grantType, String grantKey) {
		AppUtil.getBean(JdbcTemplate.class).update("DELETE FROM IBPS_AUTH_API_GRANT WHERE GRANT_TYPE_=? AND GRANT_KEY_=?", grantType, grantKey);
	}

	/** 把角色 oldAlias 的 API 授权复制给角色 newAlias */
	public void copy(String newAlias, String oldAlias) {
		AppUtil.getBean(JdbcTemplate.class).update("INSERT INTO IBPS_AUTH_API_GRANT (GRANT_TYPE_, GRANT_KEY_, API_) SELECT GRANT_TYPE_, ?, API_"
				+ " FROM IBPS_AUTH_API_GRANT WHERE GRANT_TYPE_=? AND GRANT_KEY_=?", newAlias, ApiGrantType.ROLE.getValue(), oldAlias);
	}
}
