// Stand-in for the StartApp ad. No ad service is reached, so no ad ever loads; each call is only
// written to the log, under the tag StartAppAd.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
		Log.i(TAG, "init");
	}

	public void onBackPressed() {
		Log.i(TAG, "onBackPressed");
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
	}
}
