/*
 * Keeps a tree of notes in which type 0 notes (libraries) hold type 1 notes (documents) and other
 * libraries through parentUniqueId. It answers tree questions over it: ancestor checks, breadcrumb
 * paths, title search, listings and soft removal. Storage is left to subclasses, and the methods
 * here reach it only through abstract calls such as loadNote, saveNote, saveSyncNote, queryNotes
 * and the four-argument loadNoteList. Walking up the tree loads one note per level, and walking
 * down issues one queryNotes call per library. Live rows carry status 1, and removal only sets
 * status 0 and saves.
 */
package com.vallezo.android.sdk.scribble.provider;

import android.content.Context;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.scribble.data.AscDescOrder;
import com.vallezo.android.sdk.scribble.data.NoteModel;
import com.vallezo.android.sdk.scribble.data.NoteModel_Table;
import com.vallezo.android.sdk.scribble.data.SortBy;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.StringUtils;
import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class BaseNoteProvider implements NoteProviderBase {

    /**
     * Matches status 0, which removeNote sets, or status 2, which nothing in this class sets.
     */
    @Override
    public OperatorGroup loadDeleteNoteOperator() {
        return OperatorGroup.clause().or(NoteModel_Table.status.eq(0)).or(NoteModel_Table.status.eq(2));
    }

    @Override
    public boolean isChildLibrary(Context context, String childId, String parentId) {
        // Both ids must resolve, and the candidate parent must not be a document. The walk then
        // climbs parent links until it meets parentId (true) or a blank parent or missing note
        // (false). The chain has to end that way, because a cycle in parent ids would keep the
        // loop running.
        NoteModel childNote = loadNote(childId);
        NoteModel parentNote = loadNote(parentId);
        if (parentNote != null && childNote != null && !parentNote.isDocument()) {
            while (childNote != null) {
                if (StringUtils.isNotBlank(childNote.getParentUniqueId())) {
                    if (childNote.getParentUniqueId().equals(parentId)) {
                        return true;
                    } else {
                        childNote = loadNote(childNote.getParentUniqueId());
                    }
                } else {
                    break;
                }
            }
        }
        return false;
    }

    @Override
    public String getNoteAbsolutePath(Context context, String id, final String levelDivider) {
        if (StringUtils.isNullOrEmpty(id)) {
            return null;
        }
        // Returns null when the id is empty or unknown. Otherwise the walk collects titles
        // leaf-first and stops when the parent lookup gives null or a note with a blank uniqueId.
        NoteModel note = loadNote(id);
        if (note == null) {
            return null;
        }
        // Starting empty means the result always begins with the divider. A note "B" inside
        // library "A" with divider "/" gives "/A/B".
        String path = "";
        ArrayList<String> titleList = new ArrayList<>();
        do {
            titleList.add(note.getTitle());
            note = loadNote(note.getParentUniqueId());
        } while (note != null && StringUtils.isNotBlank(note.getUniqueId()));
        // The titles were gathered from the leaf upward, so they are reversed to read from root to
        // leaf.
        Collections.reverse(titleList);
        StringBuilder pathBuilder = new StringBuilder(path);
        for (String title : titleList) {
            pathBuilder.append(levelDivider).append(title);
        }
        return pathBuilder.toString();
    }

    /**
     * The ordering that loadNoteList applies after libraries-first.
     */
    protected static OrderBy sortOrder(int sortType, int orderType) {
        OrderBy sortOrder;
        // Any sortType other than CREATED_AT or TITLE falls back to updatedAt.
        switch (sortType) {
            case SortBy.CREATED_AT:
                sortOrder = OrderBy.fromProperty(NoteModel_Table.createdAt);
                break;
            case SortBy.TITLE:
                sortOrder = OrderBy.fromProperty(NoteModel_Table.title);
                break;
            default:
                sortOrder = OrderBy.fromProperty(NoteModel_Table.updatedAt);
                break;
        }
        // Any orderType other than ASC gives descending order.
        if (orderType == AscDescOrder.ASC) {
            sortOrder.ascending();
        } else {
            sortOrder.descending();
        }
        return sortOrder;
    }

    /**
     * Notes matching the condition, newest-updated first.
     */
    protected abstract List<NoteModel> queryNotes(OperatorGroup conditionGroup);

    /**
     * get note by title, recursing into libraries under the given parent
     */
    private List<NoteModel> searchNotesByTitle(List<NoteModel> conditionNotes, String noteTitle, String parentUniqueId) {
        if (conditionNotes == null) {
            conditionNotes = new ArrayList<>();
        }

        OperatorGroup conditionGroup = OperatorGroup.clause();

        conditionGroup.and(NoteModel_Table.status.eq(1));
        // With no parent, one flat query matches live notes of any type by title. A list passed in
        // is then ignored and a fresh result is returned.
        if (StringUtils.isNullOrEmpty(parentUniqueId)) {
            conditionGroup.and(NoteModel_Table.title.like(noteTitle).collate(Collate.NOCASE));
            return queryNotes(conditionGroup);
        }
        // Libraries (type 0) are fetched even when their titles do not match, so the search can
        // descend into them. Documents get here only through the case-insensitive LIKE on the
        // title.
        conditionGroup.and(NoteModel_Table.parentUniqueId.eq(parentUniqueId)).and
                (OperatorGroup.clause().and(NoteModel_Table.title.like(noteTitle).collate(Collate.NOCASE)).
                                or(NoteModel_Table.type.eq(0)));

        List<NoteModel> searchList = queryNotes(conditionGroup);

        if (CollectionUtils.isNullOrEmpty(searchList)) {
            return conditionNotes;
        }

        for (NoteModel noteModel : searchList) {
            if (noteModel.getType() == 0) {
                // A library's title is checked again in Java because it may have been fetched only
                // for descent. The % wildcards are stripped and a case-insensitive substring test
                // is used, so "%plan%" becomes "plan" and matches "Project Plans".
                if (noteModel.getTitle().toLowerCase().contains(noteTitle.replace("%", "").toLowerCase())) {
                    conditionNotes.add(noteModel);
                }
                // Adds to the same list, costing one more query for each library found.
                searchNotesByTitle(conditionNotes, noteTitle, noteModel.getUniqueId());
            } else if (noteModel.getType() == 1) {
                conditionNotes.add(noteModel);
            }
        }
        return conditionNotes;
    }

    /**
     * Recursively get all note items under the current library
     */
    private List<NoteModel> collectChildNotes(List<NoteModel> conditionNotes, String parentUniqueId) {
        if (conditionNotes == null) {
            conditionNotes = new ArrayList<>();
        }

        OperatorGroup conditionGroup = OperatorGroup.clause();
        // Only live children with a unique id are listed. Libraries are never added themselves;
        // only documents at any depth under parentUniqueId are collected.
        conditionGroup.and(NoteModel_Table.parentUniqueId.eq(parentUniqueId)).
                and(NoteModel_Table.status.eq(1)).
                and(NoteModel_Table.uniqueId.isNotNull());
        List<NoteModel> modelList = queryNotes(conditionGroup);

        if (CollectionUtils.isNullOrEmpty(modelList)) {
            return conditionNotes;
        }

        for (NoteModel noteModel : modelList) {
            if (noteModel.getType() == 0) {
                collectChildNotes(conditionNotes, noteModel.getUniqueId());
            } else if (noteModel.getType() == 1) {
                conditionNotes.add(noteModel);
            }
        }
        return conditionNotes;
    }

    @Override
    public boolean noteExist(String noteUniqueId) {
        return loadNote(noteUniqueId) != null;
    }

    @Override
    public List<NoteModel> loadNoteList(String parentUniqueID) {
        // By default the list is sorted by creation time, newest first.
        return loadNoteList(parentUniqueID, SortBy.CREATED_AT, AscDescOrder.DESC);
    }

    @Override
    public List<NoteModel> loadNoteList(String parentUniqueID, int sortType, int orderType) {
        OperatorGroup conditionGroup = OperatorGroup.clause();
        // A null or empty parent means root, which matches only rows whose parentUniqueId IS NULL.
        // A row stored with an empty-string parent is not listed as root.
        if (StringUtils.isNullOrEmpty(parentUniqueID)) {
            conditionGroup.and(NoteModel_Table.parentUniqueId.isNull());
        } else {
            conditionGroup.and(NoteModel_Table.parentUniqueId.eq(parentUniqueID));
        }
        return loadNoteList(conditionGroup, sortType, orderType);
    }

    @Override
    public List<NoteModel> loadNoteList(OperatorGroup conditionGroup) {
        return loadNoteList(conditionGroup, SortBy.CREATED_AT, AscDescOrder.DESC);
    }

    @Override
    public List<NoteModel> loadNoteList(OperatorGroup conditionGroup, int sortType, int orderType) {
        // Passes -1 as the limit to the four-argument overload.
        return loadNoteList(conditionGroup, sortType, orderType, -1);
    }

    @Override
    public List<NoteModel> loadRecentNotes(int limitCount) {
        // Lists only live documents, most recently updated first, with limitCount passed as the
        // limit.
        OperatorGroup conditionGroup = OperatorGroup.clause().and(NoteModel_Table.type.eq(1)).
                and(NoteModel_Table.status.eq(1));
        return loadNoteList(conditionGroup, SortBy.UPDATED_AT, AscDescOrder.DESC, limitCount);
    }

    @Override
    public boolean isChildLibrary(String checkId, String checkParentId) {
        // Walks up from checkId and returns true when checkParentId is any ancestor, not only the
        // direct parent. Each step costs one query. The walk stops at a note with no
        // parent or at an ancestor that is not live.
        NoteModel currentLibrary = loadNote(checkId);
        NoteModel parentLibrary = loadNote(checkParentId);
        // Only a note that exists and is not a document can count as an ancestor library.
        if (parentLibrary == null || currentLibrary == null || parentLibrary.isDocument()) {
            return false;
        }
        while (currentLibrary != null && StringUtils.isNotBlank(currentLibrary.getParentUniqueId())) {
            if (currentLibrary.getParentUniqueId().equals(checkParentId)) {
                return true;
            } else {
                currentLibrary = loadNote(currentLibrary.getParentUniqueId());
            }
        }
        return false;
    }

    @Override
    public NoteModel createNote(String uniqueId, String parentUniqueId, String title) {
        // The note is saved before it is returned, and the returned object is the same one that
        // was passed to saveNote.
        NoteModel newNote = NoteModel.createNote(uniqueId, parentUniqueId, title);
        saveNote(newNote);
        return newNote;
    }

    @Override
    public boolean removeNote(@Nullable NoteModel noteModel) {
        if (noteModel == null) {
            return false;
        }
        // Soft delete: the row is kept with status 0, which loadDeleteNoteOperator matches.
        noteModel.setStatus(0);
        saveNote(noteModel);
        return true;
    }

    @Override
    public NoteModel removeNote(String noteUniqueId) {
        // An unknown id gives null and nothing is saved. Otherwise the returned note already
        // carries status 0.
        NoteModel note = loadNote(noteUniqueId);
        removeNote(note);
        return note;
    }

    @Override
    public boolean removeNoteList(List<NoteModel> notes) {
        // Returns false only for a null list. An empty list returns true, and null elements are
        // skipped quietly because removeNote(null) just returns false.
        if (notes == null) {
            return false;
        }
        for (NoteModel note : notes) {
            removeNote(note);
        }
        return true;
    }

    @Override
    public List<NoteModel> noteSearchByTitle(String queryValue, String parentUniqueId) {
        // Starts with no accumulator, so the search creates its own list.
        return searchNotesByTitle(null, queryValue, parentUniqueId);
    }

    @Override
    public List<NoteModel> noteSearchLibrary(String parentUniqueID) {
        // An empty parent returns every document from loadAllDocList. Otherwise only documents at
        // any depth below the library are returned, without the libraries themselves.
        if (StringUtils.isNullOrEmpty(parentUniqueID)) {
            return loadAllDocList();
        }
        return collectChildNotes(null, parentUniqueID);
    }

    @Override
    public boolean hasNoteData() {
        // True when at least one live note with a unique id is found. False when there is none,
        // or when the query failed.
        return !CollectionUtils.isNullOrEmpty(loadAllNoteList());
    }

    @Override
    public void updateCloudNoteSize(String noteID, long cloudNoteSize) {
        NoteModel noteModel = loadNote(noteID);
        // Nothing is saved when the note is missing or the size is unchanged. Changes go through
        // saveSyncNote instead of saveNote.
        if (noteModel == null || noteModel.getCloudNoteSize() == cloudNoteSize) {
            return;
        }
        noteModel.setCloudNoteSize(cloudNoteSize);
        saveSyncNote(noteModel);
    }

    @Override
    public void updateCommitId(String bookId, String commitId) {
        NoteModel model = loadNote(bookId);
        if (model == null) {
            return;
        }
        // safelyEquals lets either commit id be null. An equal value skips the save.
        if (StringUtils.safelyEquals(model.getCommitId(), commitId)) {
            return;
        }
        model.setCommitId(commitId);
        saveSyncNote(model);
    }

    @Override
    public void updateEmbeddedAt(String bookId, Date embeddedAt) {
        NoteModel model = loadNote(bookId);
        if (model == null) {
            return;
        }
        // Unlike the other update methods, this one saves even when the value has not changed.
        model.setEmbeddedAt(embeddedAt);
        saveSyncNote(model);
    }

    @Override
    @Nullable
    public Date getEmbeddedAt(String bookId) {
        // Returns null both for an unknown note and for a note with no embeddedAt.
        NoteModel model = loadNote(bookId);
        if (model == null) {
            return null;
        }
        return model.getEmbeddedAt();
    }

    /**
     * Sets the note's database id from the stored row with the same unique id.
     */
    @Override
    public void ensureId(NoteModel noteModel) {
        // Reads noteModel's uniqueId, so noteModel itself must not be null.
        noteModel.setId(getNoteModelId(noteModel.getUniqueId()));
    }
}
