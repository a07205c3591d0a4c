/*
 * The native library loads once, when this class or a subclass is first initialised, before any
 * PlatformFunc callback can reach native code.
 */
package com.raldador.ko;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's base activity: loads the game's native library and starts platform init once the
 * channel activity has handed SDKFunction its context, handler and listeners.
 */
public class ko extends Cocos2dxActivity
{
	static {
		System.loadLibrary("ko");
	}

	protected String mActivityClassName;
	protected int mNotifyIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// SDKFunction's handler must already be set here, or the post throws.
		SDKFunction.showPlatformInitView();
	}
}
