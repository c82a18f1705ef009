/*
 * Keeps a light, serializable copy of a note: its unique id, parent id and title. The static
 * factories build it from raw values or from NoteModel objects, one at a time or as a list, and
 * the chainable setters fill the fields.
 */
package com.vallezo.android.sdk.scribble.data;

import com.vallezo.android.sdk.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TinyNoteModel implements Serializable {

    static private final long serialVersionUID = 444643098748715560L;

    private String uniqueId;
    private String parentUniqueId;
    private String title;

    public static TinyNoteModel create(String id, String parentId, String tittle) {
        return new TinyNoteModel()
                .setUniqueId(id)
                .setParentUniqueId(parentId)
                .setTitle(tittle);
    }

    /**
     * A null note still yields a new model with all three fields null, so this never returns null.
     */
    public static TinyNoteModel fromNoteModel(NoteModel value) {
        TinyNoteModel model = new TinyNoteModel();
        if (value != null) {
            model.setUniqueId(value.getUniqueId())
                    .setParentUniqueId(value.getParentUniqueId())
                    .setTitle(value.getTitle());
        }
        return model;
    }

    /**
     * Always returns a fresh list, never null, and the list is empty when
     * CollectionUtils.isNonBlank rejects the input. Otherwise each entry maps in order, a null
     * entry becoming an all-null model, so the sizes match.
     */
    public static List<TinyNoteModel> fromNoteModelList(final List<NoteModel> list) {
        final List<TinyNoteModel> tinyNoteModelList = new ArrayList<>();
        if (CollectionUtils.isNonBlank(list)) {
            for (NoteModel model : list) {
                tinyNoteModelList.add(fromNoteModel(model));
            }
        }
        return tinyNoteModelList;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getParentUniqueId() {
        return parentUniqueId;
    }

    public String getTitle() {
        return title;
    }

    public TinyNoteModel setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
        return this;
    }

    public TinyNoteModel setParentUniqueId(String parentUniqueId) {
        this.parentUniqueId = parentUniqueId;
        return this;
    }

    public TinyNoteModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
