/*
 * Private static helpers at the top turn an OperatorGroup into SQL where text and run raw queries,
 * deletes and updates through DBFlow, loading rows through each model's ModelAdapter. The public
 * methods build conditions over the generated _Table columns and either call those helpers or call
 * a model's own save or update. Metadata writes pass through isPathInvalid, so records with no
 * native path are not inserted. Some writes look a row up first: saveMetadata and
 * saveDocumentOptions find an existing row by hash tag or path, and saveThumbnailBitmap writes a
 * file and then calls saveThumbnailEntry, which reuses a matching row's id. The class keeps no
 * fields.
 */
package com.vallezo.android.sdk.data.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.vallezo.android.sdk.data.QueryArgs;
import com.vallezo.android.sdk.data.QueryResult;
import com.vallezo.android.sdk.data.compatability.OnyxThumbnail;
import com.vallezo.android.sdk.data.db.LibraryDatabase;
import com.vallezo.android.sdk.data.model.Annotation;
import com.vallezo.android.sdk.data.model.Annotation_Table;
import com.vallezo.android.sdk.data.model.BaseData;
import com.vallezo.android.sdk.data.model.BookAnnotationCount;
import com.vallezo.android.sdk.data.model.Bookmark;
import com.vallezo.android.sdk.data.model.Bookmark_Table;
import com.vallezo.android.sdk.data.model.Library;
import com.vallezo.android.sdk.data.model.Library_Table;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.data.model.MetadataCollection;
import com.vallezo.android.sdk.data.model.MetadataCollection_Table;
import com.vallezo.android.sdk.data.model.Metadata_Table;
import com.vallezo.android.sdk.data.model.Tag;
import com.vallezo.android.sdk.data.model.TagAnnotation;
import com.vallezo.android.sdk.data.model.TagAnnotation_Table;
import com.vallezo.android.sdk.data.model.Tag_Table;
import com.vallezo.android.sdk.data.model.Thumbnail;
import com.vallezo.android.sdk.data.model.Thumbnail_Table;
import com.vallezo.android.sdk.data.model.statistics.BookMetadataBean;
import com.vallezo.android.sdk.data.utils.MetadataUtils;
import com.vallezo.android.sdk.data.utils.QueryBuilder;
import com.vallezo.android.sdk.data.utils.RemoteProviderUtils;
import com.vallezo.android.sdk.data.utils.StatisticsBasicDataUtils;
import com.vallezo.android.sdk.utils.BitmapUtils;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.Debug;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.StringUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * DataProviderBase over the SDK's own LibraryDatabase, read and written directly.
 */
public class LocalDataProvider implements DataProviderBase {

    /**
     * Asks FlowManager for the writable LibraryDatabase on every call; reads go through the same
     * writable handle as writes.
     */
    private static DatabaseWrapper database() {
        return FlowManager.getDatabase(LibraryDatabase.class).getWritableDatabase();
    }

    private static String table(Class<?> modelClass) {
        return FlowManager.getModelAdapter(modelClass).getTableName();
    }

    /**
     * A null condition becomes a null where clause, which matches every row. So delete with a null
     * condition empties a table, and an update with no condition changes every row.
     */
    private static String where(OperatorGroup condition) {
        return condition == null ? null : condition.getQuery();
    }

    /**
     * An empty columns list becomes a null projection, meaning all columns. Condition values are
     * already inside the where text, so no selection args are passed. orderBy goes in as raw ORDER
     * BY text, which is how callers append LIMIT and OFFSET. Each row loads into a new adapter
     * instance, and the cursor is closed in finally even if loading throws.
     */
    private static <T> List<T> queryList(Class<T> modelClass, OperatorGroup condition, String orderBy, String... columns) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(modelClass);
        List<T> list = new ArrayList<>();
        FlowCursor cursor = database().query(adapter.getTableName(), columns.length == 0 ? null : columns,
                where(condition), null, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Loads every matching row and keeps the first, so with no orderBy the row picked among
     * several matches is whatever the cursor returns first.
     */
    private static <T> T querySingle(Class<T> modelClass, OperatorGroup condition, String orderBy) {
        List<T> list = queryList(modelClass, condition, orderBy);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Counts by running the full select and reading the cursor's row count rather than a COUNT(*)
     * query; the projection only narrows which columns are fetched.
     */
    private static long count(Class<?> modelClass, OperatorGroup condition, String... columns) {
        FlowCursor cursor = database().query(table(modelClass), columns.length == 0 ? null : columns,
                where(condition), null, null, null, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the number of rows deleted.
     */
    private static int delete(Class<?> modelClass, OperatorGroup condition) {
        return database().delete(table(modelClass), where(condition), null);
    }

    /**
     * Deletes by the adapter's primary-key clause, so the model must carry its primary key; its
     * other fields play no part.
     */
    @SuppressWarnings("unchecked")
    private static <T> int delete(T model) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter((Class<T>) model.getClass());
        return database().delete(adapter.getTableName(), adapter.getPrimaryConditionClause(model).getQuery(), null);
    }

    private static int update(Class<?> modelClass, ContentValues values, String where, String[] args) {
        // CONFLICT_ABORT makes a constraint violation abort the statement; the rows-changed count
        // is cast to int.
        return (int) database().updateWithOnConflict(table(modelClass), values, where, args, SQLiteDatabase.CONFLICT_ABORT);
    }

    /**
     * Writes each operator's column with its value's toString text, keeping null as null. If two
     * operators name one column, the later value wins, because ContentValues.put replaces.
     * Example: an operator on column c with value 1 puts c="1".
     */
    private static void update(Class<?> modelClass, OperatorGroup condition, SQLOperator... operators) {
        ContentValues values = new ContentValues();
        for (SQLOperator operator : operators) {
            values.put(operator.columnName(), operator.value() == null ? null : operator.value().toString());
        }
        update(modelClass, values, where(condition), null);
    }

    /**
     * Logs an IllegalArgumentException through Debug.e instead of throwing, so callers just skip
     * the write.
     */
    private boolean isPathInvalid(Metadata metadata) {
        if (metadata.hasValidPath()) {
            return false;
        }
        Debug.e(new IllegalArgumentException("saveMetadata error , file absolute path is empty"));
        return true;
    }

    @Override
    public void clearMetadata() {
        delete(Metadata.class, null);
    }

    @Override
    public Metadata findMetadataByIdString(Context context, String idString) {
        // Single-record lookups here pass their result through MetadataUtils.ensureObject; callers
        // such as saveMetadata then test hasValidId on it to tell a stored record from none.
        return MetadataUtils.ensureObject(querySingle(Metadata.class,
                OperatorGroup.clause().and(Metadata_Table.idString.eq(idString)), null));
    }

    /**
     * Not part of DataProviderBase; matches cloudId exactly.
     */
    public Metadata findMetadataByCloudId(String cloudId) {
        return MetadataUtils.ensureObject(querySingle(Metadata.class,
                OperatorGroup.clause().and(Metadata_Table.cloudId.eq(cloudId)), null));
    }

    @Override
    public Metadata findMetadataByPath(Context context, String absolutePath) {
        return MetadataUtils.ensureObject(querySingle(Metadata.class,
                OperatorGroup.clause().and(Metadata_Table.nativeAbsolutePath.eq(absolutePath)), null));
    }

    /**
     * Upserts keyed on hash tag or path. beforeSave runs first, then the lookup, which computes
     * the file's hash from nativeAbsolutePath when hashTag is empty. A match gives its id to this
     * record so that update writes over that row, and that branch does not check the path. With no
     * match, a record without a path is logged and not stored; otherwise it is inserted.
     */
    @Override
    public void saveMetadata(Context context, Metadata metadata) {
        metadata.beforeSave();
        Metadata findMeta = findMetadataByHashTag(context, metadata.getNativeAbsolutePath(), metadata.getHashTag());
        if (findMeta.hasValidId()) {
            metadata.setId(findMeta.getId());
            metadata.update();
            return;
        }
        if (!isPathInvalid(metadata)) {
            metadata.save();
        }
    }

    /**
     * Unlike saveMetadata, no existing row is looked up first; the record is saved as given once
     * its path checks out.
     */
    @Override
    public void insertMetadata(Context context, Metadata metadata) {
        if (isPathInvalid(metadata)) {
            return;
        }
        metadata.save();
    }

    /**
     * Checks the path before beforeSave and update, and update writes the row with this record's
     * own id.
     */
    @Override
    public void updateMetadata(Context context, Metadata metadata) {
        if (isPathInvalid(metadata)) {
            return;
        }
        metadata.beforeSave();
        metadata.update();
    }

    @Override
    public void updateMetadata(Context context, ContentValues values, String where, String[] selectionArgs) {
        // Passes caller-built where text and selection args straight through, with CONFLICT_ABORT.
        update(Metadata.class, values, where, selectionArgs);
    }

    @Override
    public QueryResult<Metadata> findMetadataResultByQueryArgs(Context context, QueryArgs queryArgs) {
        // The list query uses the order text with its limit and offset, while count gets only the
        // condition and projection, so count is the total number of matches. Example: with LIMIT
        // 20 OFFSET 40 over 45 matching rows, list holds 5 and count is 45.
        QueryResult<Metadata> queryResult = new QueryResult<>();
        queryResult.list = findMetadataByQueryArgs(context, queryArgs);
        queryResult.count = count(context, queryArgs);
        return queryResult;
    }

    @Override
    public List<Metadata> findMetadataByQueryArgs(Context context, QueryArgs queryArgs) {
        return queryList(Metadata.class, queryArgs.conditionGroup, queryArgs.getOrderByQueryWithLimitOffset(),
                queryArgs.getProjectionSet());
    }

    /**
     * Either column can match: a row with the same hash tag or the same path qualifies, and when
     * two different rows match, querySingle keeps whichever comes first. An empty hashTag is
     * replaced by FileUtils.computeMD5 of the file. Any exception, such as from a null path, is
     * logged and the result is MetadataUtils.ensureObject(null).
     */
    @Override
    public Metadata findMetadataByHashTag(Context context, String absolutePath, String hashTag) {
        Metadata metadata = null;
        try {
            if (StringUtils.isNullOrEmpty(hashTag)) {
                hashTag = FileUtils.computeMD5(new File(absolutePath));
            }
            metadata = querySingle(Metadata.class, OperatorGroup.clause()
                    .or(Metadata_Table.hashTag.eq(hashTag))
                    .or(Metadata_Table.nativeAbsolutePath.eq(absolutePath)), null);
        } catch (Exception e) {
            Debug.e(e);
        }
        return MetadataUtils.ensureObject(metadata);
    }

    @Override
    public Metadata findMetadataByHashTag(Context context, String hashTag) {
        // An empty hashTag returns a new unsaved Metadata without querying.
        if (StringUtils.isNullOrEmpty(hashTag)) {
            return new Metadata();
        }
        return MetadataUtils.ensureObject(querySingle(Metadata.class,
                OperatorGroup.clause().and(Metadata_Table.hashTag.eq(hashTag)), null));
    }

    @Override
    public long count(Context context, QueryArgs queryArgs) {
        // Counts Metadata rows with the condition and projection of queryArgs, ignoring its order,
        // limit and offset.
        return count(Metadata.class, queryArgs.conditionGroup, queryArgs.getProjectionSet());
    }

    @Override
    public void removeMetadata(Context context, Metadata metadata) {
        delete(metadata);
    }

    /**
     * Looks the document up by md5 or path and sets its options JSON. A new record is filled from
     * the file by getBasicMetadataFromFile, given md5 as its hash tag, then saved. A found one
     * gets beforeSave and update. Any exception is logged and returns false.
     */
    @Override
    public boolean saveDocumentOptions(Context context, String absolutePath, String md5, String jsonOption) {
        try {
            Metadata metadata = findMetadataByHashTag(context, absolutePath, md5);
            metadata.setExtraAttributes(jsonOption);
            if (!metadata.hasValidId()) {
                Metadata.getBasicMetadataFromFile(metadata, new File(absolutePath));
                metadata.setHashTag(md5);
                metadata.save();
            } else {
                metadata.beforeSave();
                metadata.update();
            }
            return true;
        } catch (Exception e) {
            Debug.e(e);
        }
        return false;
    }

    /**
     * Annotation rows hold the document's association id in idString, the value
     * Metadata.getAssociationId returns. orderBy must be non-null here and in the other
     * annotation, tag-annotation and bookmark list queries, since getQuery is called on it.
     */
    @Override
    public List<Annotation> loadAnnotations(String application, String associationId, int pageNumber, OrderBy orderBy) {
        return queryList(Annotation.class, OperatorGroup.clause()
                .and(Annotation_Table.idString.eq(associationId))
                .and(Annotation_Table.pageNumber.eq(pageNumber)), orderBy.getQuery());
    }

    @Override
    public List<Annotation> loadAnnotations(String application, String associationId, OrderBy orderBy) {
        return queryList(Annotation.class, OperatorGroup.clause()
                .and(Annotation_Table.idString.eq(associationId)), orderBy.getQuery());
    }

    @Override
    public List<Annotation> loadAnnotationsByNote(String idString, String noteKey, OrderBy orderBy) {
        // Wrapping noteKey in % lets the LIKE match it anywhere, and any % or _ inside noteKey
        // acts as a wildcard. The nested group keeps note OR quote in parentheses under the
        // idString AND. Example: the key tea matches a note reading steam.
        String pattern = TextUtils.concat("%", noteKey, "%").toString();
        return queryList(Annotation.class, OperatorGroup.clause()
                .and(Annotation_Table.idString.eq(idString))
                .and(OperatorGroup.clause().orAll(Annotation_Table.note.like(pattern),
                        Annotation_Table.quote.like(pattern))), orderBy.getQuery());
    }

    @Override
    public long getAnnotationCount() {
        // A null condition counts every annotation of every document.
        return count(Annotation.class, null);
    }

    @Override
    public List<BookAnnotationCount> getBookAnnotationCount(OrderBy orderBy) {
        // Groups annotations by idString to get one row per document with its count. updatedAt is
        // a bare column in the aggregate, so SQLite takes it from one row of each group, not
        // necessarily the latest. The cursor goes to
        // RemoteProviderUtils.converToBookAnnotationCount and is not closed in this method.
        FlowCursor cursor = database().query(table(Annotation.class),
                new String[]{"idString", "updatedAt", "COUNT(*) AS count"},
                null, null, "idString", null, orderBy.getQuery());
        return RemoteProviderUtils.converToBookAnnotationCount(cursor);
    }

    @Override
    public void addAnnotation(Annotation annotation) {
        annotation.save();
    }

    @Override
    public void updateAnnotation(Annotation annotation) {
        // As in the other update methods here, beforeSave runs right before update.
        annotation.beforeSave();
        annotation.update();
    }

    @Override
    public void deleteAnnotation(Annotation annotation) {
        delete(annotation);
    }

    @Override
    public List<Tag> loadTags(String idString) {
        return queryList(Tag.class, OperatorGroup.clause().and(Tag_Table.idString.eq(idString)), null);
    }

    @Override
    public List<Tag> loadTags() {
        // With no argument, or with a null condition in the next form, every tag is returned.
        return queryList(Tag.class, null, null);
    }

    @Override
    public List<Tag> loadTags(OperatorGroup conditionGroup) {
        return queryList(Tag.class, conditionGroup, null);
    }

    @Override
    public boolean checkTagNameDuplicate(String tagName) {
        // Matches the name exactly across all tags, whatever their parent.
        return querySingle(Tag.class, OperatorGroup.clause().and(Tag_Table.name.eq(tagName)), null) != null;
    }

    @Override
    public boolean addTag(Tag tag) {
        tag.save();
        return true;
    }

    /**
     * Removes the tag, every tag below it, and their tag annotations.
     */
    @Override
    public boolean deleteTag(Tag tag) {
        // parentPath LIKE path% takes every tag whose parent path begins with this tag's path, at
        // any depth, and the OR adds the tag itself by id. TagAnnotation rows go by the same
        // prefix on tagPath, which also covers the tag's own path. The method returns true however
        // many rows were removed.
        delete(Tag.class, OperatorGroup.clause()
                .and(Tag_Table.parentPath.like(tag.getPath() + "%"))
                .or(Tag_Table.id.eq(tag.getId())));
        delete(TagAnnotation.class, OperatorGroup.clause().and(TagAnnotation_Table.tagPath.like(tag.getPath() + "%")));
        return true;
    }

    @Override
    public boolean updateTag(Tag tag) {
        tag.beforeSave();
        tag.update();
        return true;
    }

    @Override
    public boolean updateTagStyle(Tag tag, String tagStyleName) {
        // Selects the same tags as deleteTag and updates each one separately with no transaction,
        // so a failure partway leaves the earlier ones restyled.
        List<Tag> tags = loadTags(OperatorGroup.clause()
                .and(Tag_Table.parentPath.like(tag.getPath() + "%"))
                .or(Tag_Table.id.eq(tag.getId())));
        for (Tag tagInfo : tags) {
            tagInfo.setTagStyleName(tagStyleName);
            updateTag(tagInfo);
        }
        return true;
    }

    @Override
    public List<TagAnnotation> loadTagAnnotations(OperatorGroup conditionGroup) {
        // A null condition returns every tag annotation.
        return queryList(TagAnnotation.class, conditionGroup, null);
    }

    @Override
    public List<TagAnnotation> loadTagAnnotations(String idString, int pageNumber, OrderBy orderBy) {
        return queryList(TagAnnotation.class, OperatorGroup.clause()
                .and(TagAnnotation_Table.idString.eq(idString))
                .and(TagAnnotation_Table.pageNumber.eq(pageNumber)), orderBy.getQuery());
    }

    @Override
    public boolean addTagAnnotation(TagAnnotation tagAnnotation) {
        tagAnnotation.save();
        return true;
    }

    @Override
    public boolean deleteTagAnnotation(TagAnnotation tagAnnotation) {
        delete(tagAnnotation);
        return true;
    }

    @Override
    public boolean updateTagAnnotation(TagAnnotation tagAnnotation) {
        tagAnnotation.beforeSave();
        tagAnnotation.update();
        return true;
    }

    @Override
    public Bookmark loadBookmark(String application, String associationId, int pageNumber) {
        // If several bookmarks share an association id and page, the first row found is returned;
        // null when none match.
        return querySingle(Bookmark.class, OperatorGroup.clause()
                .and(Bookmark_Table.idString.eq(associationId))
                .and(Bookmark_Table.pageNumber.eq(pageNumber)), null);
    }

    @Override
    public List<Bookmark> loadBookmarks(String application, String associationId, OrderBy orderBy) {
        return queryList(Bookmark.class, OperatorGroup.clause()
                .and(Bookmark_Table.idString.eq(associationId)), orderBy.getQuery());
    }

    @Override
    public void addBookmark(Bookmark bookmark) {
        bookmark.save();
    }

    @Override
    public void updateBookmark(Bookmark bookmark) {
        bookmark.beforeSave();
        bookmark.update();
    }

    @Override
    public void deleteBookmark(Bookmark bookmark) {
        delete(bookmark);
    }

    @Override
    public Library loadLibrary(String libraryIdString) {
        return querySingle(Library.class, OperatorGroup.clause().and(Library_Table.idString.eq(libraryIdString)), null);
    }

    @Override
    public QueryResult<Library> fetchAllLibrary(String parentId, QueryArgs queryArgs) {
        QueryResult<Library> queryResult = new QueryResult<>();
        queryResult.list = loadAllLibrary(parentId, queryArgs);
        // Here count is the size of the loaded list, so when queryArgs pages the result it is the
        // page size, unlike findMetadataResultByQueryArgs.
        queryResult.count = CollectionUtils.getSize(queryResult.list);
        return queryResult;
    }

    @Override
    public List<Library> loadAllLibrary(String parentId, QueryArgs queryArgs) {
        QueryBuilder.andWith(queryArgs.conditionGroup, QueryBuilder.getNullOrEqualCondition(Library_Table.parentUniqueId, parentId));
        return queryList(Library.class, queryArgs.conditionGroup, queryArgs.getOrderByQueryWithLimitOffset(),
                queryArgs.getProjectionSet());
    }

    @Override
    public void addLibrary(Library library) {
        library.save();
    }

    @Override
    public void updateLibrary(Library library) {
        library.beforeSave();
        library.update();
    }

    @Override
    public void deleteLibrary(Library library) {
        delete(library);
    }

    @Override
    public void clearLibrary() {
        // clearLibrary, clearThumbnails, clearMetadataCollection and clearMetadata pass a null
        // condition and so empty their whole table.
        delete(Library.class, null);
    }

    @Override
    public void clearThumbnails() {
        delete(Thumbnail.class, null);
    }

    @Override
    public boolean saveThumbnailEntry(Context context, Thumbnail thumbnail) {
        // Looks up an entry by idString and kind and, if one is found, copies its id so that save
        // writes over that row. This keeps one entry per idString and kind for writes made through
        // here.
        Thumbnail found = getThumbnailEntry(context, thumbnail.getIdString(), thumbnail.getThumbnailKind());
        if (found != null) {
            thumbnail.setId(found.getId());
        }
        return thumbnail.save();
    }

    @Override
    public void updateThumbnailEntry(Context context, Thumbnail thumbnailEntry) {
        thumbnailEntry.beforeSave();
        thumbnailEntry.update();
    }

    @Override
    public Thumbnail getThumbnailEntry(Context context, String idString, OnyxThumbnail.ThumbnailKind thumbnailKind) {
        // Uses idString as the path too, so an entry matches when either its idString or its
        // originContentPath equals the key.
        return getThumbnailEntry(context, idString, idString, thumbnailKind);
    }

    @Override
    public Thumbnail getThumbnailEntry(Context context, String path, String idString, OnyxThumbnail.ThumbnailKind thumbnailKind) {
        // The kind must match, and inside the nested group either idString or originContentPath
        // must match.
        return querySingle(Thumbnail.class, OperatorGroup.clause()
                .and(Thumbnail_Table.thumbnailKind.eq(thumbnailKind))
                .and(OperatorGroup.clause().orAll(Thumbnail_Table.idString.eq(idString),
                        Thumbnail_Table.originContentPath.eq(path))), null);
    }

    @Override
    public List<Thumbnail> getThumbnailEntry(Context context, QueryArgs args) {
        return queryList(Thumbnail.class, args.conditionGroup, args.getOrderByQueryWithLimitOffset(), args.getProjectionSet());
    }

    @Override
    public void deleteThumbnailEntry(Thumbnail thumbnail) {
        delete(thumbnail);
    }

    @Override
    public boolean deleteThumbnails(Context context, @NonNull OperatorGroup conditionGroup) {
        // True when at least one row was deleted.
        return delete(Thumbnail.class, conditionGroup) != 0;
    }

    /**
     * Writes the bitmap as a PNG under the app's files and points the thumbnail entry at it.
     */
    @Override
    public boolean saveThumbnailBitmap(Context context, String idString, OnyxThumbnail.ThumbnailKind thumbnailKind, Bitmap saveBitmap) {
        File dir = new File(context.getFilesDir(), "thumbnails");
        // The file name is a name-based UUID built from the bytes of idString in the platform
        // default charset, plus an underscore and the kind's string form, so one key and kind
        // always give the same file name. If the directory cannot be made or the PNG cannot be
        // written, false is returned before any row is touched.
        String name = UUID.nameUUIDFromBytes(idString.getBytes()) + "_" + thumbnailKind;
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        if (!BitmapUtils.savePngToFile(saveBitmap, dir.getAbsolutePath(), name, true)) {
            return false;
        }
        Thumbnail thumbnail = new Thumbnail();
        thumbnail.setIdString(idString);
        thumbnail.setThumbnailKind(thumbnailKind);
        // The stored path is the directory plus the name with .png added.
        thumbnail.setImageDataPath(new File(dir, name + ".png").getAbsolutePath());
        return saveThumbnailEntry(context, thumbnail);
    }

    @Override
    public boolean removeThumbnailBitmap(Context context, String key, OnyxThumbnail.ThumbnailKind thumbnailKind) {
        // Only rows are removed, matched on idString and kind exactly, without the
        // originContentPath match that getThumbnailEntry uses; true when any row was deleted.
        return delete(Thumbnail.class, OperatorGroup.clause()
                .and(Thumbnail_Table.idString.eq(key))
                .and(Thumbnail_Table.thumbnailKind.eq(thumbnailKind))) != 0;
    }

    @Override
    public Bitmap getThumbnailBitmap(Context context, String key, OnyxThumbnail.ThumbnailKind thumbnailKind) {
        Thumbnail thumbnail = getThumbnailEntry(context, key, thumbnailKind);
        // Null when no entry matches or the entry has no image path; otherwise the bitmap is
        // loaded from that file.
        if (thumbnail == null || StringUtils.isNullOrEmpty(thumbnail.getImageDataPath())) {
            return null;
        }
        return BitmapUtils.loadBitmapFromFile(thumbnail.getImageDataPath());
    }

    @Override
    public List<Thumbnail> loadThumbnail(Context context, String idString) {
        // Returns the entries of every kind for this idString.
        return queryList(Thumbnail.class, OperatorGroup.clause().and(Thumbnail_Table.idString.eq(idString)), null);
    }

    @Override
    public void clearMetadataCollection() {
        delete(MetadataCollection.class, null);
    }

    @Override
    public void addMetadataCollection(Context context, MetadataCollection collection) {
        collection.save();
    }

    @Override
    public void deleteMetadataCollection(Context context, String libraryUniqueId, String documentUniqueId) {
        // A null or empty documentUniqueId deletes nothing; the overload taking only a library id
        // removes all of that library's links.
        if (StringUtils.isNullOrEmpty(documentUniqueId)) {
            return;
        }
        delete(MetadataCollection.class, OperatorGroup.clause()
                .and(MetadataCollection_Table.libraryUniqueId.eq(libraryUniqueId))
                .and(MetadataCollection_Table.documentUniqueId.eq(documentUniqueId)));
    }

    @Override
    public void deleteMetadataCollection(Context context, String libraryUniqueId) {
        delete(MetadataCollection.class, OperatorGroup.clause().and(MetadataCollection_Table.libraryUniqueId.eq(libraryUniqueId)));
    }

    @Override
    public void deleteMetadataCollection(Context context, OperatorGroup operator) {
        // A null condition here removes every collection row.
        delete(MetadataCollection.class, operator);
    }

    @Override
    public void deleteMetadataCollectionByDocId(Context context, String docId) {
        delete(MetadataCollection.class, OperatorGroup.clause().and(MetadataCollection_Table.documentUniqueId.eq(docId)));
    }

    @Override
    public void updateMetadataCollection(MetadataCollection collection) {
        collection.beforeSave();
        collection.update();
    }

    @Override
    public MetadataCollection loadMetadataCollection(Context context, String libraryUniqueId, String documentUniqueId) {
        return querySingle(MetadataCollection.class, OperatorGroup.clause()
                .and(MetadataCollection_Table.libraryUniqueId.eq(libraryUniqueId))
                .and(MetadataCollection_Table.documentUniqueId.eq(documentUniqueId)), null);
    }

    @Override
    public List<MetadataCollection> loadMetadataCollection(Context context, String libraryUniqueId) {
        return queryList(MetadataCollection.class, OperatorGroup.clause()
                .and(MetadataCollection_Table.libraryUniqueId.eq(libraryUniqueId)), null);
    }

    @Override
    public MetadataCollection findMetadataCollection(Context context, String documentUniqueId) {
        // Returns the first link for the document in any library, or null.
        return querySingle(MetadataCollection.class, OperatorGroup.clause()
                .and(MetadataCollection_Table.documentUniqueId.eq(documentUniqueId)), null);
    }

    /**
     * Same rules as RemoteDataProvider: an empty toId removes the documents from every library, an
     * empty fromId adds them to toId, otherwise their rows move from fromId to toId.
     */
    @Override
    public boolean moveMetadataCollection(String fromId, String toId, List<Metadata> metas) {
        // Returns false with no change for a null or empty list, or when fromId equals toId.
        if (CollectionUtils.isNullOrEmpty(metas) || StringUtils.safelyEquals(fromId, toId)) {
            return false;
        }
        // Example: fromId L1, toId L2 and two documents turn their L1 rows into L2 rows, and the
        // result is true if any row changed. With toId empty, their rows in every library are
        // deleted, whatever fromId is. With fromId empty, one new row per document is saved for
        // toId, and true is returned without checking the saves.
        List<String> ids = RemoteProviderUtils.getMetadataIds(metas);
        if (StringUtils.isNullOrEmpty(toId)) {
            return delete(MetadataCollection.class, OperatorGroup.clause()
                    .and(MetadataCollection_Table.documentUniqueId.in(ids))) > 0;
        }
        if (StringUtils.isNullOrEmpty(fromId)) {
            for (String id : ids) {
                MetadataCollection.create(id, toId).save();
            }
            return true;
        }
        ContentValues values = new ContentValues();
        // The column key comes from the generated table's name alias, and the where text carries
        // its values inline, so no selection args are passed.
        values.put(MetadataCollection_Table.libraryUniqueId.getNameAlias().getNameAsKey(), toId);
        return update(MetadataCollection.class, values, OperatorGroup.clause()
                .and(MetadataCollection_Table.libraryUniqueId.eq(fromId))
                .and(MetadataCollection_Table.documentUniqueId.in(ids)).getQuery(), null) > 0;
    }

    @Override
    public long libraryCount(String parentUniqueId) {
        // Counts libraries by parentUniqueId through the same null-or-equal condition that
        // loadAllLibrary uses.
        return count(Library.class, OperatorGroup.clause()
                .and(QueryBuilder.getNullOrEqualCondition(Library_Table.parentUniqueId, parentUniqueId)));
    }

    @Override
    public long libraryCount(QueryArgs queryArgs) {
        QueryBuilder.andWith(queryArgs.conditionGroup, QueryBuilder.getNullOrEqualCondition(Library_Table.parentUniqueId, queryArgs.libraryUniqueId));
        return count(Library.class, queryArgs.conditionGroup, queryArgs.getProjectionSet());
    }

    @Override
    public void clearMetadata(QueryArgs queryArgs) {
        // A null conditionGroup deletes every Metadata row.
        delete(Metadata.class, queryArgs.conditionGroup);
    }

    @Override
    public boolean bulkInsertMetadata(List<Metadata> metadataList) {
        // Returns false at once for an empty list, and paths are not checked here, unlike
        // insertMetadata. All saves run in one transaction that is marked successful even when
        // some save returns false, so the rows that did save are kept. An exception skips
        // setTransactionSuccessful, and endTransaction rolls everything back. Example: 10 records
        // with 9 saved leaves 9 rows and returns false.
        if (CollectionUtils.isNullOrEmpty(metadataList)) {
            return false;
        }
        DatabaseWrapper database = database();
        int count = 0;
        database.beginTransaction();
        try {
            for (Metadata metadata : metadataList) {
                if (metadata.save()) {
                    count++;
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count == metadataList.size();
    }

    @Override
    public void updateMetadata(Context context, @Nullable OperatorGroup conditionGroup, @NonNull SQLOperator... updateProperties) {
        // A null condition applies the new values to every Metadata row.
        update(Metadata.class, conditionGroup, updateProperties);
    }

    @Override
    public void updateLibrary(Context context, @Nullable OperatorGroup conditionGroup, @NonNull SQLOperator... updateProperties) {
        update(Library.class, conditionGroup, updateProperties);
    }

    /**
     * One row per listed hash tag that has metadata: its cover path and how many annotations it has.
     */
    @Override
    public List<BookMetadataBean> getBookMetadataBeans(List<String> bookMd5List) {
        List<BookMetadataBean> list = new ArrayList<>();
        // An empty or null list returns an empty list without querying.
        if (CollectionUtils.isNullOrEmpty(bookMd5List)) {
            return list;
        }
        // RemoteProviderUtils.appendInSelection is given the text m.hashTag and an args array
        // sized to the list; both then serve as the WHERE text and bind arguments of rawQuery.
        StringBuilder in = new StringBuilder("m.hashTag");
        String[] args = new String[bookMd5List.size()];
        RemoteProviderUtils.appendInSelection(in, bookMd5List, args);
        // The inner query groups Metadata joined to Thumbnail by hashTag first, so a book with
        // several thumbnails or metadata rows yields one row before annotations are joined, and
        // annotation counts are not multiplied. COUNT(a.idString) counts only non-null matches, so
        // a book with no annotations gets 0, not the 1 that COUNT(*) would give for the LEFT
        // JOIN's empty row. Hashes with no Metadata row produce no result.
        String sql = "SELECT result.*, COUNT(a.idString) AS annotationCount FROM (" +
                "SELECT m.name, m.location, m.hashTag, t.originContentPath, m.encryptionType, m.digest, m.drmType" +
                " FROM Metadata AS m LEFT JOIN Thumbnail AS t ON m.hashTag=t.idString" +
                " WHERE " + in + " GROUP BY m.hashTag) AS result" +
                " LEFT JOIN Annotation AS a ON result.hashTag=a.idString GROUP BY result.hashTag";
        // The cursor is closed in finally after mapBookMetadataBean fills the list.
        FlowCursor cursor = database().rawQuery(sql, args);
        try {
            StatisticsBasicDataUtils.mapBookMetadataBean(list, cursor);
        } finally {
            cursor.close();
        }
        return list;
    }
}
