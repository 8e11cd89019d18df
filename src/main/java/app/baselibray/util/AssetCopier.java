package app.baselibray.util;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files packed in the app's assets.
 */
public class AssetCopier {

    /**
     * Copies the asset to destPath, appending to an existing file when append is true.
     * Returns destPath, or null when the copy fails.
     */
    public static String copyAssetToFile(Context context, boolean append, String assetName, String destPath) {
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(destPath, append)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return destPath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
