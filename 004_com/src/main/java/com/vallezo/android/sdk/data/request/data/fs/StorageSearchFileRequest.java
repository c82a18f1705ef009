/*
 * Searches storage recursively for files and directories whose names match a pattern, ignoring
 * case, then orders and pages the matches. execute picks the roots and walks each one with
 * searchDirectory. That method lists children through this object's accept filter and recurses
 * into every directory it receives. The results are then sorted with directories ahead of files,
 * totalCount is recorded, and the page is cut. With a null or empty pattern execute returns at
 * once, leaving the list empty and totalCount 0.
 */
package com.vallezo.android.sdk.data.request.data.fs;

import android.support.annotation.NonNull;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.device.EnvironmentUtil;
import com.vallezo.android.sdk.utils.ArraysUtils;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StorageSearchFileRequest extends BaseFSRequest implements FilenameFilter {
    private File targetDirectory;
    private List<File> resultFileList = new ArrayList<>();
    private String searchPattern;
    private boolean skipHiddenFile;
    private boolean searchInCurrentDirectory = false;
    private int totalCount = 0;
    private int limit = -1;
    private int offset = -1;

    public StorageSearchFileRequest(@NonNull DataManager dataManager, @NonNull File targetDir) {
        super(dataManager);
        targetDirectory = targetDir;
    }

    private void applyPaging() {
        // Paging applies only when both offset and limit are set. An offset past the end of the
        // results yields an empty page.
        if (limit == -1 || offset == -1) {
            return;
        }
        // Example: 25 matches, offset 20 and limit 10 give subList(20, 25), five items; the page
        // is a view over the full result list.
        resultFileList = resultFileList.subList(Math.min(offset, resultFileList.size()),
                Math.min(offset + limit, resultFileList.size()));
    }

    private void sortResults() {
        if (CollectionUtils.isNullOrEmpty(resultFileList)) {
            return;
        }
        // directories before files
        Collections.sort(resultFileList, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                // Collections.sort is stable, so within each group the order from the walk is
                // kept.
                return haveSameType(file1, file2) ? 0 : file1.isDirectory() ? -1 : 1;
            }
        });
    }

    private boolean haveSameType(File file1, File file2) {
        return (file1.isDirectory() && file2.isDirectory()) ||
                (file1.isFile() && file2.isFile());
    }

    private List<File> getSearchRoots(File targetDir) {
        List<File> roots = new ArrayList<>();
        // Both storage roots are searched unless a non-root directory is chosen and
        // searchInCurrentDirectory is set; the removable card root is added whether or not it is
        // readable.
        if (EnvironmentUtil.isStorageRootDirectory(targetDir.getAbsolutePath()) ||
                !searchInCurrentDirectory) {
            roots.add(EnvironmentUtil.getExternalStorageDirectory());
            roots.add(EnvironmentUtil.getRemovableSDCardDirectory());
        } else {
            roots.add(targetDir);
        }
        return roots;
    }

    private void searchDirectory(File targetFile) {
        // Hidden directories are already dropped by accept when skipHiddenFile is set, so they are
        // neither reported nor entered.
        File[] fileArray = targetFile.listFiles(this);
        // An empty or unlistable directory ends this branch.
        if (ArraysUtils.isNullOrEmpty(fileArray)) {
            return;
        }
        for (File file : fileArray) {
            if (file.isFile()) {
                if (matchesFile(file)) {
                    resultFileList.add(file);
                }
            } else if (file.isDirectory()) {
                if (nameMatchesPattern(file)) {
                    resultFileList.add(file);
                }
                // Recursion follows every accepted directory, matching or not, so matches at any
                // depth are found.
                searchDirectory(file);
            }
        }
    }

    private boolean matchesFile(File file) {
        // Hidden files are rejected only when skipHiddenFile is set.
        if (file.isFile() && !isSkippedHidden(file)) {
            return nameMatchesPattern(file);
        }
        return false;
    }

    private boolean nameMatchesPattern(File file) {
        return StringUtils.isMatchCaseInsensitive(file.getName(), searchPattern);
    }

    private boolean isSkippedHidden(File file) {
        return skipHiddenFile && file.isHidden();
    }

    public StorageSearchFileRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public StorageSearchFileRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public void execute(DataManager dataManager) throws Exception {
        if (StringUtils.isNullOrEmpty(searchPattern) ) {
            return;
        }
        for (File rootFile : getSearchRoots(targetDirectory)) {
            searchDirectory(rootFile);
        }
        sortResults();
        // totalCount is taken before paging, so it counts all matches while the list holds only
        // one page.
        totalCount = CollectionUtils.getSize(resultFileList);
        applyPaging();
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public boolean accept(File dir, String name) {
        final File file = new File(dir, name);
        // Directories pass the filter whatever their name so the walk can descend into them; files
        // pass only if they match.
        if (file.isDirectory() && !isSkippedHidden(file)) {
            return true;
        }
        return matchesFile(file);
    }

    public StorageSearchFileRequest setSearchPattern(String searchPattern) {
        this.searchPattern = searchPattern;
        return this;
    }

    public StorageSearchFileRequest setSkipHiddenFile(boolean isSkipHiddenFile) {
        this.skipHiddenFile = isSkipHiddenFile;
        return this;
    }

    public List<File> getResultFileList() {
        return resultFileList;
    }


    public StorageSearchFileRequest setSearchInCurrentDirectory(boolean isSearchInCurrentDirectory) {
        this.searchInCurrentDirectory = isSearchInCurrentDirectory;
        return this;
    }
}
