/* Stand-in for com.snail.utilsdk (not the real library): a small working replacement. */
package com.snail.utilsdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's JSON config: the string "config" in the SharedPreferences file "utilsdk". An app
 * without one, or with one that is not JSON, gets an empty JSONObject.
 */
public class ConfigUtils {

    public static JSONObject getConfig(Context context) {
        String json = context.getSharedPreferences("utilsdk", Context.MODE_PRIVATE).getString("config", null);
        if (json != null) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
        return new JSONObject();
    }
}
