package as.baselibray.ui;

import android.app.Activity;

/**
 * Common base of the app's activities. The screens use android.app.Fragment through
 * getFragmentManager(), so a plain Activity serves.
 */
public class BaseFragmentActivity extends Activity {
}
