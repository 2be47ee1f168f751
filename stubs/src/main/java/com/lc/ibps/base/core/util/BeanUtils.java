// Stand-in for the platform's BeanUtils: emptiness checks.
package com.lc.ibps.base.core.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class BeanUtils {

	public static boolean isEmpty(Object o) {
		return o == null || (o instanceof CharSequence s && s.length() == 0)
				|| (o instanceof Collection<?> c && c.isEmpty()) || (o instanceof Map<?, ?> m && m.isEmpty())
				|| (o.getClass().isArray() && Array.getLength(o) == 0);
	}

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}
}
