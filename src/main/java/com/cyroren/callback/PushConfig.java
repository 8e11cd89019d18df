package com.cyroren.callback;

/**
 * Which phone events are pushed to the band.
 */
public interface PushConfig {
    boolean isSmsPushEnabled();

    boolean isCallPushEnabled();

    boolean isMissedCallPushEnabled();

    boolean isEmailPushEnabled();

    boolean isCalendarPushEnabled();

    boolean isSocialPushEnabled();

    boolean isCallOverPushEnabled();
}
