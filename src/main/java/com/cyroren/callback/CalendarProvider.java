/*
 * Supplies a Calendar on demand through its single getCalendar method.
 */
package com.cyroren.callback;

import java.util.Calendar;

public interface CalendarProvider {
    Calendar getCalendar();
}
