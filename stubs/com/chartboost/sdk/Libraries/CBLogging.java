/* Stand-in for the Chartboost SDK (the ad network is not rebuilt here): its logging levels. */
package com.chartboost.sdk.Libraries;

public class CBLogging {
	public enum Level {
		ALL
	}
}
