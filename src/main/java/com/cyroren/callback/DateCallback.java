/*
 * Receives a changed date as separate year, month and day integers.
 */
package com.cyroren.callback;

public interface DateCallback {
    void onDateChanged(int year, int month, int day);
}
