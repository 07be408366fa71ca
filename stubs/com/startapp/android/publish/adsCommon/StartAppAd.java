// Stand-in for the StartApp ad service: no splash, and an ad that shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

	public static void disableSplash() {
	}

	public static void showAd(Context context) {
	}
}
