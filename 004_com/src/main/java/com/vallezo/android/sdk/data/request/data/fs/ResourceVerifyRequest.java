/*
 * For each resource tag not yet verified, checks whether its paths hold any files and marks the
 * tag verified through ApplicationUtil when they do. Tags that find no files are gathered in
 * unVerifyTagSet for the caller to read after execute. Tags already verified are skipped and never
 * added.
 */
package com.vallezo.android.sdk.data.request.data.fs;

import android.support.annotation.NonNull;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.device.EnvironmentUtil;
import com.vallezo.android.sdk.utils.ApplicationUtil;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ResourceVerifyRequest extends BaseFSRequest {

    private Map<String, List<String>> verifyMap;
    /**
     * Never cleared, so tags from earlier execute calls on the same request remain in it.
     */
    private Set<String> unVerifyTagSet = new HashSet<>();

    public ResourceVerifyRequest(@NonNull DataManager dataManager,
                                @NonNull Map<String, List<String>> verifyMap) {
        super(dataManager);
        this.verifyMap = verifyMap;
    }

    /**
     * A null or empty path list counts as having files, so a tag with no paths is marked verified.
     */
    private boolean hasFilesInPaths(List<String> paths) {
        if (CollectionUtils.isNullOrEmpty(paths)) {
            return true;
        }
        ArrayList fileList = new ArrayList<>();
        for (String path : paths) {
            // relative paths are resolved against external storage
            if (!path.contains(EnvironmentUtil.getExternalStorageDirectory().getAbsolutePath())) {
                path = EnvironmentUtil.getExternalStorageDirectory().getAbsolutePath() + File.separator + path;
            }
            FileUtils.collectFiles(path, null, false, fileList);
        }
        return !CollectionUtils.isNullOrEmpty(fileList);
    }


    public Set<String> getUnVerifyTagSet() {
        return unVerifyTagSet;
    }

    public boolean hasUnverifiedTags() {
        return !CollectionUtils.isNullOrEmpty(unVerifyTagSet);
    }

    @Override
    public void execute(DataManager dataManager) throws Exception {
        if (CollectionUtils.isNullOrEmpty(verifyMap)) {
            return;
        }

        for (String verifyTag : verifyMap.keySet()) {
            if (!ApplicationUtil.isResourceVerified(getContext(), verifyTag)) {
                if (hasFilesInPaths(verifyMap.get(verifyTag))) {
                    ApplicationUtil.setSystemVerifyFlagDone(getContext(), verifyTag);
                } else {
                    unVerifyTagSet.add(verifyTag);
                }
            }
        }
    }
}
