/*
 * Builds one page of a directory listing as FileModel items, together with storage capacity
 * figures and directory and file counts. execute resets the two counters and reads the capacities.
 * It then fills resultFileList with the readable storage roots when the target is a storage root;
 * otherwise it lists the directory, unless a non-empty list was already supplied through
 * setResultFileList. The list is sorted when both sort settings are present. loadPageItems then
 * turns the offset and limit window into an optional go-up entry, then files, then shortcuts, and
 * loads cached covers for the early file items. The paging steps change offset and limit in place.
 */
package com.vallezo.android.sdk.data.request.data.fs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.DataManagerHelper;
import com.vallezo.android.sdk.data.SortBy;
import com.vallezo.android.sdk.data.SortOrder;
import com.vallezo.android.sdk.data.model.FileModel;
import com.vallezo.android.sdk.dataprovider.R;
import com.vallezo.android.sdk.device.EnvironmentUtil;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.ResManager;
import com.vallezo.android.sdk.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorageFileListLoadRequest extends BaseFSRequest {
    private File targetDirectory;
    /**
     * Maps thumbnail keys such as "directory_grid", "filecover", "shortcut_grid", "goup" or a file
     * extension to resource ids; it is filled by setThumbnailLocalResource.
     */
    private Map<String, Integer> thumbnailResourceMap = new HashMap<>();
    private List<File> resultFileList = new ArrayList<>();
    /**
     * Holds every entry of the full listing that is not a directory, as gathered by
     * classifyFileList.
     */
    private List<File> excludeDirFileList = new ArrayList<>();
    private List<String> filterDirList = new ArrayList<>();
    private List<FileModel> resultDataItemList = new ArrayList<>();
    /**
     * Grown by addGoUpItem and appendPageItems; execute does not reset it.
     */
    private int totalCount;
    /**
     * offset and limit form the page window; addGoUpItem and appendPageItems change both in place
     * while the page is built.
     */
    private int offset;
    private int limit = Integer.MAX_VALUE;
    private boolean loadThumbnail = true;
    private boolean skipHiddenFile;

    /**
     * The total capacity is in display gigabytes, while the available capacity below is in
     * megabytes.
     */
    private long storageTotalCapacity;
    private long storageAvailableCapacity;

    private boolean showGoUpItem = false;
    private int directoryCount;
    private int fileCount;
    private List<String> shortCutList;
    /**
     * Only the first 30 page positions are checked for cover loading.
     */
    private static final int thumbnailLoadLimit = 30;
    private SortBy sortBy;
    private SortOrder sortOrder;

    public StorageFileListLoadRequest(@NonNull DataManager dataManager, @NonNull File targetDir) {
        super(dataManager);
        targetDirectory = targetDir;
    }

    private void loadStorageTotalCapacity() {
        storageTotalCapacity =  FileUtils.isStorageRoot(targetDirectory) ? getTotalStorageGB() : getDirectoryTotalGB();
    }

    private void loadStorageAvailableCapacity() {
        storageAvailableCapacity =  FileUtils.isStorageRoot(targetDirectory) ? getStorageFreeMB() : getDirectoryFreeMB();
    }

    private long getDirectoryFreeMB() {
        return StorageUtils.convertBytesToMB(StorageUtils.getFreeBytes(targetDirectory.getAbsolutePath()));
    }

    /**
     * At a storage root the total is the display gigabytes of primary storage plus those of the
     * removable card, each converted separately.
     */
    private long getTotalStorageGB() {
        return StorageUtils.getDisplayGBForUser(StorageUtils.getPrimaryStorageSize()) +
                StorageUtils.getDisplayGBForUser(StorageUtils.getExtsdStorageAmount());
    }

    private long getStorageFreeMB() {
        return StorageUtils.getSDCardFreeMB() + StorageUtils.getExtsdStorageFreeMB();
    }

    /**
     * Inside internal storage the primary storage size is reported instead of the directory's own
     * volume; elsewhere File.getTotalSpace of the directory is used.
     */
    private long getDirectoryTotalGB() {
        return StorageUtils.getDisplayGBForUser(StorageUtils.isInInternalStorage(targetDirectory) ? 
                (double) StorageUtils.getPrimaryStorageSize() : targetDirectory.getTotalSpace());
    }

    private void ensureResultFileList() {
        if (resultFileList == null) {
            resultFileList = new ArrayList<>();
        }
    }

    private void addStorageRootDirectories() {
        resultFileList.clear();
        // Only readable roots are listed, so with no readable card the list holds just the primary
        // storage, or nothing at all.
        if (EnvironmentUtil.getExternalStorageDirectory().canRead()) {
            resultFileList.add(EnvironmentUtil.getExternalStorageDirectory());
        }
        if (EnvironmentUtil.getRemovableSDCardDirectory().canRead()) {
            resultFileList.add(EnvironmentUtil.getRemovableSDCardDirectory());
        }
    }

    private void loadResultFileList() {
        // A list that is already present, for example one given by setResultFileList, is reused
        // instead of listing targetDirectory again.
        if (!CollectionUtils.isNullOrEmpty(resultFileList)) {
            return;
        }
        resultFileList = FileUtils.loadStorageFileList(targetDirectory, skipHiddenFile, filterDirList);
    }

    private boolean isSortable() {
        return sortBy != null && sortOrder != null;
    }

    private void loadPageItems(File parentFile, List<File> fileList) {
        // Both output lists are cleared, so each execute replaces the previous page instead of
        // appending to it.
        resultDataItemList.clear();
        excludeDirFileList.clear();
        // The go-up step runs first because it shifts offset and reduces limit for the window that
        // follows.
        if (showGoUpItem) {
            addGoUpItem(parentFile);
        }
        appendPageItems(fileList, getShortCutListForDirectory(parentFile));
        loadThumbnails();
        classifyFileList(fileList);
    }

    private void classifyFileList(List<File> fileList) {
        // Counts run over the whole listing, not only the current page.
        for (File currentFile : fileList) {
            if (currentFile.isDirectory()) {
                directoryCount++;
            } else {
                fileCount++;
                addExcludedDirectory(currentFile);
            }
        }
    }

    private void addExcludedDirectory(File originFile) {
        excludeDirFileList.add(originFile);
    }

    private void loadThumbnails() {
        if (!loadThumbnail) {
            return;
        }
        // The cap counts page positions, including a go-up item at index 0, so with that item at
        // most 29 file entries get a cover.
        int endIndex = Math.min(CollectionUtils.getSize(resultDataItemList), thumbnailLoadLimit);
        for (int index = 0; index < endIndex; index++) {
            FileModel model  = resultDataItemList.get(index);
            // Only file-type models get a cover bitmap, read through the data manager's bitmap LRU
            // cache.
            if (model.isFileType()) {
                model.setRefCoverBitmap(DataManagerHelper.loadThumbnailBitmapWithCache(getContext(),
                        getDataManager().getRemoteContentProvider(),
                        getDataManager().getCacheManager().getBitmapLruCache(),
                        model.getFile().getAbsolutePath()));
            }
        }
    }

    private void appendPageItems(List<File> fileList, List<String> shortCutList) {
        // With no files the method returns before any shortcut is added and before totalCount
        // grows, so shortcuts appear only beside a non-empty listing.
        if (CollectionUtils.isNullOrEmpty(fileList)) {
            return;
        }
        int total = fileList.size();
        int totalWithShortcuts = total + CollectionUtils.getSize(shortCutList);
        // An offset past the end moves to the last full page. With 10 files, 2 shortcuts, offset
        // 15 and limit 5, totalWithShortcuts is 12 and offset becomes 7.
        if (offset >= totalWithShortcuts) {
            offset = Math.max(0,  totalWithShortcuts - limit);
        }
        // Shrinks limit to the items left. With totalWithShortcuts 12, offset 10 and limit 5,
        // limit becomes 2.
        if (limit > totalWithShortcuts - offset) {
            limit = totalWithShortcuts - offset;
        }
        for (int i = 0; i < limit; i++) {
            FileModel item;
            int itemIndex = offset + i;
            // Indices below total are files; the rest index into the shortcut list at itemIndex -
            // total.
            if (itemIndex < total) {
                item = createFileItem(fileList.get(itemIndex));
                // Unreadable files yield null and are dropped with no replacement, so a page can
                // hold fewer than limit items.
                if (item != null) {
                    resultDataItemList.add(item);

                }
            } else {
                resultDataItemList.add(createShortcutItem(shortCutList.get(itemIndex - total)));
            }
        }
        // The whole entry count is added, not the page size, on top of any go-up item counted
        // earlier.
        totalCount += totalWithShortcuts;
    }

    private void addGoUpItem(File parentFile) {
        // At a storage root there is nothing to go up to, so neither the item nor the window shift
        // applies.
        if (FileUtils.isStorageRoot(parentFile)) {
            return;
        }
        totalCount++;
        // Only the first page shows the go-up item, in place of one file. Later pages start one
        // entry earlier in the file list.
        if (offset <= 0) {
            resultDataItemList.add(createGoUpItem(parentFile));
            // Example: with limit 10, page one shows the go-up item and files 0 to 8; a request at
            // offset 10 becomes offset 9 and starts at file 9, so no file is skipped.
            limit--;
        }
        // the go-up item takes one slot of the requested range
        offset--;
        if (offset < 0) {
            offset = 0;
        }
    }

    private FileModel createGoUpItem(File file) {
        final FileModel model = FileModel.createGoUpModel(file, ResManager.getString(R.string.storage_item_go_up));
        model.setThumbnailResId(getThumbnailResId("goup"));
        return model;
    }

    private FileModel createFileItem(File file) {
        if (!file.canRead()) {
            return null;
        }
        FileModel model = FileModel.create(file, null);
        
        // The primary external storage directory, compared by path ignoring case, and any storage
        // root are shown under the localized external_storage label instead of their file names.
        if (file.getAbsolutePath().equalsIgnoreCase(EnvironmentUtil.getExternalStorageDirectory().getAbsolutePath()) ||
                FileUtils.isStorageRoot(file)) {
            model.setName(ResManager.getString(R.string.external_storage));
        }
        
        // A model of none of the three kinds keeps resource id 0; non-reader files use their
        // extension as the key.
        int thumbnailResId = 0;
        if (model.isDirectoryType()) {
            thumbnailResId = getThumbnailResId("directory_grid");
        } else if (model.isFileType()) {
            thumbnailResId = getThumbnailResId("filecover");
        } else if (model.isNonReaderFileType()) {
            thumbnailResId = getThumbnailResId(model.getExtension());
        }
        model.setThumbnailResId(thumbnailResId);
        return model;
    }

    private FileModel createShortcutItem(String shortCutPath) {
        // The model's file is a path under the target's parent, named after the shortcut's last
        // path segment, while the real target is kept in shortcutPath.
        FileModel model = FileModel.createShortcutModel(new File(targetDirectory.getParentFile() +
                File.separator + new File(shortCutPath).getName()));
        model.setShortcutPath(shortCutPath);
        model.setThumbnailResId(getThumbnailResId("shortcut_grid"));
        return model;
    }

    private int getThumbnailResId(String keyName) {
        if (thumbnailResourceMap.containsKey(keyName)) {
            return thumbnailResourceMap.get(keyName);
        }
        // Unknown keys fall back to the entry under the empty-string key; if that entry is missing
        // too, unboxing the null result throws NullPointerException.
        return thumbnailResourceMap.get("");
    }

    @Nullable
    private List<String> getShortCutListForDirectory(File parentFile) {
        // Shortcuts are offered only when listing a storage root; elsewhere none are returned.
        return FileUtils.isStorageRoot(parentFile) ? shortCutList : null;
    }

    public StorageFileListLoadRequest setSort(SortBy sortBy, SortOrder sortOrder) {
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
        return this;
    }

    public StorageFileListLoadRequest setShowGoUpItem(boolean showGoUpItem) {
        this.showGoUpItem = showGoUpItem;
        return this;
    }

    public StorageFileListLoadRequest setSkipHiddenFile(boolean skipHiddenFile) {
        this.skipHiddenFile = skipHiddenFile;
        return this;
    }

    public StorageFileListLoadRequest setShortCutList(List<String> shortCutList) {
        this.shortCutList = shortCutList;
        return this;
    }

    public List<File> getResultFileList() {
        return resultFileList;
    }

    public List<File> getExcludeDirFileList() {
        return excludeDirFileList;
    }

    public int getDirectoryCount() {
        return directoryCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    /**
     * A non-empty list set here is used as is by execute instead of a directory listing, except at
     * a storage root, where the roots replace it.
     */
    public StorageFileListLoadRequest setResultFileList(@NonNull List<File> fileList) {
        resultFileList = fileList;
        return this;
    }

    public List<FileModel> getResultDataItemList() {
        return resultDataItemList;
    }

    public StorageFileListLoadRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public StorageFileListLoadRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public StorageFileListLoadRequest setLoadThumbnail(boolean loadThumbnail) {
        this.loadThumbnail = loadThumbnail;
        return this;
    }

    public StorageFileListLoadRequest setThumbnailLocalResource(Map<String, Integer> defaultThumbnailMap) {
        // Entries are copied into the request's own map, replacing all earlier ones.
        thumbnailResourceMap.clear();
        thumbnailResourceMap.putAll(defaultThumbnailMap);
        return this;
    }

    public StorageFileListLoadRequest setFilterDirFileList(List<String> filterDirList) {
        // Adds to any directories given before instead of replacing them; null adds nothing.
        if (filterDirList != null) {
            this.filterDirList.addAll(filterDirList);
        }
        return this;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getStorageTotalCapacity() {
        return storageTotalCapacity;
    }

    public long getStorageAvailableCapacity() {
        return storageAvailableCapacity;
    }

    @Override
    public void execute(DataManager dataManager) throws Exception {
        // Only these counters are reset; totalCount, offset and limit carry over from earlier
        // runs.
        directoryCount = 0;
        fileCount = 0;
        loadStorageTotalCapacity();
        loadStorageAvailableCapacity();
        ensureResultFileList();
        if (FileUtils.isStorageRoot(targetDirectory)) {
            addStorageRootDirectories();
        } else {
            loadResultFileList();
        }
        // Sorting comes before paging so the window is cut from the ordered list; it needs both
        // sortBy and sortOrder.
        if (isSortable()) {
            FileUtils.sortFileList(resultFileList, sortBy, sortOrder);
        }
        loadPageItems(targetDirectory, resultFileList);
    }
}
