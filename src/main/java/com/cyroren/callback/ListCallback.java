/*
 * Hands over a received list whose element type is left open.
 */
package com.cyroren.callback;

import java.util.List;

public interface ListCallback {
    void onListReceived(List<?> list);
}
