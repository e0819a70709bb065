/*
 * Callback that receives a single int list position from its caller.
 */
package com.selvera.vblinkseven.Interfaces;

public interface OnListListener {
    void onListListener(int position);
}
