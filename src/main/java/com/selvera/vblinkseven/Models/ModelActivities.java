/*
 * Immutable pair of strings, preview and content, fixed in the constructor and read only through
 * getters.
 */
package com.selvera.vblinkseven.Models;

public class ModelActivities {
    private final String preview;
    private final String content;

    public ModelActivities(String preview, String content){
        this.preview = preview;
        this.content = content;
    }

    public String getPreview() {
        return preview;
    }

    public String getContent() {
        return content;
    }
}
