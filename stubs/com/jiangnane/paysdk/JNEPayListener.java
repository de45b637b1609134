/* Stand-in for the JNE pay SDK: a purchase's answer, with the order. */
package com.jiangnane.paysdk;

import java.util.Map;

public interface JNEPayListener {
	void paySuccess(Map order);

	void payFailed(Map order, int code);

	void payCancel(Map order);
}
