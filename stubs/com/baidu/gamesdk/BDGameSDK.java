package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

/**
 * Stand-in for the channel game SDK: init succeeds, login signs in a new user, pay answers
 * unpaid. The SDK's own listeners are public so that a test or a run can play the SDK's part.
 */
public class BDGameSDK {
	private static final String TAG = "BDGameSDK";
	private static String loginUid;
	private static String loginAccessToken;
	public static IResponse<Void> changeAccountListener;
	public static IResponse<Void> sessionInvalidListener;

	public static void init(Activity activity, IResponse<Void> listener) {
		// Always answers 0 at once; the real SDK reports its actual init result.
		listener.onResponse(0, "", null);
	}

	public static void login(IResponse<Void> listener) {
		loginUid = UUID.randomUUID().toString();
		loginAccessToken = UUID.randomUUID().toString();
		listener.onResponse(0, "", null);
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return loginAccessToken;
	}

	public static void pay(PayOrderInfo order, IResponse<PayOrderInfo> listener) {
		// Shows no pay screen, unlike the real SDK.
		listener.onResponse(-31, "unpaid", order);
	}

	public static void showFloatView(Activity activity) {
		Log.i(TAG, "float window shown");
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void destroy() {
		loginUid = null;
		loginAccessToken = null;
		changeAccountListener = null;
		sessionInvalidListener = null;
	}
}
