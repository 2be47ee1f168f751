// Stand-in for the platform's StringUtil, on commons-lang3.
package com.lc.ibps.base.core.util.string;

import org.apache.commons.lang3.StringUtils;

public class StringUtil extends StringUtils {
}
