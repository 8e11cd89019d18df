package com.cyroren.callback;

/**
 * The band's on/off settings, sent to it after each connect.
 */
public interface SwitchStateProvider {
    boolean isCallAlertEnabled();

    boolean isMissedCallAlertEnabled();

    boolean isSmsAlertEnabled();

    boolean isEmailAlertEnabled();

    boolean isExtraSwitchEnabled();

    boolean isSpareSwitchEnabled();
}
