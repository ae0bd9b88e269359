/* Stand-in for Leadbolt's AppTracker SDK (the ad network is not rebuilt here): its callbacks. */
package com.apptracker.android.listener;

public interface AppModuleListener {
	void onModuleLoaded(String placement);

	void onModuleFailed(String placement, String error, boolean isCache);

	void onModuleClosed(String placement);

	void onModuleClicked(String placement);

	void onModuleCached(String placement);

	void onMediaFinished(boolean viewCompleted);
}
