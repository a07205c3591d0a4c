/*
 * Static fields are the state shared between the channel activity, which fills them through the
 * setters, and the game, which triggers init, login and pay. Every setter must run before the
 * first show call, because with no handler the post throws NullPointerException. The listeners and
 * context are read only when the posted task runs, so a listener set after a post but before its
 * task runs still receives that answer.
 */
package com.raldador.ko;

import android.app.Activity;
import android.os.Handler;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

/**
 * Holds what the channel activity hands on; the game calls in from its GL thread, so each SDK
 * call is posted on the main handler.
 */
public class SDKFunction
{
	private static Activity context;
	private static Handler mainHandler;
	private static IResponse<Void> initListener;
	private static IResponse<Void> loginListener;
	private static IResponse<PayOrderInfo> payListener;

	public static void setContext(Activity activity) {
		context = activity;
	}

	public static void setMainHandler(Handler handler) {
		mainHandler = handler;
	}

	public static void setInitListener(IResponse<Void> listener) {
		initListener = listener;
	}

	public static void setLoginListener(IResponse<Void> listener) {
		loginListener = listener;
	}

	public static void setPayListener(IResponse<PayOrderInfo> listener) {
		payListener = listener;
	}

	/**
	 * Returns at once; BDGameSDK.init runs later, when the main looper handles the post.
	 */
	public static void showPlatformInitView() {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				BDGameSDK.init(context, initListener);
			}
		});
	}

	public static void showPlatformLoginView() {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				BDGameSDK.login(loginListener);
			}
		});
	}

	/**
	 * The parameters are final so the anonymous Runnable can capture them; the order object is
	 * built only inside the posted task.
	 */
	public static void showPlatformPayView(final String orderId, final String productName, final long priceCent) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				BDGameSDK.pay(new PayOrderInfo(orderId, productName, priceCent), payListener);
			}
		});
	}
}
