package app.baselibray.util;

/**
 * Build-wide switches of the app.
 */
public class AppConfig {

    /**
     * When true, the save and query threads shift device times by a fixed zone offset. The shifts
     * of the savers and of the queries don't agree with each other, so it stays off.
     */
    public static boolean strictMode = false;
}
