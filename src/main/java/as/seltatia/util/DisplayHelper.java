/*
 * Turns reminder repeat masks and indexes into string resources for display, and keeps one shared
 * selected reminder. Bits 0 to 6 of a repeat mask map to Monday through Sunday in weekdayNames
 * order. Bit 7, the enable flag that RemindModel sets, plays no part here.
 */
package as.seltatia.util;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;

import as.golfithr.R;

import com.cyroren.model.RemindData;

public class DisplayHelper {

  /**
   * Ordered January to December, starting at index 0.
   */
  public static int[] monthNames = {R.string.str_jan, R.string.str_feb, R.string.str_mar, R.string.str_apr,
      R.string.str_may, R.string.str_jun, R.string.str_jul, R.string.str_aug, R.string.str_sep, R.string.str_oct,
      R.string.str_nov, R.string.str_dec};

  public static int[] weekdayNames = {R.string.str_mon, R.string.str_tue, R.string.str_wen, R.string.str_thu,
      R.string.str_fri, R.string.str_sat, R.string.str_sun};

  public static int[] alertNames = {R.string.str_alert_sport, R.string.str_alert_sleep, R.string.str_alert_eat,
      R.string.str_alert_medicine, R.string.str_alert_wake, R.string.str_alert_meeting};

  /**
   * A static slot any screen can set and read; nothing here clears it.
   */
  public static RemindData selectedRemind;

  /**
   * Lists each set day followed by a comma, so mask 0x85 (bits 0, 2 and 7) gives the Monday and
   * Wednesday names with a trailing comma; bit 7 lies outside the loop. The special cases below
   * mask with 0x7F, so 0x9F still reads as workdays. A mask with no day bits yields an empty
   * string.
   */
  public static String getRepeatText(Context context, int weekRepeat) {
    String text = "";
    for (int day = 0; day < weekdayNames.length; day++) {
      // Math.pow(2, day) equals 1 << day, so day 0 is bit 0.
      int dayBit = (int) Math.pow(2.0D, day);
      if ((weekRepeat & dayBit) > 0) {
        text = text
            + context.getString(weekdayNames[day])
            + ",";
      }
    }
    // exactly Monday to Friday, or all seven days
    if ((weekRepeat & 0x7F) == 31)
      text = context.getString(R.string.str_workday);
    else if ((weekRepeat & 0x7F) == 127) {
      text = context.getString(R.string.str_everyday);
    }
    return text;
  }

  /**
   * Day is the same 0-based index used by weekdayNames; the context is not used.
   */
  public static boolean isDaySet(Context context, int weekRepeat, int day) {
    int dayBit = (int) Math.pow(2.0D, day);
    return (weekRepeat & dayBit) > 0;
  }

  /**
   * A null fragment is skipped, so callers can pass fragments that have not been created yet.
   */
  public static void hideFragment(FragmentTransaction fragmenttransaction,
                                  Fragment fragment) {
    if (fragment != null)
      fragmenttransaction.hide(fragment);
  }
}
