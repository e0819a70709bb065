/*
 * Holds one welcome step's preview, title and description as final strings that the constructor
 * fixes, so an instance never changes after it is built and the getters only read them back.
 */
package com.selvera.vblinkseven.Models;

/**
 * Immutable welcome step: its image string, title and description.
 */
public class InfoModel {
    private final String preview;
    private final String title;
    private final String description;

    public InfoModel(String preview, String title, String description){
        this.preview = preview;
        this.title = title;
        this.description = description;
    }

    public String getPreview() {
        return preview;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
