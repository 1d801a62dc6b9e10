/*
 * Turns the screen's display metrics into splash sizes: width and height in pixels, and the same
 * values divided by density to get dp.
 */
package edit.password.management.ad;

import android.content.Context;

/**
 * Splash ad sizes from the screen: image sizes in pixels, express sizes in dp.
 */
public final class AdSizeUtils {

    private AdSizeUtils() {
    }

    public static int getImageWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getImageHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        // A 1080-pixel-wide screen at density 3.0 gives 360 dp.
        return getImageWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    public static float getExpressHeight(Context context, int imageHeight) {
        return imageHeight / context.getResources().getDisplayMetrics().density;
    }
}
