/*
 * Application subclass whose onCreate only runs BDGameApplication's own startup.
 */
package com.dalrelia.ko.baidu;

import com.baidu.gamesdk.BDGameApplication;

public class KOApplicationForBaidu extends BDGameApplication {
	@Override
    public void onCreate() {
        super.onCreate();
    }

}
