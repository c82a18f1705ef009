/*
 * Deletes the invalid metadata rows among those a query matches and records the native paths of
 * the rows it keeps. execute walks the query results, removing each invalid row and collecting the
 * paths of valid ones. It then optionally clears the metadata cache and deletes metadata
 * collections that lack a document or library id. A row is kept when its extension is a default
 * book type and, in addition, either its file exists under a scan path or its storage id equals
 * the removable SD card id read at construction.
 */
package com.vallezo.android.sdk.data.request.data.db;

import android.util.Log;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.QueryArgs;
import com.vallezo.android.sdk.data.SortBy;
import com.vallezo.android.sdk.data.SortOrder;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.data.model.MetadataCollection_Table;
import com.vallezo.android.sdk.data.model.Metadata_Table;
import com.vallezo.android.sdk.data.model.common.BookFileType;
import com.vallezo.android.sdk.data.utils.QueryBuilder;
import com.vallezo.android.sdk.device.EnvironmentUtil;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.StringUtils;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MetadataClearByQueryArgsRequest extends BaseDBRequest {

    /**
     * Paths kept by the last execute. The list is reset at the start of each run and handed out
     * directly by getMetadataPath.
     */
    private List<String> metadataPath = new ArrayList<>();
    private QueryArgs queryArgs;
    private boolean clearCache = true;
    private boolean clearInvalidCollection = true;
    /**
     * Read once when the request is built, so an SD card inserted later is not seen by this
     * instance.
     */
    private String removableSdCardId = EnvironmentUtil.getRemovableSDCardCid();
    /**
     * Empty by default. With filterByScanPath true, an empty list makes isInScanPath false for
     * every row, so only rows matching the SD card id survive.
     */
    private List<String> scanPathList = new ArrayList<>();
    private boolean filterByScanPath = true;

    public MetadataClearByQueryArgsRequest(DataManager dataManager, QueryArgs queryArgs) {
        super(dataManager);
        this.queryArgs = queryArgs;
    }

    public MetadataClearByQueryArgsRequest(DataManager dataManager, QueryArgs queryArgs, boolean clearCache) {
        super(dataManager);
        this.queryArgs = queryArgs;
        this.clearCache = clearCache;
    }

    private void clearMetadataCacheIfNeeded() {
        if (clearCache) {
            getDataManager().getCacheManager().clearMetadataCache();
        }
    }

    private void collectValidPaths() {
        metadataPath.clear();
        List<Metadata> list = getDataProvider().findMetadataByQueryArgs(getContext(), queryArgs);
        for (Metadata metadata : list) {
            if (isValidMetadata(metadata)) {
                metadataPath.add(metadata.getNativeAbsolutePath());
            } else {
                getDataProvider().removeMetadata(getContext(), metadata);
            }
        }
    }

    private boolean isValidMetadata(Metadata metadata) {
        // The extension check comes first, so rows of other types are removed even when their file
        // exists.
        if (!isDefaultFileType(getFileExtension(metadata))) {
            return false;
        }

        if (isInScanPath(metadata)) {
            return true;
        }

        // Fallback for rows not found under a scan path: a null or empty storage id fails,
        // otherwise the id must exactly equal the SD card id.
        String storageId = metadata.getStorageId();
        if (StringUtils.isNullOrEmpty(storageId)) {
            return false;
        }

        return storageId.equals(removableSdCardId);
    }

    private String getFileExtension(Metadata metadata) {
        String path = metadata.getNativeAbsolutePath();
        if (path == null) {
            return "";
        }
        return FileUtils.getFileExtension(new File(path));
    }

    private boolean isInScanPath(Metadata m) {
        String nativeAbsolutePath = m.getNativeAbsolutePath();
        if (StringUtils.isNullOrEmpty(nativeAbsolutePath)) {
            return false;
        }

        // A missing file fails this test, but the row can still be kept by the storage-id
        // fallback.
        if (!FileUtils.fileExist(nativeAbsolutePath)) {
            Log.e(Metadata.class.getSimpleName(), "file doesn't exist: " + nativeAbsolutePath);
            return false;
        }

        if (!filterByScanPath) {
            return true;
        }

        for (String path : scanPathList) {
            // This is a substring match. Scan path "/sdcard/Books" accepts "/sdcard/Books/a.pdf"
            // and also "/sdcard/Books2/b.pdf".
            if (nativeAbsolutePath.contains(path)) {
                return true;
            }
        }
        return false;
    }

    private boolean isDefaultFileType(String fileExtension) {
        java.util.Set<String> types = BookFileType.defaultFileTypes();
        return types.contains(fileExtension);
    }

    private void deleteInvalidCollections() {
        if (clearInvalidCollection) {
            OperatorGroup condition = OperatorGroup.clause()
                    .or(MetadataCollection_Table.documentUniqueId.isNull())
                    .or(MetadataCollection_Table.libraryUniqueId.isNull());
            getDataProvider().deleteMetadataCollection(getContext(), condition);
        }
    }

    /**
     * Builds a request over all books sorted by name in descending order. It loads only the path
     * and id columns and is filtered by the storage-id condition from QueryBuilder. Cache clearing
     * is on.
     */
    public static MetadataClearByQueryArgsRequest clearLocalMetadataRequest(DataManager dataManager, String storageId) {
        QueryArgs queryArgs = QueryBuilder.allBooksQuery(SortBy.Name, SortOrder.Desc)
                .appendProperty(Metadata_Table.nativeAbsolutePath)
                .appendProperty(Metadata_Table.id)
                .andWith(storageIdCondition(storageId));
        return new MetadataClearByQueryArgsRequest(dataManager, queryArgs, true);
    }

    private static OperatorGroup storageIdCondition(String storageId) {
        return QueryBuilder.getNullWithEqualCondition(Metadata_Table.storageId, storageId);
    }

    public List<String> getMetadataPath() {
        return metadataPath;
    }

    public void setScanPathList(List<String> scanPathList) {
        // Appends rather than replaces, so repeated calls accumulate scan paths.
        this.scanPathList.addAll(scanPathList);
    }

    @Override
    public void execute(DataManager dataManager) throws Exception {
        // Rows are validated and pruned first, and only then are the cache and invalid collections
        // cleared.
        collectValidPaths();
        clearMetadataCacheIfNeeded();
        deleteInvalidCollections();
    }

    public MetadataClearByQueryArgsRequest setClearInvalidCollection(boolean clearInvalidCollection) {
        this.clearInvalidCollection = clearInvalidCollection;
        return this;
    }

}
