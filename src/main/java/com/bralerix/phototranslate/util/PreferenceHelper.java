/*
 * Typed get and put overloads over SharedPreferences files in private mode, named by file. Each
 * call looks the file up again through the Context.
 */
package com.bralerix.phototranslate.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：file 为文件名
 */
public class PreferenceHelper {

    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * The boxed default is unboxed for getBoolean, so a null default throws NullPointerException;
     * the Integer overloads behave the same way.
     */
    public static Boolean get(Context context, String file, String key, Boolean defValue) {
        return sp(context, file).getBoolean(key, defValue);
    }

    public static Integer get(Context context, String file, String key, Integer defValue) {
        return sp(context, file).getInt(key, defValue);
    }

    public static String get(Context context, String file, String key, String defValue) {
        return sp(context, file).getString(key, defValue);
    }

    public static void put(Context context, String file, String key, Boolean value) {
        // apply writes to disk in the background, while the new value is visible to get right
        // away.
        sp(context, file).edit().putBoolean(key, value).apply();
    }

    public static void put(Context context, String file, String key, Integer value) {
        sp(context, file).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String file, String key, String value) {
        sp(context, file).edit().putString(key, value).apply();
    }
}
