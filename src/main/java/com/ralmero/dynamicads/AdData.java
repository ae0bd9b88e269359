package com.ralmero.dynamicads;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of the ad file: an ad place and its placements, each naming the network to use for
 * every ad type. The placement "IDs" of the entry "IDs" holds the ad IDs, which are kept in
 * DynamicPrefs.
 */
public class AdData {
    public String AdPlace;
    public ArrayList<AdPlacement> mAdPlaces = new ArrayList<>();

    /**
     * DynamicPrefs.InitializePrefs must run first, because setAdID writes through it. Throws
     * JSONException when a placement is not an object, but IDs committed before that stay stored.
     */
    public AdData(String adPlace, JSONObject placements) throws JSONException {
        AdPlace = adPlace;
        Iterator<String> names = placements.keys();
        while (names.hasNext()) {
            String name = names.next();
            JSONObject adNames = placements.getJSONObject(name);
            mAdPlaces.add(new AdPlacement(name, adNames));
            // Only the placement "IDs" inside the entry "IDs" is copied into DynamicPrefs. Other
            // placements are kept only as AdPlacement. A stored ID replaces the earlier value of
            // the same name.
            if (adPlace.equals("IDs") && name.equals("IDs")) {
                Iterator<String> ids = adNames.keys();
                while (ids.hasNext()) {
                    String id = ids.next();
                    DynamicPrefs.setAdID(id, adNames.getString(id));
                }
            }
        }
    }

    public static class AdPlacement {
        private String mPlacementName;
        private JSONObject mAdNames;

        AdPlacement(String placementName, JSONObject adNames) {
            mPlacementName = placementName;
            mAdNames = adNames;
        }

        public String getPlacementName() {
            return mPlacementName;
        }

        /**
         * The network named for adType ("Interestitial", "Banner" or "ExitAd"), or "" when the
         * file names none.
         */
        public String getAdName(String adType) {
            return mAdNames.optString(adType);
        }
    }
}
