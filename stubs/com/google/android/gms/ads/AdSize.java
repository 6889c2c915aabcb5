// Stand-in for the AdMob banner size. No ad service is reached here.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
