/*
 * Hands out a new Calendar for the current moment set to GMT, so its date fields read in GMT
 * rather than the phone's zone.
 */
package as.seltatia.application;

import com.cyroren.callback.CalendarProvider;

import java.util.Calendar;
import java.util.TimeZone;

final class GmtCalendarProvider implements CalendarProvider {

  @Override
  public Calendar getCalendar() {
    Calendar cal = Calendar.getInstance();
    cal.setTimeZone(TimeZone.getTimeZone("GMT"));
    return cal;
  }
}
