package com.baidu.gamesdk;

import android.app.Application;

/** Stand-in for the channel game SDK's application class. */
public class BDGameApplication extends Application {
}
