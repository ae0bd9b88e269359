package com.ralmero.dynamicads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ads library's stored settings: the ad IDs read from the ad file, whether all ads were
 * removed and whether the user rated the app. They stay across launches.
 */
public class DynamicPrefs {
    private static SharedPreferences mPrefs;

    /**
     * Must run before any other method here; until then mPrefs is null and every call throws
     * NullPointerException.
     */
    public static void InitializePrefs(Context cxt) {
        mPrefs = cxt.getSharedPreferences("DynamicPrefs", Context.MODE_PRIVATE);
    }

    static void setAdID(String name, String id) {
        // commit writes synchronously, so the ID is stored when this returns.
        mPrefs.edit().putString(name, id).commit();
    }

    public static String getAdID(String name) {
        // Null when no ad file ever named this ID.
        return mPrefs.getString(name, null);
    }

    public static void removeAllAds() {
        mPrefs.edit().putBoolean("AllAdsRemoved", true).commit();
    }

    public static boolean areAllAdsRemoved() {
        return mPrefs.getBoolean("AllAdsRemoved", false);
    }

    public static boolean isRated() {
        return mPrefs.getBoolean("Rated", false);
    }

    /**
     * Like removeAllAds, nothing in this class sets the flag back to false.
     */
    public static void setRating() {
        mPrefs.edit().putBoolean("Rated", true).commit();
    }
}
