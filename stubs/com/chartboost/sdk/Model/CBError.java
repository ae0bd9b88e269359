/* Stand-in for the Chartboost SDK (the ad network is not rebuilt here): why an ad failed. */
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError {
		SESSION_NOT_STARTED
	}
}
