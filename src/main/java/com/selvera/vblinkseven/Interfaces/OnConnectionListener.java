/*
 * Callback pair: success hands over InfoModel and ModelItems lists together, failure hands over an
 * error message.
 */
package com.selvera.vblinkseven.Interfaces;

import com.selvera.vblinkseven.Models.InfoModel;
import com.selvera.vblinkseven.Models.ModelItems;

import java.util.List;

public interface OnConnectionListener {
    void onConnectionSuccessful(List<InfoModel> infoModelList, List<ModelItems> modelItemsList);
    void onConnectionFailed(String error);
}
