/* Stand-in for com.snail.utilsdk (not the real library): a small working replacement. */
package com.snail.utilsdk;

import android.util.Log;

/**
 * Log lines through android.util.Log. Debug logging is on while the tag "utilsdk" is loggable at
 * DEBUG (adb shell setprop log.tag.utilsdk DEBUG).
 */
public class LogUtils {

    public static boolean isDebug() {
        return Log.isLoggable("utilsdk", Log.DEBUG);
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message, String more) {
        Log.d(tag, message + more);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
