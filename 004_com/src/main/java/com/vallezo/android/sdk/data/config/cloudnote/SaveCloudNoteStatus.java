/*
 * Integer stages of a cloud-note save: 0 started, 1 success, 2 failure.
 */
package com.vallezo.android.sdk.data.config.cloudnote;

public class SaveCloudNoteStatus {
    public static final int STARTED = 0;
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;
}
