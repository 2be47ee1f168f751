// Stand-in for the code generator's template service.
package com.lc.ibps.components.codegen.service;

import java.io.IOException;
import java.net.URISyntaxException;

public interface ITemplateMgrService {

	/** 把租户 from 的代码模板复制给租户 to */
	void initTemplate(String from, String to) throws URISyntaxException, IOException;
}
