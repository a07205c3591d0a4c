package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the game engine's activity: no renderer here, so the "GL thread" is the main looper. */
public class Cocos2dxActivity extends Activity {
	public void runOnGLThread(Runnable runnable) {
		// Posts on the main looper; Cocos2d-x instead queues this on its GL render thread.
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
