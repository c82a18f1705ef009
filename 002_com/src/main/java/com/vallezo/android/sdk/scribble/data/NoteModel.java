/*
 * Holds one entry of the note tree, either a note or a library, as a DBFlow row. The static
 * factories build a live entry of the chosen type. beforeSave stamps the timestamps before a
 * write. Most other members are plain accessors over the package-visible columns.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * A note (type 1, a document) or a library (type 0) of the note tree, one row of ShapeDatabase's
 * NoteModel table. Status 1 marks a live note; 0 and 2 mark removed ones.
 */
public class NoteModel extends BaseModel implements Serializable {

    /**
     * Kept private, so callers tell the two kinds apart through isDocument rather than comparing
     * raw values.
     */
    private static final int TYPE_LIBRARY = 0;
    private static final int TYPE_DOCUMENT = 1;
    private static final int STATUS_NORMAL = 1;

    /**
     * Exposed only through getDefaultEraserRadius. It is not applied to eraserWidth, so a new note
     * starts with eraserWidth 0.
     */
    private static final float DEFAULT_ERASER_RADIUS = 15.0f;

    /**
     * Row id; it stays 0 until set, which hasValidId treats as having no valid id.
     */
    long id;
    Date createdAt;
    Date updatedAt;
    String uniqueId;
    String parentUniqueId;
    String subPageName;
    String title;
    String extraAttributes;
    int type;
    float strokeWidth;
    float eraserWidth;
    NotePenInfo notePenInfo;
    NotePageInfo notePageInfo;
    NoteBackground noteBackground;
    int strokeColor;
    int currentShapeType;
    int background;
    int lineLayoutBackground;
    int position;
    /**
     * May be null on a fresh model. NoteDocument.getPageNameList creates an empty list on first
     * use.
     */
    PageNameList pageNameList;
    /**
     * Kept as floats here, while ShapeModel keeps its page origin sizes as ints.
     */
    float pageOriginWidth;
    float pageOriginHeight;
    String source;
    int asyncStatus;
    int encryptionType;
    String digest;
    String associationId;
    int associationType;
    int status;
    long cloudNoteSize;
    Date cloudUpdatedAt;
    String commitId;
    private Date embeddedAt;
    private int syncFrom;

    /**
     * A public no-argument constructor. The create helper uses it, then fills in the fields.
     */
    public NoteModel() {
    }

    public static float getDefaultEraserRadius() {
        return DEFAULT_ERASER_RADIUS;
    }

    public static NoteModel createNote(String uniqueId, String parentUniqueId, String title) {
        return create(uniqueId, parentUniqueId, title, TYPE_DOCUMENT);
    }

    public static NoteModel createLibrary(String uniqueId, String parentUniqueId, String title) {
        return create(uniqueId, parentUniqueId, title, TYPE_LIBRARY);
    }

    /**
     * Sets only identity, title, type and status STATUS_NORMAL (1). Every other field keeps its
     * Java default, such as null dates and id 0.
     */
    private static NoteModel create(String uniqueId, String parentUniqueId, String title, int type) {
        NoteModel note = new NoteModel();
        note.uniqueId = uniqueId;
        note.parentUniqueId = parentUniqueId;
        note.title = title;
        note.type = type;
        note.status = STATUS_NORMAL;
        return note;
    }

    /**
     * Stamps the time of this save as updatedAt, and as createdAt on the first save.
     */
    public void beforeSave() {
        // A single Date instance is used, so on a first save createdAt and updatedAt hold the same
        // moment.
        Date now = new Date();
        if (createdAt == null) {
            createdAt = now;
        }
        updatedAt = now;
    }

    public boolean hasValidId() {
        // Ids of 0 and below count as invalid. For example, a model built by createNote has id 0
        // and returns false.
        return id > 0;
    }

    public boolean isDocument() {
        // Any type other than 1 counts as not a document, including values other than the library
        // type.
        return type == TYPE_DOCUMENT;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getParentUniqueId() {
        return parentUniqueId;
    }

    public void setParentUniqueId(String parentUniqueId) {
        this.parentUniqueId = parentUniqueId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    /**
     * Stores the value as given, with no check against the status values named in the class
     * comment.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getDigest() {
        return digest;
    }

    public int getEncryptionType() {
        return encryptionType;
    }

    public long getCloudNoteSize() {
        return cloudNoteSize;
    }

    public void setCloudNoteSize(long cloudNoteSize) {
        this.cloudNoteSize = cloudNoteSize;
    }

    public String getCommitId() {
        return commitId;
    }

    public void setCommitId(String commitId) {
        this.commitId = commitId;
    }

    public Date getEmbeddedAt() {
        return embeddedAt;
    }

    public void setEmbeddedAt(Date embeddedAt) {
        this.embeddedAt = embeddedAt;
    }

    public int getSyncFrom() {
        return syncFrom;
    }

    public void setSyncFrom(int syncFrom) {
        this.syncFrom = syncFrom;
    }
}
