/*
 * Reads and writes notes, config entries and note access history through Android content provider
 * URIs, using DBFlow's OperatorGroup to build the selection and ContentUtils or the
 * ContentResolver to run it. Most note operations target the replaceable noteModelContentUri,
 * while config items and access history use their own endpoint URIs. Queries for live notes
 * require status equal to 1. Most reads catch any exception, print it and return null, false or an
 * empty list. Writes pick update or insert from whether the model already has a valid database id,
 * and shape queries always throw because shapes cannot be read through this provider.
 */
package com.vallezo.android.sdk.scribble.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.vallezo.android.sdk.scribble.data.NewShapeModel;
import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.vallezo.android.sdk.scribble.data.endpoint.ConfigItemEndpoint;
import com.vallezo.android.sdk.scribble.data.endpoint.NoteAccessHistoryEndpoint;
import com.vallezo.android.sdk.scribble.data.endpoint.NoteModelEndpoint;
import com.vallezo.android.sdk.scribble.data.model.BaseNoteModel;
import com.vallezo.android.sdk.scribble.data.model.ConfigKeyValueItem;
import com.vallezo.android.sdk.scribble.data.model.ConfigKeyValueItem_Table;
import com.vallezo.android.sdk.scribble.data.model.NoteAccessHistory;
import com.vallezo.android.sdk.scribble.data.model.NoteAccessHistory_Table;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.StringUtils;
import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.structure.provider.ContentUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * class for querying database via content provider.
 */
public class RemoteNoteProvider extends BaseNoteProvider {

    /**
     * Target for most note queries and writes; setNoteModelContentUri can swap it. Config,
     * access-history and loadNote(String, String) calls ignore it.
     */
    private Uri noteModelContentUri = NoteModelEndpoint.CONTENT_URI;

    /**
     * Joins each OrderBy's query text with commas, applying localized collation to each. A comma
     * is added only once the string is non-blank, so the first entry has no leading comma. A null
     * or empty list returns null, which the provider takes as "no ordering".
     */
    private String buildOrderByQuery(List<OrderBy> orderByList) {
        if (CollectionUtils.isNullOrEmpty(orderByList)) {
            return null;
        }
        String orderByQueryStr = "";
        for (OrderBy orderBy : orderByList) {
            if (StringUtils.isNotBlank(orderByQueryStr)) {
                orderByQueryStr += ",";
            }
            orderByQueryStr += orderBy.collate(Collate.LOCALIZED).getQuery();
        }
        return orderByQueryStr;
    }

    /**
     * Does nothing for a null note or a blank unique id. beforeSave runs before the insert so the
     * model's pre-save hook is applied to the stored row.
     */
    private void insertNoteIfValid(NoteModel noteModel) {
        if (noteModel == null) {
            return;
        }
        if (StringUtils.isNotBlank(noteModel.getUniqueId())) {
            noteModel.beforeSave();
            ContentUtils.insert(noteModelContentUri, noteModel);
        }
    }

    @Override
    protected List<NoteModel> queryNotes(OperatorGroup conditionGroup) {
        // Results come newest-first by updatedAt. If the query throws, the empty list created
        // below is returned instead of null.
        OrderBy orderBy = OrderBy.fromProperty(NoteModel_Table.updatedAt).descending();
        List<NoteModel> noteModelList = new ArrayList<>();
        try {
            noteModelList = ContentUtils.queryList(noteModelContentUri,
                    NoteModel.class,
                    conditionGroup,
                    orderBy.getQuery());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return noteModelList;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public RemoteNoteProvider setNoteModelContentUri(Uri uri) {
        noteModelContentUri = uri;
        return this;
    }

    /**
     * Matches only active notes (status 1), so a note with any other status loads as null. An
     * empty id, no match or a query failure all give null.
     */
    @Override
    public NoteModel loadNote(String noteUniqueId) {
        if (StringUtils.isNullOrEmpty(noteUniqueId)) {
            return null;
        }
        OperatorGroup conditionGroups = OperatorGroup.clause().and(NoteModel_Table.uniqueId.eq(noteUniqueId)).
                and(NoteModel_Table.status.eq(1));
        NoteModel noteModel = null;
        try {
            noteModel = ContentUtils.querySingle(noteModelContentUri,
                    NoteModel.class,
                    conditionGroups,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return noteModel;
    }

    /**
     * The parent filter is added only when parentUniqueId is non-blank; otherwise this behaves
     * like the one-argument loadNote. This query uses NoteModelEndpoint.CONTENT_URI directly, so
     * setNoteModelContentUri does not change it.
     */
    @Override
    public NoteModel loadNote(String noteUnique, String parentUniqueId) {
        if (StringUtils.isNullOrEmpty(noteUnique)) {
            return null;
        }
        NoteModel note = null;
        try {
            OperatorGroup conditionGroup = OperatorGroup.clause();
            conditionGroup.and(NoteModel_Table.uniqueId.eq(noteUnique)).
                    and(NoteModel_Table.status.eq(1));
            if (StringUtils.isNotBlank(parentUniqueId)) {
                conditionGroup.and(NoteModel_Table.parentUniqueId.eq(parentUniqueId));
            }
            note = ContentUtils.querySingle(NoteModelEndpoint.CONTENT_URI,
                    NoteModel.class,
                    conditionGroup,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return note;
    }

    /**
     * Same as loadNote but also requires type 0, the type that createLibrary and
     * loadAllLibraryList use for libraries.
     */
    @Override
    public NoteModel loadNoteLibrary(String noteLibraryId) {
        if (StringUtils.isNullOrEmpty(noteLibraryId)) {
            return null;
        }
        OperatorGroup conditions = OperatorGroup.clause().and(NoteModel_Table.uniqueId.eq(noteLibraryId)).
                and(NoteModel_Table.status.eq(1)).and(NoteModel_Table.type.eq(0));
        NoteModel library = null;
        try {
            library = ContentUtils.querySingle(noteModelContentUri,
                    NoteModel.class,
                    conditions,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return library;
    }

    /**
     * Adds status 1 to the caller's OperatorGroup in place, so a group reused across calls keeps
     * that clause. Ordering is type ascending first, then the caller's sort. Because the provider
     * takes no separate limit, the LIMIT clause is appended to the order string: limit 20 gives
     * "<order> LIMIT 20", and a limit of 0 or less adds nothing.
     */
    @Override
    public List<NoteModel> loadNoteList(OperatorGroup conditionGroup, int sortType, int orderType, int limit) {
        conditionGroup.and(NoteModel_Table.status.eq(1));
        List<NoteModel> result = new ArrayList<>();
        OrderBy sortOrder = sortOrder(sortType, orderType);
        OrderBy firstOrder = OrderBy.fromProperty(NoteModel_Table.type).ascending();
        List<OrderBy> orderByList = new ArrayList<>();
        orderByList.add(firstOrder);
        orderByList.add(sortOrder);
        String limitStr = "";
        if (limit > 0) {
            limitStr += " LIMIT " + limit;
        }

        try {
            // orderByList always has two entries here, so buildOrderByQuery never returns null at
            // this point.
            String orderByStr = buildOrderByQuery(orderByList) + limitStr;
            result = ContentUtils.queryList(noteModelContentUri,
                    NoteModel.class,
                    conditionGroup,
                    orderByStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Every active note with a non-null unique id, with no ordering requested.
     */
    @Override
    public List<NoteModel> loadAllNoteList() {
        OperatorGroup conditionGroup = OperatorGroup.clause().and(NoteModel_Table.status.eq(1)).
                and(NoteModel_Table.uniqueId.isNotNull());
        List<NoteModel> notes = new ArrayList<>();
        try {
            notes = ContentUtils.queryList(noteModelContentUri,
                    NoteModel.class,
                    conditionGroup,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notes;
    }

    /**
     * Loads all notes whatever their status, so deleted notes are included too.
     *
     * @return all note list.
     */
    @Override
    public List<NoteModel> loadAllNoteListForSync() {
        // Only the unique id is filtered, and no ordering is passed, so rows come back in whatever
        // order the provider returns.
        OperatorGroup conditionGroup = OperatorGroup.clause().
                and(NoteModel_Table.uniqueId.isNotNull());
        List<NoteModel> notes = new ArrayList<>();
        try {
            notes = ContentUtils.queryList(noteModelContentUri,
                    NoteModel.class,
                    conditionGroup,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notes;
    }

    /**
     * Always throws, so callers must handle the exception when using this provider.
     */
    @Override
    public long loadShapeListCount(OperatorGroup conditionGroup) throws Exception {
        throw new Exception("can not load shape list from content provider");
    }

    /**
     * Type 1 entries only, in contrast to the type 0 library listings.
     */
    @Override
    public List<NoteModel> loadAllDocList() {
        OperatorGroup conditionGroup = OperatorGroup.clause().and(NoteModel_Table.type.eq(1)).
                and(NoteModel_Table.status.eq(1)).
                and(NoteModel_Table.uniqueId.isNotNull());
        List<NoteModel> docuList = new ArrayList<>();
        try {
            docuList = ContentUtils.queryList(noteModelContentUri,
                    NoteModel.class,
                    conditionGroup,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return docuList;
    }

    /**
     * Type 0 entries with a unique id; the same type filter as loadNoteLibrary.
     */
    @Override
    public List<NoteModel> loadAllLibraryList() {
        OperatorGroup conditionGroup = OperatorGroup.clause().
                and(NoteModel_Table.type.eq(0)).
                and(NoteModel_Table.status.eq(1)).
                and(NoteModel_Table.uniqueId.isNotNull());
        List<NoteModel> libraryList = new ArrayList<>();
        try {
            libraryList = ContentUtils.queryList(noteModelContentUri,
                    NoteModel.class,
                    conditionGroup,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return libraryList;
    }

    /**
     * Returns true when no active note clashes. The title must always match. With checkSameLevel
     * the search is limited to the same parent, or to top-level notes with a null parent when
     * parentUniqueID is blank. With isModify and a non-null noteID the note itself is excluded, so
     * renaming note X to its current title in its own folder returns true. If the query throws,
     * the list stays empty and the result is true.
     */
    @Override
    public boolean checkNoteNameLegality(String noteID, String noteName, String parentUniqueID, int noteType, boolean checkSameLevel, boolean checkSameType, boolean isModify) {
        OperatorGroup conditionGroup = OperatorGroup.clause();
        conditionGroup.and(NoteModel_Table.status.eq(1));
        if (checkSameLevel) {
            if (StringUtils.isNotBlank(parentUniqueID)) {
                conditionGroup.and(NoteModel_Table.title.eq(noteName)).and(NoteModel_Table.parentUniqueId.eq(parentUniqueID));
            } else {
                conditionGroup.and(NoteModel_Table.title.eq(noteName)).and(NoteModel_Table.parentUniqueId.isNull());
            }
        } else {
            conditionGroup.and(NoteModel_Table.title.eq(noteName));
        }

        if (isModify && noteID != null) {
            conditionGroup.and(NoteModel_Table.uniqueId.notEq(noteID));
        }

        if (checkSameType) {
            conditionGroup.and(NoteModel_Table.type.eq(noteType));
        }
        List<NoteModel> libraryList = new ArrayList<>();
        try {
            libraryList = ContentUtils.queryList(noteModelContentUri,
                    NoteModel.class,
                    conditionGroup, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return libraryList.size() == 0;
    }

    /**
     * True when an active note with the same title and type exists under the same parent; an empty
     * parentUniqueID means top level, matched as a null parent column. A query failure returns
     * false, the same answer as "no repeat".
     */
    @Override
    public boolean checkNoteNameRepeat(@NonNull String parentUniqueID, @NonNull String name, int type) {
        OperatorGroup conditionGroup = OperatorGroup.clause().and(NoteModel_Table.status.eq(1));
        if (StringUtils.isNullOrEmpty(parentUniqueID)) {
            conditionGroup.and(NoteModel_Table.parentUniqueId.isNull());
        } else {
            conditionGroup.and(NoteModel_Table.parentUniqueId.eq(parentUniqueID));
        }

        conditionGroup.and(NoteModel_Table.title.eq(name)).
                and(NoteModel_Table.type.eq(type));
        try {
            List<NoteModel> models = ContentUtils.queryList(noteModelContentUri,
                    NoteModel.class,
                    conditionGroup,
                    null);
            return models.size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Like the three-argument check but across all parents, so a title is flagged as repeated
     * anywhere in the tree.
     */
    @Override
    public boolean checkNoteNameRepeat(@NonNull String name, int type) {
        OperatorGroup conditionGroup = OperatorGroup.clause().and(NoteModel_Table.status.eq(1));
        conditionGroup.and(NoteModel_Table.title.eq(name)).
                and(NoteModel_Table.type.eq(type));
        try {
            List<NoteModel> models = ContentUtils.queryList(noteModelContentUri,
                    NoteModel.class,
                    conditionGroup,
                    null);
            return models.size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The library is returned whether or not it was inserted; with a blank uniqueId nothing is
     * written but the unsaved model still comes back.
     */
    @Override
    public NoteModel createLibrary(String uniqueId, String parentUniqueId, String title) {
        NoteModel library = NoteModel.createLibrary(uniqueId, parentUniqueId, title);
        insertNoteIfValid(library);
        return library;
    }

    /**
     * it will lead to not modify updatedAt fields.
     */
    @Override
    public void updateNoteExceptDate(NoteModel noteModel) {
        if (noteModel == null) {
            return;
        }
        if (StringUtils.isNotBlank(noteModel.getUniqueId())) {
            ContentUtils.update(noteModelContentUri, noteModel);
        }
    }

    /**
     * Writes only the digest and encryptionType columns, with uniqueId = ? as the selection, so
     * the other stored columns are left unchanged. noteModel is dereferenced with no null check.
     */
    @Override
    public void updateNoteEncryptionType(NoteModel noteModel) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NoteModel_Table.digest.toString(), noteModel.getDigest());
        contentValues.put(NoteModel_Table.encryptionType.toString(), noteModel.getEncryptionType());
        FlowManager.getContext().getContentResolver().update(noteModelContentUri, contentValues,
                NoteModel_Table.uniqueId.toString() + " = ?", new String[]{noteModel.getUniqueId()});
    }

    /**
     * Null notes and empty unique ids are ignored. ensureId runs before hasValidId, because
     * hasValidId decides between update and insert; beforeSave runs on both paths.
     */
    @Override
    public void saveNote(NoteModel noteModel) {
        if (noteModel == null) {
            return;
        }
        if (StringUtils.isNullOrEmpty(noteModel.getUniqueId())) {
            return;
        }
        ensureId(noteModel);
        noteModel.beforeSave();
        if (noteModel.hasValidId()) {
            ContentUtils.update(noteModelContentUri, noteModel);
        } else {
            ContentUtils.insert(noteModelContentUri, noteModel);
        }
    }

    /**
     * Same update-or-insert path as saveNote but without beforeSave, so the model is stored
     * exactly as passed in.
     */
    @Override
    public void saveSyncNote(NoteModel noteModel) {
        if (noteModel == null) {
            return;
        }
        if (StringUtils.isNullOrEmpty(noteModel.getUniqueId())) {
            return;
        }
        ensureId(noteModel);
        if (noteModel.hasValidId()) {
            ContentUtils.update(noteModelContentUri, noteModel);
        } else {
            ContentUtils.insert(noteModelContentUri, noteModel);
        }
    }

    /**
     * Only active notes can be moved, since loadNote requires status 1; otherwise false is
     * returned and nothing is written.
     */
    @Override
    public boolean moveNote(String noteUniqueId, String parentUniqueId) {
        NoteModel note = loadNote(noteUniqueId);
        if (note == null) {
            return false;
        }
        note.setParentUniqueId(parentUniqueId);
        note.beforeSave();
        ContentUtils.update(noteModelContentUri, note);
        return true;
    }

    /**
     * Silently does nothing for an empty id or when no active note has that id.
     */
    @Override
    public void renameNote(String noteUniqueId, String title) {
        if (StringUtils.isNullOrEmpty(noteUniqueId)) {
            return;
        }
        NoteModel note = loadNote(noteUniqueId);
        if (note == null) {
            return;
        }
        note.setTitle(title);
        note.beforeSave();
        ContentUtils.update(noteModelContentUri, note);
    }

    /**
     * Upserts by key. Copying the existing row's id onto item makes the update target that row
     * rather than adding a second entry with the same key. item must not be null, because its key
     * is read first.
     */
    @Override
    public void addConfigItem(ConfigKeyValueItem item) {
        ConfigKeyValueItem existedItem = loadConfigItem(item.key);
        if (existedItem != null && existedItem.hasValidId()) {
            item.setId(existedItem.getId());
            ContentUtils.update(ConfigItemEndpoint.CONTENT_URI, item);
        } else {
            ContentUtils.insert(ConfigItemEndpoint.CONTENT_URI, item);
        }
    }

    /**
     * Null both when the key is absent and when the query throws.
     */
    @Override
    public ConfigKeyValueItem loadConfigItem(String key) {
        try {
            OperatorGroup conditionGroup = OperatorGroup.clause().and(ConfigKeyValueItem_Table.key.eq(key));
            return ContentUtils.querySingle(ConfigItemEndpoint.CONTENT_URI, ConfigKeyValueItem.class, conditionGroup, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void clearDeletedNote() {
        // Each matching note is deleted through its own delete call on the note URI.
        List<NoteModel> deleteNotes = loadNoteList(loadDeleteNoteOperator());
        for (NoteModel note : deleteNotes) {
            ContentUtils.delete(noteModelContentUri, note);
        }
    }

    /**
     * Always throws; shape lists must come from another provider.
     */
    @Override
    public List<NewShapeModel> loadShapeList(String documentUniqueId, Date fromDate, Date toDate, int limit) throws Exception {
        throw new Exception("can not load shape list from content provider");
    }

    /**
     * @return the database id of the note with the given unique id, or -1 if there is none.
     */
    @Override
    public long getNoteModelId(String uniqueId) {
        // No status filter, so notes with any status are found. This query is not wrapped in a try
        // block, so any exception from it propagates to the caller.
        NoteModel model = ContentUtils.querySingle(noteModelContentUri,
                NoteModel.class,
                OperatorGroup.clause().and(NoteModel_Table.uniqueId.eq(uniqueId)),
                null);
        return model == null ? -1 : model.getId();
    }

    /**
     * Uses the same filter as clearDeletedNote, so it lists exactly the rows that method would
     * remove. Failures give an empty list.
     */
    @Override
    public List<NoteModel> loadDeletedNoteList() {
        List<NoteModel> notes = new ArrayList<>();
        try {
            notes = ContentUtils.queryList(noteModelContentUri,
                    NoteModel.class,
                    loadDeleteNoteOperator(),
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notes;
    }

    @Override
    public void deleteNoteData(String documentId) {
        // Deletes every row with that unique id, whatever its status, directly through the
        // ContentResolver.
        OperatorGroup conditionGroup = OperatorGroup.clause().and(NoteModel_Table.uniqueId.eq(documentId));
        FlowManager.getContext().getContentResolver().delete(noteModelContentUri, conditionGroup.getQuery(), null);
    }

    /**
     * Keeps one history row per document: an existing row is reused and updated, and a new one is
     * created only for unseen documents. beforeSave runs on both paths before the write.
     */
    @Override
    public void addNoteAccessHistory(String documentId) {
        BaseNoteModel modelHistory = loadAccessHistory(documentId);
        if (modelHistory == null) {
            modelHistory = new NoteAccessHistory();
            ((NoteAccessHistory) modelHistory).setDocumentId(documentId);
        }
        modelHistory.beforeSave();
        if (modelHistory.hasValidId()) {
            ContentUtils.update(NoteAccessHistoryEndpoint.CONTENT_URI, modelHistory);
        } else {
            ContentUtils.insert(NoteAccessHistoryEndpoint.CONTENT_URI, modelHistory);
        }
    }

    /**
     * Removes every history row whose documentId matches; the notes themselves are untouched.
     */
    @Override
    public void removeNoteAccessHistory(String documentId) {
        OperatorGroup conditionGroup = OperatorGroup.clause().and(NoteAccessHistory_Table.documentId.eq(documentId));
        FlowManager.getContext().getContentResolver().delete(NoteAccessHistoryEndpoint.CONTENT_URI, conditionGroup.getQuery(), null);
    }

    /**
     * Null selection and arguments delete every access-history row.
     */
    @Override
    public void removeAllNoteAccessHistory() {
        FlowManager.getContext().getContentResolver().delete(NoteAccessHistoryEndpoint.CONTENT_URI, null, null);
    }

    /**
     * Null when the document has no history row; query exceptions are not caught here.
     */
    @Override
    public NoteAccessHistory loadAccessHistory(String documentId) {
        OperatorGroup conditionGroup = OperatorGroup.clause().and(NoteAccessHistory_Table.documentId.eq(documentId));
        return ContentUtils.querySingle(NoteAccessHistoryEndpoint.CONTENT_URI, NoteAccessHistory.class, conditionGroup, null);
    }

    /**
     * Newest entries first by updatedAt, with the limit appended to the order string. Unlike
     * loadNoteList, maxCount is appended without any check on its value.
     */
    @Override
    public List<NoteAccessHistory> loadAccessHistoryList(int maxCount) {
        OrderBy orderBy = OrderBy.fromProperty(NoteAccessHistory_Table.updatedAt).descending();
        String builderStr = orderBy.toString() + " LIMIT " + maxCount;
        return ContentUtils.queryList(NoteAccessHistoryEndpoint.CONTENT_URI,
                NoteAccessHistory.class,
                OperatorGroup.clause(),
                builderStr);
    }
}
