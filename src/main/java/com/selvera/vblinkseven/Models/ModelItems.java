/*
 * Holds a preview and title fixed at construction, plus an optional JSONArray of further data.
 */
package com.selvera.vblinkseven.Models;

import org.json.JSONArray;

public class ModelItems {
    private final String preview;
    private final String title;
    private JSONArray jsonArray;

    public ModelItems(String preview, String title, JSONArray jsonArray){
        this.preview = preview;
        this.title = title;
        this.jsonArray = jsonArray;
    }

    /**
     * Leaves jsonArray unset, so getJsonArray returns null for items built this way.
     */
    public ModelItems(String preview, String title){
        this.preview = preview;
        this.title = title;
    }

    public String getPreview() {
        return preview;
    }

    public String getTitle() {
        return title;
    }
    public JSONArray getJsonArray() {
        return jsonArray;
    }

}
