/*
 * Provides a launchable activity with no UI: onCreate calls finish as soon as the superclass has
 * run.
 */
package com.cyroren.service;

import android.app.Activity;
import android.os.Bundle;

/**
 * DFU通知的目标界面，打开后立即关闭。
 */
public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finish();
    }
}
