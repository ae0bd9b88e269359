/* Stand-in for Google Mobile Ads (the ad network is not rebuilt here): a banner's size in dp. */
package com.google.android.gms.ads;

public class AdSize {
	static final int FULL_WIDTH = -1;
	public static final AdSize BANNER = new AdSize(320, 50);
	/**
	 * Fixed at 50 dp here, unlike Google's smart banner, whose height follows the screen.
	 */
	public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
