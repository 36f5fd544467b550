/* Stand-in for com.snail.utilsdk (not the real library): a small working replacement. */
package com.snail.utilsdk;

import android.util.Log;

public class EntryLog {

    public static boolean isDebug() {
        return LogUtils.isDebug();
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void iEntry(String tag, String message) {
        Log.i(tag, message);
    }
}
