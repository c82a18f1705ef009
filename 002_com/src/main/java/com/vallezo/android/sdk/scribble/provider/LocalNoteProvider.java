/*
 * Answers NoteProviderBase with DBFlow queries on NoteModel, NewShapeModel, ConfigKeyValueItem and
 * NoteAccessHistory. Reads of current notes add status = 1 to their conditions, while the sync and
 * deleted-note reads leave that filter out or use loadDeleteNoteOperator. Writes of a whole model
 * first find the stored row by unique id or key, so that save() rewrites that row. saveNote,
 * moveNote and renameNote stamp times through beforeSave; the sync and except-date paths do not.
 * The methods called here but not defined here come from BaseNoteProvider.
 */
package com.vallezo.android.sdk.scribble.provider;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.vallezo.android.sdk.scribble.data.NewShapeModel;
import com.vallezo.android.sdk.scribble.data.NewShapeModel_Table;
import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.vallezo.android.sdk.scribble.data.ShapeDatabase;
import com.vallezo.android.sdk.scribble.data.model.ConfigKeyValueItem;
import com.vallezo.android.sdk.scribble.data.model.ConfigKeyValueItem_Table;
import com.vallezo.android.sdk.scribble.data.model.NoteAccessHistory;
import com.vallezo.android.sdk.scribble.data.model.NoteAccessHistory_Table;
import com.vallezo.android.sdk.utils.StringUtils;
import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.Date;
import java.util.List;

/**
 * The same note store as RemoteNoteProvider, read and written in the databases directly instead of
 * through the content providers.
 */
public class LocalNoteProvider extends BaseNoteProvider {

    /**
     * Base of the NoteModel reads here; callers add ordering, a limit, or querySingle.
     */
    private static Where<NoteModel> selectNotes(OperatorGroup conditionGroup) {
        return new Select().from(NoteModel.class).where(conditionGroup);
    }

    /**
     * Newest update first. It adds no status filter of its own, so the caller's group decides
     * which rows match.
     */
    @Override
    protected List<NoteModel> queryNotes(OperatorGroup conditionGroup) {
        return selectNotes(conditionGroup).orderBy(OrderBy.fromProperty(NoteModel_Table.updatedAt).descending()).queryList();
    }

    @Override
    public NoteModel loadNote(String noteUniqueId) {
        // With a null parent, isNotBlank is false and no parent condition is added.
        return loadNote(noteUniqueId, null);
    }

    @Override
    public NoteModel loadNote(String noteUnique, String parentUniqueId) {
        // A null or empty id returns null without running a query.
        if (StringUtils.isNullOrEmpty(noteUnique)) {
            return null;
        }
        // Only rows with status 1 match, the same filter used by the other current-note reads in
        // this class.
        OperatorGroup conditionGroup = OperatorGroup.clause().and(NoteModel_Table.uniqueId.eq(noteUnique)).
                and(NoteModel_Table.status.eq(1));
        // A blank parent id is ignored here rather than matched against a null parent, unlike
        // checkNoteNameRepeat.
        if (StringUtils.isNotBlank(parentUniqueId)) {
            conditionGroup.and(NoteModel_Table.parentUniqueId.eq(parentUniqueId));
        }
        // querySingle gives the first matching row, or null when none match.
        return selectNotes(conditionGroup).querySingle();
    }

    @Override
    public NoteModel loadNoteLibrary(String noteLibraryId) {
        if (StringUtils.isNullOrEmpty(noteLibraryId)) {
            return null;
        }
        // Type 0 is the value loadAllLibraryList also selects for libraries.
        return selectNotes(OperatorGroup.clause().and(NoteModel_Table.uniqueId.eq(noteLibraryId)).
                and(NoteModel_Table.status.eq(1)).and(NoteModel_Table.type.eq(0))).querySingle();
    }

    /**
     * Sorts and limits as RemoteNoteProvider does: libraries before documents, then in sortOrder.
     */
    @Override
    public List<NoteModel> loadNoteList(OperatorGroup conditionGroup, int sortType, int orderType, int limit) {
        // Changes the caller's group in place, so a group reused for a second call already carries
        // this condition.
        conditionGroup.and(NoteModel_Table.status.eq(1));
        OrderBy sortOrder = sortOrder(sortType, orderType);
        // Both ordering terms use localized collation, so text sort keys follow the device locale.
        Where<NoteModel> where = selectNotes(conditionGroup)
                .orderBy(OrderBy.fromProperty(NoteModel_Table.type).ascending().collate(Collate.LOCALIZED))
                .orderBy(sortOrder.collate(Collate.LOCALIZED));
        // A limit of zero or less adds no LIMIT clause and returns every match.
        if (limit > 0) {
            where.limit(limit);
        }
        return where.queryList();
    }

    @Override
    public List<NoteModel> loadAllNoteList() {
        // Rows without a unique id are left out.
        return selectNotes(OperatorGroup.clause().and(NoteModel_Table.status.eq(1)).
                and(NoteModel_Table.uniqueId.isNotNull())).queryList();
    }

    @Override
    public List<NoteModel> loadAllNoteListForSync() {
        // No status filter, so rows of every status are returned for sync.
        return selectNotes(OperatorGroup.clause().and(NoteModel_Table.uniqueId.isNotNull())).queryList();
    }

    @Override
    public long loadShapeListCount(OperatorGroup conditionGroup) {
        // Counts NewShapeModel rows, not notes, so the caller's group must be built from
        // NewShapeModel_Table columns.
        return new Select(Method.count()).from(NewShapeModel.class).where(conditionGroup).count();
    }

    @Override
    public List<NoteModel> loadAllDocList() {
        // Type 1 rows only, the counterpart of loadAllLibraryList's type 0.
        return selectNotes(OperatorGroup.clause().and(NoteModel_Table.type.eq(1)).
                and(NoteModel_Table.status.eq(1)).
                and(NoteModel_Table.uniqueId.isNotNull())).queryList();
    }

    @Override
    public List<NoteModel> loadAllLibraryList() {
        return selectNotes(OperatorGroup.clause().and(NoteModel_Table.type.eq(0)).
                and(NoteModel_Table.status.eq(1)).
                and(NoteModel_Table.uniqueId.isNotNull())).queryList();
    }

    @Override
    public boolean checkNoteNameLegality(String noteID, String noteName, String parentUniqueID, int noteType, boolean checkSameLevel, boolean checkSameType, boolean isModify) {
        // True when no current note with this title clashes. Example: renaming note A to "x" with
        // isModify set excludes A itself, so A never clashes with its own row.
        OperatorGroup conditionGroup = OperatorGroup.clause();
        conditionGroup.and(NoteModel_Table.status.eq(1)).and(NoteModel_Table.title.eq(noteName));
        // With checkSameLevel set, a blank parent means the root level, matched as parentUniqueId
        // IS NULL.
        if (checkSameLevel) {
            if (StringUtils.isNotBlank(parentUniqueID)) {
                conditionGroup.and(NoteModel_Table.parentUniqueId.eq(parentUniqueID));
            } else {
                conditionGroup.and(NoteModel_Table.parentUniqueId.isNull());
            }
        }
        // Only on modify: a new note has no stored row to exclude yet.
        if (isModify && noteID != null) {
            conditionGroup.and(NoteModel_Table.uniqueId.notEq(noteID));
        }
        if (checkSameType) {
            conditionGroup.and(NoteModel_Table.type.eq(noteType));
        }
        // Loads every match only to test whether there are none.
        return selectNotes(conditionGroup).queryList().size() == 0;
    }

    @Override
    public boolean checkNoteNameRepeat(@NonNull String parentUniqueID, @NonNull String name, int type) {
        // True when a duplicate exists, the opposite sense of checkNoteNameLegality.
        OperatorGroup conditionGroup = OperatorGroup.clause().and(NoteModel_Table.status.eq(1));
        // isNullOrEmpty is used here, while checkNoteNameLegality uses isNotBlank, so a
        // whitespace-only parent is matched literally here but treated as root there.
        if (StringUtils.isNullOrEmpty(parentUniqueID)) {
            conditionGroup.and(NoteModel_Table.parentUniqueId.isNull());
        } else {
            conditionGroup.and(NoteModel_Table.parentUniqueId.eq(parentUniqueID));
        }
        conditionGroup.and(NoteModel_Table.title.eq(name)).and(NoteModel_Table.type.eq(type));
        return selectNotes(conditionGroup).queryList().size() > 0;
    }

    @Override
    public boolean checkNoteNameRepeat(@NonNull String name, int type) {
        // Looks across the whole tree, under any parent.
        return selectNotes(OperatorGroup.clause().and(NoteModel_Table.status.eq(1)).
                and(NoteModel_Table.title.eq(name)).and(NoteModel_Table.type.eq(type))).queryList().size() > 0;
    }

    /**
     * Inserts without looking for a stored row of the same unique id, as RemoteNoteProvider does.
     */
    @Override
    public NoteModel createLibrary(String uniqueId, String parentUniqueId, String title) {
        // When the model comes back with a blank unique id, nothing is stored, but the unsaved
        // model is still returned.
        NoteModel library = NoteModel.createLibrary(uniqueId, parentUniqueId, title);
        if (StringUtils.isNotBlank(library.getUniqueId())) {
            library.beforeSave();
            library.save();
        }
        return library;
    }

    @Override
    public void updateNoteExceptDate(NoteModel noteModel) {
        // No beforeSave call, so the stored updatedAt is kept; rows without a unique id are
        // skipped.
        if (noteModel == null) {
            return;
        }
        if (StringUtils.isNotBlank(noteModel.getUniqueId())) {
            noteModel.update();
        }
    }

    @Override
    public void updateNoteEncryptionType(NoteModel noteModel) {
        // Only digest and encryptionType are written, matched by uniqueId through the raw SQLite
        // handle, so no other column and no timestamp changes.
        ContentValues contentValues = new ContentValues();
        contentValues.put(NoteModel_Table.digest.toString(), noteModel.getDigest());
        contentValues.put(NoteModel_Table.encryptionType.toString(), noteModel.getEncryptionType());
        // CONFLICT_NONE applies SQLite's default conflict handling, and the returned row count is
        // discarded.
        FlowManager.getDatabase(ShapeDatabase.class).getWritableDatabase().updateWithOnConflict("NoteModel", contentValues,
                NoteModel_Table.uniqueId.toString() + " = ?", new String[]{noteModel.getUniqueId()}, SQLiteDatabase.CONFLICT_NONE);
    }

    /**
     * Takes the stored row's id first, so the save updates that row instead of adding a second
     * one with the same unique id.
     */
    @Override
    public void saveNote(NoteModel noteModel) {
        // A null model or an empty unique id writes nothing.
        if (noteModel == null || StringUtils.isNullOrEmpty(noteModel.getUniqueId())) {
            return;
        }
        ensureId(noteModel);
        // saveSyncNote does the same steps without this call, so a synced note keeps the times it
        // arrived with.
        noteModel.beforeSave();
        noteModel.save();
    }

    @Override
    public void saveSyncNote(NoteModel noteModel) {
        if (noteModel == null || StringUtils.isNullOrEmpty(noteModel.getUniqueId())) {
            return;
        }
        ensureId(noteModel);
        noteModel.save();
    }

    @Override
    public boolean moveNote(String noteUniqueId, String parentUniqueId) {
        // Only notes with status 1 are found, so moving a note of any other status returns false.
        NoteModel note = loadNote(noteUniqueId);
        if (note == null) {
            return false;
        }
        // A null parent places the note at the root level, where the parent-is-null checks find
        // it.
        note.setParentUniqueId(parentUniqueId);
        note.beforeSave();
        note.update();
        return true;
    }

    @Override
    public void renameNote(String noteUniqueId, String title) {
        // Does nothing when no current note has this id. Name clashes are not checked here.
        NoteModel note = loadNote(noteUniqueId);
        if (note == null) {
            return;
        }
        note.setTitle(title);
        note.beforeSave();
        note.update();
    }

    @Override
    public void addConfigItem(ConfigKeyValueItem item) {
        // Upsert by key: a stored row's id is copied so that update() rewrites it; otherwise
        // save() adds a new row. item.key is read, so item must be non-null.
        ConfigKeyValueItem existedItem = loadConfigItem(item.key);
        if (existedItem != null && existedItem.hasValidId()) {
            item.setId(existedItem.getId());
            item.update();
        } else {
            item.save();
        }
    }

    @Override
    public ConfigKeyValueItem loadConfigItem(String key) {
        // The first row with this key, or null.
        return new Select().from(ConfigKeyValueItem.class).where(ConfigKeyValueItem_Table.key.eq(key)).querySingle();
    }

    @Override
    public void clearDeletedNote() {
        // One DELETE per note, by row id. Only NoteModel rows are removed by this method.
        for (NoteModel note : loadNoteList(loadDeleteNoteOperator())) {
            new Delete().from(NoteModel.class).where(NoteModel_Table.id.eq(note.getId())).execute();
        }
    }

    /**
     * The document's shapes updated from fromDate to toDate, both bounds included and either one
     * left open when null, oldest first. A limit of zero or less returns them all.
     */
    @Override
    public List<NewShapeModel> loadShapeList(String documentUniqueId, Date fromDate, Date toDate, int limit) {
        // Example: a fromDate of 10:00, a toDate of 11:00 and a limit of 5 give the five oldest
        // shapes updated within that hour.
        Where<NewShapeModel> where = new Select().from(NewShapeModel.class)
                .where(NewShapeModel_Table.documentUniqueId.eq(documentUniqueId))
                .orderBy(NewShapeModel_Table.updatedAt, true);
        if (fromDate != null) {
            where.and(NewShapeModel_Table.updatedAt.greaterThanOrEq(fromDate));
        }
        if (toDate != null) {
            where.and(NewShapeModel_Table.updatedAt.lessThanOrEq(toDate));
        }
        if (limit > 0) {
            where.limit(limit);
        }
        return where.queryList();
    }

    @Override
    public long getNoteModelId(String uniqueId) {
        // Matches rows of any status and returns -1 when none exists.
        NoteModel model = selectNotes(OperatorGroup.clause().and(NoteModel_Table.uniqueId.eq(uniqueId))).querySingle();
        return model == null ? -1 : model.getId();
    }

    @Override
    public List<NoteModel> loadDeletedNoteList() {
        // Uses the same condition that clearDeletedNote deletes by.
        return selectNotes(loadDeleteNoteOperator()).queryList();
    }

    @Override
    public void deleteNoteData(String documentId) {
        // Removes the note row with this unique id whatever its status.
        new Delete().from(NoteModel.class).where(NoteModel_Table.uniqueId.eq(documentId)).execute();
    }

    @Override
    public void addNoteAccessHistory(String documentId) {
        // Reusing the stored row keeps one row per document. Opening a document twice keeps the
        // first createdAt and moves updatedAt to the second open, which is the time
        // loadAccessHistoryList sorts by.
        NoteAccessHistory history = loadAccessHistory(documentId);
        if (history == null) {
            history = new NoteAccessHistory();
            history.setDocumentId(documentId);
        }
        history.beforeSave();
        history.save();
    }

    @Override
    public void removeNoteAccessHistory(String documentId) {
        new Delete().from(NoteAccessHistory.class).where(NoteAccessHistory_Table.documentId.eq(documentId)).execute();
    }

    @Override
    public void removeAllNoteAccessHistory() {
        // Empties the whole table.
        new Delete().from(NoteAccessHistory.class).execute();
    }

    @Override
    public NoteAccessHistory loadAccessHistory(String documentId) {
        return new Select().from(NoteAccessHistory.class).where(NoteAccessHistory_Table.documentId.eq(documentId)).querySingle();
    }

    @Override
    public List<NoteAccessHistory> loadAccessHistoryList(int maxCount) {
        // An empty where() selects every row; the newest are first and maxCount caps the count.
        return new Select().from(NoteAccessHistory.class).where()
                .orderBy(NoteAccessHistory_Table.updatedAt, false)
                .limit(maxCount)
                .queryList();
    }
}
