/*
 * Renames a metadata's file inside its own directory and brings the stored records in line.
 * execute checks that the source exists and that the target name is free, then renames the file.
 * Only when the rename succeeds does it refresh the metadata from the new file, repoint its
 * collection and default thumbnail, and update the device's MTP database. A failed rename throws
 * nothing, so callers read isSuccessful.
 */
package com.vallezo.android.sdk.data.request.data.db;

import android.support.annotation.NonNull;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.common.ContentException;
import com.vallezo.android.sdk.data.model.BaseData;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.data.model.MetadataCollection;
import com.vallezo.android.sdk.data.model.Thumbnail;
import com.vallezo.android.sdk.data.utils.ThumbnailUtils;
import com.vallezo.android.sdk.device.Device;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.io.File;

public class MetadataRenameRequest extends BaseDBRequest {

    private Metadata metadata;
    private String targetName;
    /**
     * Starts true, so isSuccessful reports true before execute runs. After execute it holds the
     * renameTo result.
     */
    private boolean successful = true;

    public MetadataRenameRequest(@NonNull DataManager dataManager,
                                 @NonNull Metadata metadata,
                                 @NonNull String targetName) {
        super(dataManager);
        this.metadata = metadata;
        this.targetName = targetName;
    }

    private void ensureSourceExists() throws Exception {
        if (!FileUtils.fileExist(metadata.getNativeAbsolutePath())) {
            throw new ContentException.FileNotExistException(metadata.getNativeAbsolutePath());
        }
    }

    private void updateMetadataFromFile(File targetFile) throws Exception {
        // A hash is computed only when missing, from the renamed file. An existing hash is kept.
        if (StringUtils.isNullOrEmpty(metadata.getHashTag())) {
            metadata.setHashTag(FileUtils.computeMD5(targetFile));
        }
        // The collection is looked up by the id held before the metadata is refreshed and saved.
        // Afterwards its document id is set to the id the metadata then holds.
        MetadataCollection metadataCollection = getDataProvider().findMetadataCollection(getContext(), metadata.getIdString());
        Metadata.getBasicMetadataFromFile(metadata, targetFile);
        getDataProvider().saveMetadata(getContext(), metadata);
        if (metadataCollection != null) {
            metadataCollection.setDocumentUniqueId(metadata.getIdString());
            getDataProvider().updateMetadataCollection(metadataCollection);
        }
    }

    private void updateThumbnail(Metadata metadata, File targetFile) {
        Thumbnail thumbnail = ThumbnailUtils.getDefaultKindThumbnailEntry(getContext(),
                getDataProvider(), metadata.getAssociationId());
        // Without a valid default thumbnail entry there is nothing to repoint.
        if (!BaseData.isValid(thumbnail)) {
            return;
        }
        thumbnail.setOriginContentPath(targetFile.getAbsolutePath());
        getDataProvider().updateThumbnailEntry(getContext(), thumbnail);
    }

    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public void execute(DataManager dataManager) throws Exception {
        ensureSourceExists();
        File sourceFile = new File(metadata.getNativeAbsolutePath());
        // The target sits in the source's parent directory. Source /books/a.pdf with targetName
        // b.pdf gives /books/b.pdf.
        File targetFile = new File(sourceFile.getParentFile(), targetName);
        if (targetFile.exists()) {
            throw new ContentException.FileCreateException(targetFile);
        }
        successful = sourceFile.renameTo(targetFile);
        if (successful) {
            updateMetadataFromFile(targetFile);
            updateThumbnail(metadata, targetFile);
            // Both the new and the old path are passed to the MTP update, so each one is
            // refreshed.
            Device.currentDevice().updateMtpDb(getContext(), targetFile);
            Device.currentDevice().updateMtpDb(getContext(), sourceFile);
        }
    }
}
