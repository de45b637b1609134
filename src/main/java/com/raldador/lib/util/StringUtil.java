package com.raldador.lib.util;

public class StringUtil {

	/** True for null or "". */
	public static boolean isEmptyStr(String s) {
		return s == null || s.length() == 0;
	}
}
