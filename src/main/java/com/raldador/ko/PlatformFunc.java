/*
 * Native entry points through which Java reports platform init, login success or failure, and
 * logout to the game, each as one string.
 */
package com.raldador.ko;

/** The game's callbacks, implemented in its native library. */
public class PlatformFunc
{
	public static native void onPlatformInitSuccess(String msg);

	public static native void onPlatformLoginSuccess(String msg);

	public static native void onPlatformLoginFailed(String msg);

	public static native void onPlatformLoginOut(String msg);
}
