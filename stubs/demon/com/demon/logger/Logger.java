/* Stand-in for the com.demon logger: debug lines go to android.util.Log. */
package com.demon.logger;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
