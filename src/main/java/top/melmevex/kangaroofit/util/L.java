/*
 * Logs info messages under one fixed tag, "kangaroofit".
 */
package top.melmevex.kangaroofit.util;

import android.util.Log;

public class L {
    private static final String TAG = "kangaroofit";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
