package app.baselibray.util;

import android.content.Context;

/**
 * Unit conversion for the screen.
 */
public class DisplayUtil {

    /** Density-independent pixels to pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
