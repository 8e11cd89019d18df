package com.cyroren.callback;

/**
 * The band's on/off settings, sent to it after each connect.
 */
public interface SwitchStateProvider {
    boolean isNotifyEnabled();

    boolean isVibrateEnabled();

    boolean isAutoSleepDetect();

    boolean isDarkMode();

    boolean isExtraSwitchEnabled();

    boolean isSpareSwitchEnabled();
}
