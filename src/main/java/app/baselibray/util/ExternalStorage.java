package app.baselibray.util;

import android.content.Context;

import java.io.File;

/**
 * Folders of the app for downloaded and copied files.
 */
public class ExternalStorage {

    /**
     * The app's own "test" folder on external storage (no permission needed), or in internal
     * storage when external storage is unavailable; created when missing.
     */
    public static File getTestDirectory(Context context) {
        File dir = context.getExternalFilesDir("test");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "test");
        }
        dir.mkdirs();
        return dir;
    }
}
