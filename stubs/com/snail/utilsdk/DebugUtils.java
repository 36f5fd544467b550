/* Stand-in for com.snail.utilsdk (not the real library): a small working replacement. */
package com.snail.utilsdk;

public class DebugUtils {

    public static boolean isDebug() {
        return LogUtils.isDebug();
    }
}
