/*
 * Declares the storage operations for note sync records, keyed by document and account, and for
 * folder sync records, keyed by account. The local and remote providers both implement it, so
 * callers can use either one without other changes.
 */
package com.vallezo.android.sdk.data.provider.sync;

import android.support.annotation.NonNull;

import com.vallezo.android.sdk.data.model.ocs.OnyxFolderSyncModel;
import com.vallezo.android.sdk.data.model.ocs.OnyxNoteSyncModel;

import java.util.List;

public interface SyncProviderBase {

    /**
     * Must return a usable model even when nothing is stored, seeded with the given keys.
     */
    @NonNull
    OnyxNoteSyncModel loadLatestNoteSyncModel(@NonNull final String documentUniqueId,
                                              @NonNull final String accountUniqueId);

    List<OnyxNoteSyncModel> loadLatestNoteSyncModelList(@NonNull final String documentUniqueId,
                                                        @NonNull final String accountUniqueId, int count);

    List<OnyxNoteSyncModel> loadNoteSyncModelList(@NonNull String documentUniqueId, @NonNull String accountUniqueId);

    @NonNull
    OnyxFolderSyncModel loadFolderSyncModel(@NonNull final String accountUniqueId);

    void saveFolderSyncModel(final OnyxFolderSyncModel model);

    void saveNoteSyncModel(final OnyxNoteSyncModel model);

    /**
     * Three overloads widen the scope of deletion: one document and account pair, one document
     * across all accounts, or every note record.
     */
    void deleteNoteSyncModel(@NonNull final String documentUniqueId, @NonNull String accountUniqueId);

    void deleteNoteSyncModel(@NonNull final String documentUniqueId);

    void deleteFolderSyncModel();

    void deleteNoteSyncModel();
}
