/*
 * Contract for a note store: notes and libraries in a parent and child tree, the shapes stored for
 * a document, per-document access history and key-value config items. Most lookups take a unique
 * id string. Many list queries take a DBFlow OperatorGroup, which LocalNoteProvider extends in
 * place with its own conditions.
 */
package com.vallezo.android.sdk.scribble.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.scribble.data.NewShapeModel;
import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.model.ConfigKeyValueItem;
import com.vallezo.android.sdk.scribble.data.model.NoteAccessHistory;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import java.util.Date;
import java.util.List;

/**
 * The note tree, access history and config items of a note store. RemoteNoteProvider reaches them
 * through the content providers, LocalNoteProvider through the databases directly.
 */
public interface NoteProviderBase {

    boolean noteExist(String noteUniqueId);

    /**
     * In LocalNoteProvider, a null or empty id gives null and only status 1 rows are found; the
     * one-argument form passes a null parent.
     */
    NoteModel loadNote(String noteUniqueId);

    NoteModel loadNote(String noteUnique, String parentUniqueId);

    NoteModel loadNoteLibrary(String noteLibraryId);

    List<NoteModel> loadNoteList(String parentUniqueID);

    List<NoteModel> loadNoteList(String parentUniqueID, int sortType, int orderType);

    List<NoteModel> loadNoteList(OperatorGroup conditionGroup);

    List<NoteModel> loadNoteList(OperatorGroup conditionGroup, int sortType, int orderType);

    /**
     * In LocalNoteProvider, the status filter is added to the given group itself, and a limit of
     * zero or less means no limit.
     */
    List<NoteModel> loadNoteList(OperatorGroup conditionGroup, int sortType, int orderType, int limit);

    List<NoteModel> loadAllNoteList();

    List<NoteModel> loadAllNoteListForSync();

    /**
     * Declared to throw, so callers must handle a failure. The group must use NewShapeModel
     * columns, because shape rows are what gets counted.
     */
    long loadShapeListCount(OperatorGroup conditionGroup) throws Exception;

    List<NoteModel> loadAllDocList();

    List<NoteModel> loadAllLibraryList();

    List<NoteModel> loadRecentNotes(int limitCount);

    /**
     * Returns true when the name is free. checkNoteNameRepeat returns true when a duplicate
     * exists.
     */
    boolean checkNoteNameLegality(String noteID, String noteName, String parentUniqueID, int noteType, boolean checkSameLevel, boolean checkSameType, boolean isModify);

    boolean isChildLibrary(String checkId, String checkParentId);

    boolean checkNoteNameRepeat(@NonNull String parentUniqueID, @NonNull String name, int type);

    boolean checkNoteNameRepeat(@NonNull String name, int type);

    NoteModel createNote(String uniqueId, String parentUniqueId, String title);

    NoteModel createLibrary(String uniqueId, String parentUniqueId, String title);

    void updateNoteExceptDate(NoteModel noteModel);

    void updateNoteEncryptionType(NoteModel noteModel);

    /**
     * LocalNoteProvider ignores null models and models with an empty unique id, reuses the stored
     * row's id and stamps the save time.
     */
    void saveNote(NoteModel noteModel);

    /**
     * Like saveNote but without beforeSave, so the model's own timestamps are written as they are.
     */
    void saveSyncNote(NoteModel noteModel);

    boolean removeNote(@Nullable NoteModel noteModel);

    NoteModel removeNote(String noteUniqueId);

    boolean removeNoteList(List<NoteModel> notes);

    boolean moveNote(String noteUniqueId, String parentUniqueId);

    void renameNote(String noteUniqueId, String title);

    List<NoteModel> noteSearchByTitle(String queryValue, String parentUniqueId);

    List<NoteModel> noteSearchLibrary(String parentUniqueID);

    void addConfigItem(ConfigKeyValueItem item);

    ConfigKeyValueItem loadConfigItem(String key);

    boolean hasNoteData();

    void clearDeletedNote();

    void updateCloudNoteSize(String noteID, long cloudNoteSize);

    void updateCommitId(String bookId, String commitId);

    void updateEmbeddedAt(String bookId, Date embeddedAt);

    Date getEmbeddedAt(String bookId);

    /**
     * In LocalNoteProvider, both dates are inclusive bounds and either one may be null; throwing
     * is allowed by the declaration.
     */
    List<NewShapeModel> loadShapeList(String documentUniqueId, Date fromDate, Date toDate, int limit) throws Exception;

    /**
     * -1 when no row has this unique id.
     */
    long getNoteModelId(String uniqueId);

    /**
     * Called before save() so that an existing row is updated rather than duplicated.
     */
    void ensureId(NoteModel noteModel);

    List<NoteModel> loadDeletedNoteList();

    void deleteNoteData(String documentId);

    void addNoteAccessHistory(String documentId);

    void removeNoteAccessHistory(String documentId);

    void removeAllNoteAccessHistory();

    NoteAccessHistory loadAccessHistory(String documentId);

    /**
     * In LocalNoteProvider, the most recently updated entries come first.
     */
    List<NoteAccessHistory> loadAccessHistoryList(int maxCount);

    /**
     * The condition for deleted notes, shared by loadDeletedNoteList and clearDeletedNote.
     */
    OperatorGroup loadDeleteNoteOperator();

    boolean isChildLibrary(Context context, String childId, String parentId);

    String getNoteAbsolutePath(Context context, String id, String levelDivider);
}
