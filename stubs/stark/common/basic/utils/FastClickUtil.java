// Stand-in for the maker's base library (stark.common), written from this app's callers only.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long sLastClickTime = -MIN_INTERVAL;

    /** True for a tap that follows the last accepted one by less than MIN_INTERVAL ms. */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now >= sLastClickTime && now - sLastClickTime < MIN_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
