// Stand-in for the auth module's API grant repository.
package com.lc.ibps.auth.repository;

import org.springframework.stereotype.Repository;

import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.base.core.util.AppUtil;

@Repository
public class AuthApiGrantRepository {

	public AuthApiGrant newInstance() {
		return AppUtil.getBean(AuthApiGrant.class);
	}
}
