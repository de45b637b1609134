/* Stand-in for UC's pay SDK: an error answer. */
package cn.uc.paysdk.face.commons;

public class SDKError {
	public final String message;

	public SDKError(String message) {
		this.message = message;
	}
}
