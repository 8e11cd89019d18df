package app.baselibray.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The map file is reused only when its MD5 matches the expected lower-case hex sum. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the helpers need no app start
public class Md5VerifierTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void matchesOnlyTheFilesOwnSum() throws IOException {
        File file = folder.newFile("map");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("abc".getBytes("US-ASCII"));
        }
        assertTrue(Md5Verifier.checkMd5(file, "900150983cd24fb0d6963f7d28e17f72"));
        assertFalse(Md5Verifier.checkMd5(file, "900150983cd24fb0d6963f7d28e17f73"));
        assertFalse(Md5Verifier.checkMd5(new File(folder.getRoot(), "missing"), "d41d8cd98f00b204e9800998ecf8427e"));
    }
}
