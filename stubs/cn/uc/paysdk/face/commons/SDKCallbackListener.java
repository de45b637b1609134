/* Stand-in for UC's pay SDK: a purchase's answer. */
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
	void onSuccessful(int what, Response response);

	void onErrorResponse(SDKError error);
}
