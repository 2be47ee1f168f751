// Stand-in for the desktop module's column service.
package com.lc.ibps.api.common.desktop.service;

public interface IDesktopColumnService {

	/** 把默认桌面栏目（租户 -1）复制给租户 */
	void initTemplate(String tenantId);
}
