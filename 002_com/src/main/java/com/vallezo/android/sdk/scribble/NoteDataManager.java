/*
 * Holds one note provider given at construction and returns it as is; a static factory builds a
 * manager over a new local provider.
 */
package com.vallezo.android.sdk.scribble;

import com.vallezo.android.sdk.scribble.provider.LocalNoteProvider;
import com.vallezo.android.sdk.scribble.provider.NoteProviderBase;

public class NoteDataManager {

    private NoteProviderBase noteProvider;

    public NoteDataManager(NoteProviderBase noteProvider) {
        this.noteProvider = noteProvider;
    }

    public static NoteDataManager LocalDataManager() {
        return new NoteDataManager(new LocalNoteProvider());
    }

    public NoteProviderBase getNoteProvider() {
        return noteProvider;
    }
}
