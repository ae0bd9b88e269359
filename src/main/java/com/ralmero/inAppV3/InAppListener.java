package com.ralmero.inAppV3;

/** Told the SKU of each purchase once the store has consumed it. */
public interface InAppListener {
	/**
	 * Called only after the store consumed the purchase; cancelled or failed purchases never reach
	 * it.
	 */
	void UpdateAgainstResponse(String SKU);
}
