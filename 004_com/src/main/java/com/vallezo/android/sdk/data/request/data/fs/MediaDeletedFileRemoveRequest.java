/*
 * Deletes MediaStore rows for a list of file paths, choosing the audio table or the external files
 * table for each path by its extension, and then empties the list.
 */
package com.vallezo.android.sdk.data.request.data.fs;

import android.content.ContentResolver;
import android.provider.MediaStore;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.MimeTypeUtils;

import java.util.List;

public class MediaDeletedFileRemoveRequest extends BaseFSRequest {
    private List<String> targetPathList;

    public MediaDeletedFileRemoveRequest(DataManager dataManager, List<String> targetPathList) {
        super(dataManager);
        this.targetPathList = targetPathList;
    }

    /**
     * A null or empty list does nothing. Each path is deleted by an exact match on the DATA
     * column. A failure for one path is printed and the loop moves on, so one bad path does not
     * stop the rest.
     */
    private void removeDeletedMediaFiles() {
        if (CollectionUtils.isNullOrEmpty(targetPathList)) {
            return;
        }
        final ContentResolver contentResolver = getContext().getContentResolver();
        for (String path : targetPathList) {
            try {
                // Paths with an audio extension are removed from the audio table. Every other path
                // is tried against the files table, which covers images, video and other media.
                if (MimeTypeUtils.isAudioFile(FileUtils.getFileExtension(path))) {
                    contentResolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA + "=?", new String[]{path});
                } else {
                    contentResolver.delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + "=?", new String[]{path});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list passed to the constructor is held by reference, so clearing it also empties the
        // caller's list, and a second execute does nothing.
        targetPathList.clear();
    }

    @Override
    public void execute(DataManager dataManager) throws Exception {
        removeDeletedMediaFiles();
    }
}
