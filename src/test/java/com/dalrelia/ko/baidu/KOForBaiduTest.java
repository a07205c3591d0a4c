/*
 * Robolectric tests that build KOForBaidu, bring it to resumed, and check what reaches the game
 * and the SDKs through log entries read by tag. launch leaves a fresh activity with the main
 * looper drained, so the init answer has already arrived when each test body starts.
 */
package com.dalrelia.ko.baidu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Process;

import com.android.internal.view.menu.MenuBuilder;
import com.baidu.gamesdk.BDGameSDK;
import com.raldador.ko.SDKFunction;
import com.raldador.ko.ko;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KOForBaiduTest {
	private ActivityController<KOForBaidu> controller;
	private KOForBaidu activity;

	@Before
	public void launch() {
		// setup() runs create, start, postCreate, resume and visible, so onCreate has posted init
		// and onResume has reached analytics and the ad page.
		controller = Robolectric.buildActivity(KOForBaidu.class).setup();
		activity = controller.get();
		// Drains the posted init task so BDGameSDK.init answers before the test body runs.
		shadowOf(getMainLooper()).idle();
	}

	/** What the game received through a callback, or what a stand-in logged, under that tag. */
	private static List<String> logged(String tag) {
		// Drains the main looper first, so posted SDK calls and the answers they trigger are
		// logged before reading.
		shadowOf(getMainLooper()).idle();
		// Keeps only the messages, in logging order; a tag with no entries gives an empty list,
		// which the account-switch test relies on.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	@Test
	public void startsThroughTheApplication() throws Exception {
		assertTrue(activity.getApplication() instanceof KOApplicationForBaidu);
		// Reflection is needed because the field is protected in another package.
		Field notifyIcon = ko.class.getDeclaredField("mNotifyIcon");
		notifyIcon.setAccessible(true);
		assertEquals(R.drawable.ic_launcher, notifyIcon.getInt(activity));
		// A single onResume each shows setup resumed the activity once and forwarded it to both.
		assertEquals(List.of("onResume"), logged("ActivityAnalytics"));
		assertEquals(List.of("onResume"), logged("ActivityAdPage"));
	}

	@Test
	public void initSuccessRegistersTheSdkListenersAndTellsTheGame() {
		assertTrue(BDGameSDK.changeAccountListener != null && BDGameSDK.sessionInvalidListener != null);
		// The one empty message is the init answer received during launch.
		assertEquals(List.of(""), logged("onPlatformInitSuccess"));
	}

	@Test
	public void initFailureOffersRetryAndExit() {
		// Replaying init with code -1 must show the retry dialog.
		activity.initListener.onResponse(-1, "", null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("初始化失败", shadowOf(dialog).getTitle().toString());
		assertEquals("SDK初始化失败,请重试", shadowOf(dialog).getMessage().toString());
		assertEquals("重试", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// Retry runs init again; BDGameSDK.init answers 0, so a second empty message joins the one
		// from launch.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(List.of("", ""), logged("onPlatformInitSuccess"));

		activity.initListener.onResponse(-1, "", null);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// Exit both reports to DCAgent and kills the process, which ShadowProcess only records so
		// the test keeps running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(List.of("onKillProcessOrExit"), logged("DCAgent"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void loginHandsTheGameTheTokenAndUser() throws Exception {
		// Goes the game's way: the call is posted, then BDGameSDK.login answers 0 with a random
		// uid and token, and logged drains the looper.
		SDKFunction.showPlatformLoginView();
		// The game receives a JSON string with the access token under password and the uid under
		// user.
		JSONObject json = new JSONObject(logged("onPlatformLoginSuccess").get(0));
		assertEquals(BDGameSDK.getLoginAccessToken(), json.getString("password"));
		assertEquals(BDGameSDK.getLoginUid(), json.getString("user"));
		// A successful login also shows the SDK's float window.
		assertEquals(List.of("float window shown"), logged("BDGameSDK"));
	}

	@Test
	public void loginFailuresReportAndToastByCode() {
		// Traced: -20 reports a failure with no toast, -21 reports and toasts, so two failures are
		// logged; -1 then toasts but reports nothing, leaving the count at 2.
		activity.loginListener.onResponse(-20, "", null);
		assertNull(ShadowToast.getTextOfLatestToast());
		activity.loginListener.onResponse(-21, "", null);
		assertEquals(List.of("", ""), logged("onPlatformLoginFailed"));
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		// Clearing the toast proves that the next one comes from -1 itself.
		ShadowToast.reset();
		activity.loginListener.onResponse(-1, "", null);
		assertEquals(2, logged("onPlatformLoginFailed").size());
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payAnswersUnpaid() {
		SDKFunction.showPlatformPayView("order-1", "gems", 600);
		// The pay call is posted, so the looper must be drained before the toast exists;
		// BDGameSDK.pay answers -31 with description unpaid, which the toast appends to its
		// prefix.
		shadowOf(getMainLooper()).idle();
		assertEquals("支付失败:unpaid", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payToastsAnUnknownResultButNotSuccess() {
		// Code 0 toasts nothing, while -32 toasts the notice that the order was submitted with its
		// result unknown.
		activity.payListener.onResponse(0, "", null);
		assertNull(ShadowToast.getTextOfLatestToast());
		activity.payListener.onResponse(-32, "", null);
		assertEquals("订单已经提交,支付结果未知", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void accountSwitchLogsTheGameOutOnlyOnSuccess() {
		// A failed switch must not log the game out; only code 0 does.
		BDGameSDK.changeAccountListener.onResponse(-1, "", null);
		assertEquals(List.of(), logged("onPlatformLoginOut"));
		BDGameSDK.changeAccountListener.onResponse(0, "", null);
		assertEquals(List.of(""), logged("onPlatformLoginOut"));
	}

	@Test
	public void invalidSessionLogsTheGameOut() {
		// Only code 0 is exercised here.
		BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
		assertEquals(List.of(""), logged("onPlatformLoginOut"));
	}

	@Test
	public void lifecycleReachesAnalyticsAdPageAndSdk() {
		MenuBuilder menu = new MenuBuilder(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		// The options menu is accepted but left empty.
		assertEquals(0, menu.size());
		// Pause reaches analytics and the ad page, while stop and destroy reach only the ad page;
		// destroying also clears the SDK's account-switch listener.
		controller.pause().stop().destroy();
		assertEquals(List.of("onResume", "onPause"), logged("ActivityAnalytics"));
		assertEquals(List.of("onResume", "onPause", "onStop", "onDestroy"), logged("ActivityAdPage"));
		assertNull(BDGameSDK.changeAccountListener);
	}
}
