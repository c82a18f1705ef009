/*
 * Carries per-document options: an eraser radius, which starts from NoteModel's default when the
 * object is built, and a list of pressure entries, which stays null until setPressureEntries is
 * called.
 */
package com.vallezo.android.sdk.scribble.data;

import com.vallezo.android.sdk.scribble.utils.MappingConfig;

import java.util.List;

public class DocumentOptionArgs {
    public static DocumentOptionArgs create() {
        return new DocumentOptionArgs();
    }
    public float getDefaultEraserRadius() {
        return defaultEraserRadius;
    }

    public void setDefaultEraserRadius(float defaultEraserRadius) {
        this.defaultEraserRadius = defaultEraserRadius;
    }

    public List<MappingConfig.PressureEntry> getPressures() {
        return pressureEntries;
    }

    /**
     * The list is stored as given, so later changes made by the caller show through getPressures.
     */
    public void setPressureEntries(final List<MappingConfig.PressureEntry> pressureEntryData) {
        this.pressureEntries = pressureEntryData;
    }

    private float defaultEraserRadius = NoteModel.getDefaultEraserRadius();
    private List<MappingConfig.PressureEntry> pressureEntries;
}
