// Stand-in for the AdMob interstitial. No ad service is reached, so no ad ever loads or shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void show() {
	}
}
