/* Stand-in for com.snail.utilsdk (not the real library): a small working replacement. */
package com.snail.utilsdk;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
