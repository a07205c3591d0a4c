package com.dataeye;

import android.util.Log;

/** Stand-in for the analytics SDK: logs each call. */
public class DCAgent {
	public static void onKillProcessOrExit() {
		Log.i("DCAgent", "onKillProcessOrExit");
	}
}
