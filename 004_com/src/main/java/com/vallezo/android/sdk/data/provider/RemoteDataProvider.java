/*
 * Implements the data provider contract by sending every read and write through Android content
 * provider URIs for metadata, annotations, bookmarks, tags, tag annotations, libraries,
 * thumbnails, metadata collections and search history. Conditions are built as DBFlow
 * OperatorGroup clauses and run through ContentUtils, RemoteProviderUtils or the ContentResolver
 * from FlowManager.getContext(). Writes generally call beforeSave on the model first, then insert,
 * update or delete the model by its id. Metadata lookups return the MetadataUtils.ensureObject
 * result, and callers such as saveMetadata branch on hasValidId to choose between insert and
 * update; thumbnails are upserted the same way by key and kind. The class keeps no state beyond a
 * log tag, so each call stands alone.
 */
package com.vallezo.android.sdk.data.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.vallezo.android.sdk.data.QueryArgs;
import com.vallezo.android.sdk.data.QueryResult;
import com.vallezo.android.sdk.data.compatability.OnyxThumbnail;
import com.vallezo.android.sdk.data.db.table.OnyxAnnotationProvider;
import com.vallezo.android.sdk.data.db.table.OnyxBookmarkProvider;
import com.vallezo.android.sdk.data.db.table.OnyxLibraryProvider;
import com.vallezo.android.sdk.data.db.table.OnyxMetadataCollectionProvider;
import com.vallezo.android.sdk.data.db.table.OnyxMetadataProvider;
import com.vallezo.android.sdk.data.db.table.OnyxSearchHistoryProvider;
import com.vallezo.android.sdk.data.db.table.OnyxTagAnnotationProvider;
import com.vallezo.android.sdk.data.db.table.OnyxTagProvider;
import com.vallezo.android.sdk.data.db.table.OnyxThumbnailProvider;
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
import com.vallezo.android.sdk.data.model.SearchHistory;
import com.vallezo.android.sdk.data.model.SearchHistory_Table;
import com.vallezo.android.sdk.data.model.Tag;
import com.vallezo.android.sdk.data.model.TagAnnotation;
import com.vallezo.android.sdk.data.model.TagAnnotation_Table;
import com.vallezo.android.sdk.data.model.Tag_Table;
import com.vallezo.android.sdk.data.model.Thumbnail;
import com.vallezo.android.sdk.data.model.Thumbnail_Table;
import com.vallezo.android.sdk.data.model.statistics.BookMetadataBean;
import com.vallezo.android.sdk.data.utils.ContentResolverUtils;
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
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.structure.provider.ContentUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RemoteDataProvider implements DataProviderBase {

    /**
     * Log tag, used by moveMetadataCollection.
     */
    private static final String TAG = RemoteDataProvider.class.getSimpleName();

    /**
     * Returns true when the metadata has no valid path, so callers return before writing. The
     * IllegalArgumentException is only logged, never thrown, so callers see just the boolean.
     */
    private boolean isPathInvalid(Metadata metadata) {
        if (metadata.hasValidPath()) {
            return false;
        }
        Debug.e(new IllegalArgumentException("saveMetadata error , file absolute path is empty"));
        return true;
    }

    /**
     * Deletes tag annotations whose tagPath begins with the tag's path, so a tag at "a/b" also
     * clears rows tagged "a/b/c". deleteTag calls this after removing the tag rows themselves.
     */
    private void deleteTagAnnotations(Tag tag) {
        OperatorGroup operatorGroup = OperatorGroup.clause();
        operatorGroup.and(TagAnnotation_Table.tagPath.like(tag.getPath() + "%"));
        ContentResolverUtils.delete(OnyxTagAnnotationProvider.CONTENT_URI, operatorGroup);
    }

    /**
     * Removes collection links by documentUniqueId alone, so each listed document loses its links
     * to every library, not just one. args gets one slot per Metadata for appendInSelection to
     * fill along with the condition text it appends.
     */
    private boolean deleteMetadataCollections(List<Metadata> metas) {
        StringBuilder condition = new StringBuilder(MetadataCollection_Table.documentUniqueId.getNameAlias().getNameAsKey());
        String[] args = new String[CollectionUtils.getSize(metas)];
        RemoteProviderUtils.appendInSelection(condition, RemoteProviderUtils.getMetadataIds(metas), args);
        int res = FlowManager.getContext().getContentResolver().delete(OnyxMetadataCollectionProvider.CONTENT_URI, condition.toString(), args);
        // True when at least one link row was deleted; false when none matched.
        return res > 0;
    }

    /**
     * Builds one MetadataCollection per document pointing at toLibId and inserts them all in a
     * single bulk call.
     */
    private boolean insertMetadataCollections(String toLibId, List<Metadata> metas) {
        List<MetadataCollection> collections = new ArrayList<>();
        for (Metadata metadata : metas) {
            collections.add(MetadataCollection.create(metadata.getIdString(), toLibId));
        }
        int num = ContentUtils.bulkInsert(OnyxMetadataCollectionProvider.CONTENT_URI, MetadataCollection.class, collections);
        // Success means the provider reported exactly as many inserted rows as were built; three
        // documents with two inserted gives false.
        return CollectionUtils.getSize(collections) == num;
    }

    /**
     * Moves links from library fromId to toId for the listed documents only; their links to other
     * libraries stay. fromId must be non-null because replace is called on it, and
     * moveMetadataCollection reaches this only with both ids non-empty.
     */
    private boolean updateMetadataCollectionLibrary(String fromId, String toId, List<Metadata> metas) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MetadataCollection_Table.libraryUniqueId.getNameAlias().getNameAsKey(), toId);

        // quotes inside the library id are doubled so it stays a single SQL literal
        StringBuilder condition = new StringBuilder(MetadataCollection_Table.libraryUniqueId.getNameAlias().getNameAsKey())
                .append("=").append('\'').append(fromId.replace("'", "''")).append('\'');
        // The documentUniqueId column name is left open so appendInSelection can complete it with
        // the IN list and put the bind values in args.
        condition.append(" AND ").append(MetadataCollection_Table.documentUniqueId.getNameAlias().getNameAsKey());

        String[] args = new String[CollectionUtils.getSize(metas)];
        RemoteProviderUtils.appendInSelection(condition, RemoteProviderUtils.getMetadataIds(metas), args);

        int count = FlowManager.getContext().getContentResolver().update(OnyxMetadataCollectionProvider.CONTENT_URI, contentValues, condition.toString(), args);
        // True when at least one link changed; a listed document with no link in fromId is passed
        // over silently.
        return count > 0;
    }

    @Override
    public void clearMetadata() {
        // A null selection and null args delete every metadata row.
        FlowManager.getContext().getContentResolver().delete(OnyxMetadataProvider.CONTENT_URI, null, null);
    }

    @Override
    public Metadata findMetadataByIdString(Context context, String idString) {
        Metadata metadata = null;
        // Because the return sits in finally, any exception from the query is logged and dropped
        // and the ensureObject result is still returned. Callers in this class test hasValidId on
        // it rather than comparing with null.
        try {
            metadata = ContentUtils.querySingle(OnyxMetadataProvider.CONTENT_URI, Metadata.class,
                    OperatorGroup.clause().and(Metadata_Table.idString.eq(idString))
                    , null, new String[]{});
        } catch (Exception e) {
            Debug.e(e);
        } finally {
            return MetadataUtils.ensureObject(metadata);
        }
    }

    /**
     * Same lookup shape as findMetadataByIdString, matched on cloudId instead.
     */
    public Metadata findMetadataByCloudId(String cloudId) {
        Metadata metadata = null;
        try {
            metadata = ContentUtils.querySingle(OnyxMetadataProvider.CONTENT_URI, Metadata.class,
                    OperatorGroup.clause().and(Metadata_Table.cloudId.eq(cloudId))
                    , null, new String[]{});
        } catch (Exception e) {
            Debug.e(e);
        } finally {
            return MetadataUtils.ensureObject(metadata);
        }
    }

    @Override
    public Metadata findMetadataByPath(Context context, String absolutePath) {
        Metadata metadata = null;
        try {
            // Exact match on nativeAbsolutePath; a query failure gives the same result as no
            // match.
            metadata = ContentUtils.querySingle(OnyxMetadataProvider.CONTENT_URI, Metadata.class,
                    OperatorGroup.clause().and(Metadata_Table.nativeAbsolutePath.eq(absolutePath))
                    , null, new String[]{});
        } catch (Exception e) {
            Debug.e(e);
        } finally {
            return MetadataUtils.ensureObject(metadata);
        }
    }

    /**
     * Upsert keyed on hash or path: beforeSave runs first, then findMetadataByHashTag looks for a
     * row whose hashTag or nativeAbsolutePath matches. Insert and update failures are only logged,
     * so the caller cannot tell success from failure.
     */
    @Override
    public void saveMetadata(Context context, Metadata metadata) {
        metadata.beforeSave();
        Metadata findMeta = findMetadataByHashTag(context, metadata.getNativeAbsolutePath(), metadata.getHashTag());
        // The path check runs only on the insert branch; a record found by hash is updated even
        // when its incoming path is empty.
        if (!findMeta.hasValidId()) {
            if (isPathInvalid(metadata)) {
                return;
            }
            Uri uri = ContentUtils.insert(OnyxMetadataProvider.CONTENT_URI, metadata);
            if (uri == null) {
                Debug.e("saveMetadata insert failure, file path: " + metadata.getNativeAbsolutePath());
            }
        } else {
            // Copying the found id onto the incoming record is what makes the update target the
            // stored row.
            metadata.setId(findMeta.getId());
            int ret = ContentUtils.update(OnyxMetadataProvider.CONTENT_URI, metadata);
            if (ret <= 0) {
                Debug.e("saveMetadata update failure, current file path: " + metadata.getNativeAbsolutePath() + ", findMeta file path: " + findMeta.getNativeAbsolutePath());
            }
        }
    }

    @Override
    public void insertMetadata(Context context, Metadata metadata) {
        if (isPathInvalid(metadata)) {
            return;
        }
        metadata.beforeSave();
        Uri uri = ContentUtils.insert(OnyxMetadataProvider.CONTENT_URI, metadata);
        if (uri == null) {
            Debug.e("insertMetadata insert failure, file path: " + metadata.getNativeAbsolutePath());
        }
    }

    @Override
    public void updateMetadata(Context context, Metadata metadata) {
        if (isPathInvalid(metadata)) {
            return;
        }
        metadata.beforeSave();
        int ret = ContentUtils.update(OnyxMetadataProvider.CONTENT_URI, metadata);
        if (ret <= 0) {
            Debug.e("updateMetadata update failure, file path: " + metadata.getNativeAbsolutePath());
        }
    }

    @Override
    public void updateMetadata(Context context, ContentValues values, String where, String[] selectionArgs) {
        try {
            FlowManager.getContext().getContentResolver().update(OnyxMetadataProvider.CONTENT_URI, values, where, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Boolean form of insertMetadata: false for an invalid path or when the provider returns no
     * Uri.
     */
    public boolean insert(Metadata metadata) {
        if (isPathInvalid(metadata)) {
            return false;
        }
        metadata.beforeSave();
        Uri uri = ContentUtils.insert(OnyxMetadataProvider.CONTENT_URI, metadata);
        return uri != null;
    }

    @Override
    public QueryResult<Metadata> findMetadataResultByQueryArgs(Context context, QueryArgs queryArgs) {
        QueryResult<Metadata> queryResult = new QueryResult<>();
        queryResult.list = findMetadataByQueryArgs(context, queryArgs);
        queryResult.count = count(context, queryArgs);
        return queryResult;
    }

    @Override
    public List<Metadata> findMetadataByQueryArgs(Context context, QueryArgs queryArgs) {
        // Filtering, projection and ordering all come from queryArgs.
        return RemoteProviderUtils.queryListSafety(OnyxMetadataProvider.CONTENT_URI, Metadata.class, queryArgs);
    }

    @Override
    public Metadata findMetadataByHashTag(Context context, String absolutePath, String hashTag) {
        Metadata metadata = null;
        try {
            if (StringUtils.isNullOrEmpty(hashTag)) {
                File file = new File(absolutePath);
                hashTag = FileUtils.computeMD5(file);
            }
            // If the hash and the path match different rows, querySingle returns only one of them.
            metadata = ContentUtils.querySingle(OnyxMetadataProvider.CONTENT_URI, Metadata.class,
                    OperatorGroup.clause().or(Metadata_Table.hashTag.eq(hashTag))
                            .or(Metadata_Table.nativeAbsolutePath.eq(absolutePath)), null,
                    new String[]{});
        } catch (Exception e) {
            Debug.e(e);
        } finally {
            return MetadataUtils.ensureObject(metadata);
        }
    }

    @Override
    public Metadata findMetadataByHashTag(Context context, String hashTag) {
        Metadata metadata = null;
        try {
            // With a null or empty hash no query runs, and the result is the same ensured object
            // as for a miss.
            if (!StringUtils.isNullOrEmpty(hashTag)) {
                metadata = ContentUtils.querySingle(OnyxMetadataProvider.CONTENT_URI, Metadata.class,
                        OperatorGroup.clause().or(Metadata_Table.hashTag.eq(hashTag))
                        , null, new String[]{});
            }
        } catch (Exception e) {
            Debug.e(e);
        } finally {
            return MetadataUtils.ensureObject(metadata);
        }
    }

    @Override
    public long count(Context context, final QueryArgs queryArgs) {
        // queryArgs must be non-null; only its projection set and conditionGroup are read.
        return RemoteProviderUtils.count(OnyxMetadataProvider.CONTENT_URI, queryArgs.getProjectionSet(), queryArgs.conditionGroup);
    }

    @Override
    public void removeMetadata(Context context, Metadata metadata) {
        ContentUtils.delete(OnyxMetadataProvider.CONTENT_URI, metadata);
    }

    @Override
    public boolean saveDocumentOptions(Context context, String absolutePath, String md5, String jsonOption) {
        try {
            Metadata metadata = findMetadataByHashTag(context, absolutePath, md5);
            metadata.setExtraAttributes(jsonOption);
            metadata.beforeSave();
            if (!metadata.hasValidId()) {
                File file = new File(absolutePath);
                Metadata.getBasicMetadataFromFile(metadata, file);
                metadata.setHashTag(md5);
                ContentUtils.insert(OnyxMetadataProvider.CONTENT_URI, metadata);
            } else {
                ContentUtils.update(OnyxMetadataProvider.CONTENT_URI, metadata);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Counts by loading every annotation of the document and taking the list size.
     */
    public int loadAnnotationsCount(String associationId) {
        List<Annotation> annotationList = loadAnnotations(associationId);
        return CollectionUtils.getSize(annotationList);
    }

    @Override
    public List<Annotation> loadAnnotations(String application, String associationId, int pageNumber, OrderBy orderBy) {
        // Matches by document idString and page number. orderBy must be non-null because its query
        // text is read.
        OperatorGroup operatorGroup = OperatorGroup.clause()
                .and(Annotation_Table.idString.eq(associationId))
                .and(Annotation_Table.pageNumber.eq(pageNumber));
        return RemoteProviderUtils.queryListSafety(OnyxAnnotationProvider.CONTENT_URI, Annotation.class, operatorGroup, orderBy.getQuery());
    }

    public List<Annotation> loadAnnotations(String idString) {
        // Unordered list of all annotations for one document.
        OperatorGroup operatorGroup = OperatorGroup.clause()
                .and(Annotation_Table.idString.eq(idString));
        return RemoteProviderUtils.queryListSafety(OnyxAnnotationProvider.CONTENT_URI, Annotation.class, operatorGroup, null);
    }

    @Override
    public List<Annotation> loadAnnotations(String application, String associationId, OrderBy orderBy) {
        OperatorGroup operatorGroup = OperatorGroup.clause().and(Annotation_Table.idString.eq(associationId));
        return RemoteProviderUtils.queryListSafety(OnyxAnnotationProvider.CONTENT_URI, Annotation.class, operatorGroup, orderBy.getQuery());
    }

    @Override
    public List<Annotation> loadAnnotationsByNote(String idString, String noteKey, OrderBy orderBy) {
        // Builds idString = id AND (note LIKE '%key%' OR quote LIKE '%key%'); the nested clause
        // keeps the OR inside the document filter. For noteKey "tea", both patterns become "%tea%"
        // and match any note or quote containing it.
        OperatorGroup operatorGroup = OperatorGroup.clause()
                .and(Annotation_Table.idString.eq(idString))
                .and(OperatorGroup.clause()
                        .or(Annotation_Table.note.like(TextUtils.concat("%", noteKey, "%").toString()))
                        .or(Annotation_Table.quote.like(TextUtils.concat("%", noteKey, "%").toString())));
        return RemoteProviderUtils.queryListSafety(OnyxAnnotationProvider.CONTENT_URI, Annotation.class, operatorGroup, orderBy.getQuery());
    }

    @Override
    public long getAnnotationCount() {
        // An empty clause with a null projection counts every annotation row.
        return RemoteProviderUtils.count(OnyxAnnotationProvider.CONTENT_URI, null, OperatorGroup.clause());
    }

    @Override
    public List<BookAnnotationCount> getBookAnnotationCount(OrderBy orderBy) {
        // Yields one row per document. "0=0" is an always-true filter that lets GROUP BY idString
        // travel in the selection text, and COUNT(*) AS 'count' gives each document's annotation
        // total. updatedAt is a bare column in the grouped query, so SQLite takes it from one row
        // of each group.
        Cursor cursor = FlowManager.getContext().getContentResolver().query(OnyxAnnotationProvider.CONTENT_URI,
                new String[]{
                        "idString",
                        "updatedAt",
                        " COUNT(*) AS 'count' "},
                "0=0 GROUP BY idString", null, orderBy.getQuery());
        return RemoteProviderUtils.converToBookAnnotationCount(cursor);
    }

    @Override
    public void addAnnotation(Annotation annotation) {
        annotation.beforeSave();
        ContentUtils.insert(OnyxAnnotationProvider.CONTENT_URI, annotation);
    }

    @Override
    public void updateAnnotation(Annotation annotation) {
        annotation.beforeSave();
        ContentUtils.update(OnyxAnnotationProvider.CONTENT_URI, annotation);
    }

    @Override
    public void deleteAnnotation(Annotation annotation) {
        ContentUtils.delete(OnyxAnnotationProvider.CONTENT_URI, annotation);
    }

    @Override
    public List<Tag> loadTags(String idString) {
        OperatorGroup operatorGroup = OperatorGroup.clause().and(Tag_Table.idString.eq(idString));
        return RemoteProviderUtils.queryListSafety(OnyxTagProvider.CONTENT_URI, Tag.class, operatorGroup, null);
    }

    @Override
    public List<Tag> loadTags() {
        OperatorGroup operatorGroup = OperatorGroup.clause();
        return RemoteProviderUtils.queryListSafety(OnyxTagProvider.CONTENT_URI, Tag.class, operatorGroup, null);
    }

    @Override
    public List<Tag> loadTags(OperatorGroup conditionGroup) {
        return RemoteProviderUtils.queryListSafety(OnyxTagProvider.CONTENT_URI, Tag.class, conditionGroup, null);
    }

    @Override
    public boolean checkTagNameDuplicate(String tagName) {
        OperatorGroup operatorGroup = OperatorGroup.clause();
        operatorGroup.and(Tag_Table.name.eq(tagName));
        Tag tag = ContentUtils.querySingle(OnyxTagProvider.CONTENT_URI, Tag.class, operatorGroup, null, new String[]{});
        return tag != null;
    }

    @Override
    public boolean addTag(Tag tag) {
        tag.beforeSave();
        ContentUtils.insert(OnyxTagProvider.CONTENT_URI, tag);
        return true;
    }

    @Override
    public boolean deleteTag(Tag tag) {
        OperatorGroup operatorGroup = OperatorGroup.clause();
        operatorGroup.and(Tag_Table.parentPath.like(tag.getPath() + "%")).or(Tag_Table.id.eq(tag.getId()));
        ContentResolverUtils.delete(OnyxTagProvider.CONTENT_URI, operatorGroup);
        deleteTagAnnotations(tag);
        return true;
    }

    @Override
    public boolean updateTag(Tag tag) {
        tag.beforeSave();
        ContentUtils.update(OnyxTagProvider.CONTENT_URI, tag);
        return true;
    }

    @Override
    public boolean updateTagStyle(Tag tag, String tagStyleName) {
        OperatorGroup operatorGroup = OperatorGroup.clause();
        operatorGroup.and(Tag_Table.parentPath.like(tag.getPath() + "%")).or(Tag_Table.id.eq(tag.getId()));
        List<Tag> tags = loadTags(operatorGroup);
        for (Tag tagInfo : tags) {
            tagInfo.setTagStyleName(tagStyleName);
            updateTag(tagInfo);
        }
        return true;
    }

    @Override
    public List<TagAnnotation> loadTagAnnotations(OperatorGroup conditionGroup) {
        return RemoteProviderUtils.queryListSafety(OnyxTagAnnotationProvider.CONTENT_URI, TagAnnotation.class, conditionGroup, null);
    }

    @Override
    public List<TagAnnotation> loadTagAnnotations(String idString, int pageNumber, OrderBy orderBy) {
        // Tag annotations of one document page, ordered by orderBy, which must be non-null.
        OperatorGroup operatorGroup = OperatorGroup.clause()
                .and(TagAnnotation_Table.idString.eq(idString))
                .and(TagAnnotation_Table.pageNumber.eq(pageNumber));
        return RemoteProviderUtils.queryListSafety(OnyxTagAnnotationProvider.CONTENT_URI, TagAnnotation.class, operatorGroup, orderBy.getQuery());
    }

    @Override
    public boolean addTagAnnotation(TagAnnotation tagAnnotation) {
        tagAnnotation.beforeSave();
        ContentUtils.insert(OnyxTagAnnotationProvider.CONTENT_URI, tagAnnotation);
        return true;
    }

    @Override
    public boolean deleteTagAnnotation(TagAnnotation tagAnnotation) {
        ContentUtils.delete(OnyxTagAnnotationProvider.CONTENT_URI, tagAnnotation);
        return true;
    }

    @Override
    public boolean updateTagAnnotation(TagAnnotation tagAnnotation) {
        tagAnnotation.beforeSave();
        ContentUtils.update(OnyxTagAnnotationProvider.CONTENT_URI, tagAnnotation);
        return true;
    }

    /**
     * Counts by loading the document's full bookmark list.
     */
    public long loadBookMarkCount(String associationId) {
        List<Bookmark> bookmarkList = loadBookmarks(associationId);
        return CollectionUtils.getSize(bookmarkList);
    }

    @Override
    public Bookmark loadBookmark(String application, String associationId, int pageNumber) {
        // Looks up the bookmark of one document page; only a single row comes back from
        // querySingleSafety.
        OperatorGroup operatorGroup = OperatorGroup.clause()
                .and(Bookmark_Table.idString.eq(associationId))
                .and(Bookmark_Table.pageNumber.eq(pageNumber));
        return RemoteProviderUtils.querySingleSafety(OnyxBookmarkProvider.CONTENT_URI, Bookmark.class, operatorGroup, null);
    }

    /**
     * Same effect as updateBookmark.
     */
    public void update(Bookmark model) {
        model.beforeSave();
        ContentUtils.update(OnyxBookmarkProvider.CONTENT_URI, model);
    }

    @Override
    public List<Bookmark> loadBookmarks(String application, String associationId, OrderBy orderBy) {
        OperatorGroup operatorGroup = OperatorGroup.clause().and(Bookmark_Table.idString.eq(associationId));
        return RemoteProviderUtils.queryListSafety(OnyxBookmarkProvider.CONTENT_URI, Bookmark.class, operatorGroup, orderBy.getQuery());
    }

    /**
     * Unordered bookmarks of one document; loadBookMarkCount uses it.
     */
    public List<Bookmark> loadBookmarks(String document) {
        OperatorGroup operatorGroup = OperatorGroup.clause().and(Bookmark_Table.idString.eq(document));
        return RemoteProviderUtils.queryListSafety(OnyxBookmarkProvider.CONTENT_URI, Bookmark.class, operatorGroup, null);
    }

    @Override
    public void addBookmark(Bookmark bookmark) {
        bookmark.beforeSave();
        ContentUtils.insert(OnyxBookmarkProvider.CONTENT_URI, bookmark);
    }

    @Override
    public void updateBookmark(Bookmark bookmark) {
        bookmark.beforeSave();
        ContentUtils.update(OnyxBookmarkProvider.CONTENT_URI, bookmark);
    }

    @Override
    public void deleteBookmark(Bookmark bookmark) {
        ContentUtils.delete(OnyxBookmarkProvider.CONTENT_URI, bookmark);
    }

    @Override
    public Library loadLibrary(String libraryIdString) {
        // Matches the library by its idString.
        OperatorGroup operatorGroup = OperatorGroup.clause().and(Library_Table.idString.eq(libraryIdString));
        return RemoteProviderUtils.querySingleSafety(OnyxLibraryProvider.CONTENT_URI, Library.class, operatorGroup, null);
    }

    @Override
    public QueryResult<Library> fetchAllLibrary(String parentId, QueryArgs queryArgs) {
        QueryResult<Library> queryResult = new QueryResult<>();
        queryResult.list = loadAllLibrary(parentId, queryArgs);
        queryResult.count = CollectionUtils.getSize(queryResult.list);
        return queryResult;
    }

    @Override
    public List<Library> loadAllLibrary(String parentId, QueryArgs queryArgs) {
        // The parent filter is handed to QueryBuilder.andWith along with the caller's
        // queryArgs.conditionGroup, and the query then reads that same group, so the filter
        // reaches the query only through it.
        Operator condition = QueryBuilder.getNullOrEqualCondition(Library_Table.parentUniqueId, parentId);
        QueryBuilder.andWith(queryArgs.conditionGroup, condition);
        return RemoteProviderUtils.queryListSafety(OnyxLibraryProvider.CONTENT_URI, Library.class, queryArgs);
    }

    @Override
    public void addLibrary(Library library) {
        library.beforeSave();
        ContentUtils.insert(OnyxLibraryProvider.CONTENT_URI, library);
    }

    @Override
    public void updateLibrary(Library library) {
        library.beforeSave();
        ContentUtils.update(OnyxLibraryProvider.CONTENT_URI, library);
    }

    @Override
    public void deleteLibrary(Library library) {
        ContentUtils.delete(OnyxLibraryProvider.CONTENT_URI, library);
    }

    @Override
    public void clearLibrary() {
        // Null selection: every library row is deleted.
        FlowManager.getContext().getContentResolver().delete(OnyxLibraryProvider.CONTENT_URI, null, null);
    }

    @Override
    public void clearThumbnails() {
        // Null selection: every thumbnail entry is deleted.
        FlowManager.getContext().getContentResolver().delete(OnyxThumbnailProvider.CONTENT_URI, null, null);
    }

    @Override
    public boolean saveThumbnailEntry(Context context, Thumbnail thumbnail) {
        thumbnail.beforeSave();
        Thumbnail tempThumb = getThumbnailEntry(context, thumbnail.getIdString(), thumbnail.getThumbnailKind());
        if (tempThumb != null && tempThumb.hasValidId()) {
            thumbnail.setId(tempThumb.getId());
            return ContentUtils.update(OnyxThumbnailProvider.CONTENT_URI, thumbnail) > 0;
        }

        Uri uri = ContentUtils.insert(OnyxThumbnailProvider.CONTENT_URI, thumbnail);
        return uri != null;
    }

    @Override
    public void updateThumbnailEntry(Context context, Thumbnail thumbnailEntry) {
        // Delegates to update(Thumbnail), which runs beforeSave and updates by id.
        update(thumbnailEntry);
    }

    public void update(Thumbnail model) {
        model.beforeSave();
        ContentUtils.update(OnyxThumbnailProvider.CONTENT_URI, model);
    }

    @Override
    public Thumbnail getThumbnailEntry(Context context, String idString, OnyxThumbnail.ThumbnailKind thumbnailKind) {
        // kind AND (idString = key OR originContentPath = key): the single argument is compared
        // against both columns, so either a document id or a source path finds the entry.
        OperatorGroup conditionGroup = OperatorGroup.clause()
                .and(Thumbnail_Table.thumbnailKind.eq(thumbnailKind))
                .and(OperatorGroup.clause().orAll(Thumbnail_Table.idString.eq(idString),
                        Thumbnail_Table.originContentPath.eq(idString)));
        return RemoteProviderUtils.querySingleSafety(OnyxThumbnailProvider.CONTENT_URI, Thumbnail.class, conditionGroup, null);
    }

    @Override
    public Thumbnail getThumbnailEntry(Context context, String path, String idString, OnyxThumbnail.ThumbnailKind thumbnailKind) {
        // Like the two-argument lookup, except that path and idString are each matched against
        // their own column.
        OperatorGroup conditionGroup = OperatorGroup.clause()
                .and(Thumbnail_Table.thumbnailKind.eq(thumbnailKind))
                .and(OperatorGroup.clause().orAll(Thumbnail_Table.idString.eq(idString),
                        Thumbnail_Table.originContentPath.eq(path)));
        return RemoteProviderUtils.querySingleSafety(OnyxThumbnailProvider.CONTENT_URI, Thumbnail.class, conditionGroup, null);
    }

    @Override
    public List<Thumbnail> getThumbnailEntry(Context context, QueryArgs args) {
        // Filtering and ordering come entirely from args.
        return RemoteProviderUtils.queryListSafety(OnyxThumbnailProvider.CONTENT_URI, Thumbnail.class, args);
    }

    @Override
    public void deleteThumbnailEntry(Thumbnail thumbnail) {
        ContentUtils.delete(OnyxThumbnailProvider.CONTENT_URI, thumbnail);
    }

    @Override
    public boolean deleteThumbnails(Context context, @NonNull OperatorGroup conditionGroup) {
        // getQuery renders the condition as SQL text with its values inline, so no selection args
        // are passed. True when at least one entry was removed.
        int count = FlowManager.getContext().getContentResolver().delete(OnyxThumbnailProvider.CONTENT_URI, conditionGroup.getQuery(), null);
        return count != 0;
    }

    @Override
    public boolean saveThumbnailBitmap(Context context, String idString, OnyxThumbnail.ThumbnailKind thumbnailKind, Bitmap saveBitmap) {
        return false;
    }

    @Override
    public boolean removeThumbnailBitmap(Context context, String key, OnyxThumbnail.ThumbnailKind thumbnailKind) {
        // Deletes entries by idString and kind only; unlike getThumbnailEntry, a path stored in
        // originContentPath is not matched here.
        OperatorGroup conditionGroup = OperatorGroup.clause()
                .and(Thumbnail_Table.idString.eq(key))
                .and(Thumbnail_Table.thumbnailKind.eq(thumbnailKind));
        int count = FlowManager.getContext().getContentResolver().delete(OnyxThumbnailProvider.CONTENT_URI, conditionGroup.getQuery(), null);
        return count != 0;
    }

    @Override
    public Bitmap getThumbnailBitmap(Context context, String key, OnyxThumbnail.ThumbnailKind thumbnailKind) {
        // Null when no entry exists or its imageDataPath is empty; otherwise whatever BitmapUtils
        // decodes from that file.
        Bitmap bitmap = null;
        Thumbnail thumbnail = getThumbnailEntry(context, key, thumbnailKind);
        if (thumbnail != null && !StringUtils.isNullOrEmpty(thumbnail.getImageDataPath())) {
            bitmap = BitmapUtils.loadBitmapFromFile(thumbnail.getImageDataPath());
        }
        return bitmap;
    }

    @Override
    public List<Thumbnail> loadThumbnail(Context context, String idString) {
        // Thumbnail entries of every kind for one idString.
        OperatorGroup operatorGroup = OperatorGroup.clause().and(Thumbnail_Table.idString.eq(idString));
        return RemoteProviderUtils.queryListSafety(OnyxThumbnailProvider.CONTENT_URI, Thumbnail.class, operatorGroup, null);
    }

    @Override
    public void clearMetadataCollection() {
        // Null selection: every library-document link is deleted.
        FlowManager.getContext().getContentResolver().delete(OnyxMetadataCollectionProvider.CONTENT_URI, null, null);
    }

    @Override
    public void addMetadataCollection(Context context, MetadataCollection collection) {
        collection.beforeSave();
        ContentUtils.insert(OnyxMetadataCollectionProvider.CONTENT_URI, collection);
    }

    @Override
    public void deleteMetadataCollection(Context context, String libraryUniqueId, String documentUniqueId) {
        // An empty document id returns early, so the delete never widens to every link of the
        // library.
        if (StringUtils.isNullOrEmpty(documentUniqueId)) {
            return;
        }
        OperatorGroup operatorGroup = OperatorGroup.clause()
                .and(MetadataCollection_Table.libraryUniqueId.eq(libraryUniqueId));
        operatorGroup.and(MetadataCollection_Table.documentUniqueId.eq(documentUniqueId));
        FlowManager.getContext().getContentResolver().delete(OnyxMetadataCollectionProvider.CONTENT_URI, operatorGroup.getQuery(), null);
    }

    @Override
    public void deleteMetadataCollection(Context context, String libraryUniqueId) {
        // Removes every document link of one library.
        FlowManager.getContext().getContentResolver().delete(OnyxMetadataCollectionProvider.CONTENT_URI,
                OperatorGroup.clause().and(MetadataCollection_Table.libraryUniqueId.eq(libraryUniqueId)).getQuery(), null);
    }

    @Override
    public void deleteMetadataCollection(Context context, OperatorGroup operator) {
        FlowManager.getContext().getContentResolver().delete(OnyxMetadataCollectionProvider.CONTENT_URI, operator.getQuery(), null);
    }

    @Override
    public void deleteMetadataCollectionByDocId(Context context, String docId) {
        // Removes one document's links across all libraries.
        FlowManager.getContext().getContentResolver().delete(OnyxMetadataCollectionProvider.CONTENT_URI,
                OperatorGroup.clause().and(MetadataCollection_Table.documentUniqueId.eq(docId)).getQuery(), null);
    }

    @Override
    public void updateMetadataCollection(MetadataCollection collection) {
        collection.beforeSave();
        ContentUtils.update(OnyxMetadataCollectionProvider.CONTENT_URI, collection);
    }

    @Override
    public MetadataCollection loadMetadataCollection(Context context, String libraryUniqueId, String documentUniqueId) {
        // The link between one specific library and one document.
        OperatorGroup operatorGroup = OperatorGroup.clause()
                .and(MetadataCollection_Table.libraryUniqueId.eq(libraryUniqueId))
                .and(MetadataCollection_Table.documentUniqueId.eq(documentUniqueId));
        return RemoteProviderUtils.querySingleSafety(OnyxMetadataCollectionProvider.CONTENT_URI, MetadataCollection.class, operatorGroup, null);
    }

    @Override
    public List<MetadataCollection> loadMetadataCollection(Context context, String libraryUniqueId) {
        OperatorGroup operatorGroup = OperatorGroup.clause()
                .and(MetadataCollection_Table.libraryUniqueId.eq(libraryUniqueId));
        return RemoteProviderUtils.queryListSafety(OnyxMetadataCollectionProvider.CONTENT_URI, MetadataCollection.class, operatorGroup, null);
    }

    @Override
    public MetadataCollection findMetadataCollection(Context context, String documentUniqueId) {
        // Finds a link for the document in any library; if it has several, only one is returned.
        OperatorGroup operatorGroup = OperatorGroup.clause()
                .and(MetadataCollection_Table.documentUniqueId.eq(documentUniqueId));
        return RemoteProviderUtils.querySingleSafety(OnyxMetadataCollectionProvider.CONTENT_URI, MetadataCollection.class, operatorGroup, null);
    }

    @Override
    public boolean moveMetadataCollection(String fromId, String toId, List<Metadata> metas) {
        Log.i(TAG, "moveMetadataCollection, total:" + CollectionUtils.getSize(metas));
        if (CollectionUtils.isNullOrEmpty(metas) || StringUtils.safelyEquals(fromId, toId)) {
            return false;
        }
        if (StringUtils.isNullOrEmpty(toId)) {
            return deleteMetadataCollections(metas);
        }
        if (StringUtils.isNullOrEmpty(fromId)) {
            return insertMetadataCollections(toId, metas);
        }
        return updateMetadataCollectionLibrary(fromId, toId, metas);
    }

    @Override
    public long libraryCount(String parentUniqueId) {
        // Counts the child libraries of parentUniqueId through the null-or-equal condition, with a
        // null projection.
        Operator condition = QueryBuilder.getNullOrEqualCondition(Library_Table.parentUniqueId, parentUniqueId);
        OperatorGroup conditionGroup = OperatorGroup.clause().and(condition);
        return RemoteProviderUtils.count(OnyxLibraryProvider.CONTENT_URI, null, conditionGroup);
    }

    @Override
    public long libraryCount(QueryArgs queryArgs) {
        // Takes the parent id from queryArgs.libraryUniqueId and combines it with
        // queryArgs.conditionGroup the same way loadAllLibrary does.
        Operator condition = QueryBuilder.getNullOrEqualCondition(Library_Table.parentUniqueId, queryArgs.libraryUniqueId);
        QueryBuilder.andWith(queryArgs.conditionGroup, condition);
        return RemoteProviderUtils.count(OnyxLibraryProvider.CONTENT_URI, queryArgs.getProjectionSet(), queryArgs.conditionGroup);
    }

    @Override
    public void clearMetadata(QueryArgs queryArgs) {
        // Deletes the metadata rows matching queryArgs.conditionGroup, with values rendered inline
        // by getQuery.
        FlowManager.getContext().getContentResolver().delete(OnyxMetadataProvider.CONTENT_URI,
                queryArgs.conditionGroup.getQuery(), null);
    }

    @Override
    public boolean bulkInsertMetadata(List<Metadata> metadataList) {
        if (CollectionUtils.isNullOrEmpty(metadataList)) {
            return false;
        }
        int num = ContentUtils.bulkInsert(OnyxMetadataProvider.CONTENT_URI, Metadata.class, metadataList);
        return CollectionUtils.getSize(metadataList) == num;
    }

    public List<SearchHistory> loadSearchHistories(String searchContent){
        // Matches search history rows whose idString equals the search text.
        OperatorGroup operatorGroup = OperatorGroup.clause().and(SearchHistory_Table.idString.eq(searchContent));
        return ContentUtils.queryList(OnyxSearchHistoryProvider.CONTENT_URI, SearchHistory.class, operatorGroup, null, new String[]{});
    }

    public void update(SearchHistory model) {
        model.beforeSave();
        ContentUtils.update(OnyxSearchHistoryProvider.CONTENT_URI, model);
    }

    @Override
    public void updateMetadata(Context context, @Nullable OperatorGroup conditionGroup, @NonNull SQLOperator... updateProperties) {
        RemoteProviderUtils.update(OnyxMetadataProvider.CONTENT_URI, conditionGroup, updateProperties);
    }

    @Override
    public void updateLibrary(Context context, @Nullable OperatorGroup conditionGroup, @NonNull SQLOperator... updateProperties) {
        RemoteProviderUtils.update(OnyxLibraryProvider.CONTENT_URI, conditionGroup, updateProperties);
    }

    @Override
    public List<BookMetadataBean> getBookMetadataBeans(List<String> bookMd5List) {
        List<BookMetadataBean> list = new ArrayList<>();
        if (CollectionUtils.isNullOrEmpty(bookMd5List)) {
            return list;
        }
        // One bind argument per hash, filled in list order to match the "?" placeholders. For
        // three hashes the fragment is " IN (?,?,?) " and selectionArgs holds the three values.
        String[] selectionArgs = new String[bookMd5List.size()];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bookMd5List.size(); i++) {
            if (i == 0) {
                sb.append(" IN (?");
            } else {
                sb.append(",?");
            }
            selectionArgs[i] = bookMd5List.get(i);
        }
        sb.append(") ");
        String inClause = sb.toString();
        // Each projected column of the first SELECT is the literal string 'NULL' under a real
        // column name, giving the compound select the column names the mapper reads.
        final String nullAs = "'NULL' AS ";
        // The selection text closes the first SELECT with a filter on originContentPath and then
        // adds the real query with UNION ALL; the rows the mapper needs come from that second
        // branch.
        String condition = "originContentPath!='NULL' UNION ALL " +
                "SELECT result.*,COUNT(a.idString)" +
                " FROM (" +
                "SELECT m.name," +
                "m.location," +
                "m.hashTag," +
                "t.originContentPath," +
                "m.encryptionType," +
                "m.digest," +
                "m.drmType" +
                " FROM Metadata AS m" +
                " LEFT JOIN Thumbnail AS t" +
                " ON m.hashTag=t.idString" +
                " WHERE m.hashTag " + inClause +
                " GROUP BY m.hashTag" +
                ") AS result" +
                " LEFT JOIN Annotation AS a" +
                " ON result.hashTag=a.idString" +
                " GROUP BY result.hashTag";
        // The eight projection aliases must match the UNION ALL branch column for column: result.*
        // gives seven columns and COUNT(a.idString) gives the eighth. Adding a column to the inner
        // SELECT needs another nullAs entry here, or SQLite rejects the compound select.
        Cursor cursor = FlowManager.getContext().getContentResolver().query(OnyxMetadataProvider.CONTENT_URI, new String[]{nullAs + "name", nullAs + "location", nullAs + "hashTag", nullAs + "originContentPath", nullAs + "encryptionType", nullAs + "digest", nullAs + "drmType", nullAs + "annotationCount"}, condition, selectionArgs, null);
        // The cursor is closed in finally even if mapping throws; a null cursor skips the close.
        try {
            StatisticsBasicDataUtils.mapBookMetadataBean(list, cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
