/*
 * Stores string values in the private preferences file named after the package, which is where the
 * splash test reads the consent flag.
 */
package com.yc.clearclearhappy.model;

import android.content.Context;

public class PreferencesUtil {
    public static final String YINSI_ID = "yinsi_id";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
