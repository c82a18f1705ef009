/*
 * Stores per-document note sync records and per-account folder sync records in the local DBFlow
 * database, reading, saving and deleting them directly with DBFlow's SQL builders. The
 * single-record loads never hand back null: a query that throws is logged, and an empty or failed
 * result is replaced by a new, unsaved model seeded with the lookup keys, ready to be edited and
 * passed to a save method. The list loads return an empty list when the query throws. Saves and
 * deletes are not wrapped, so their exceptions reach the caller.
 */
package com.vallezo.android.sdk.data.provider.sync;

import android.support.annotation.NonNull;

import com.vallezo.android.sdk.data.model.ocs.OnyxFolderSyncModel;
import com.vallezo.android.sdk.data.model.ocs.OnyxFolderSyncModel_Table;
import com.vallezo.android.sdk.data.model.ocs.OnyxNoteSyncModel;
import com.vallezo.android.sdk.data.model.ocs.OnyxNoteSyncModel_Table;
import com.vallezo.android.sdk.utils.Debug;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LocalNoteSyncProvider implements SyncProviderBase {
    public LocalNoteSyncProvider() {
    }

    @Override
    @NonNull
    public OnyxNoteSyncModel loadLatestNoteSyncModel(@NonNull String documentUniqueId,
                                                     @NonNull String accountUniqueId) {
        // Stays null if the query throws, which routes that case into the same fallback as "no row
        // found".
        OnyxNoteSyncModel model = null;
        final OperatorGroup operatorGroup = OperatorGroup.clause().
                and(OnyxNoteSyncModel_Table.documentId.eq(documentUniqueId)).and(OnyxNoteSyncModel_Table.accountId.eq(accountUniqueId));
        // Sorting by createdAt descending puts the newest record first, so querySingle below
        // returns the latest one for this document and account pair.
        final OrderBy orderBy = OrderBy.fromProperty(OnyxNoteSyncModel_Table.createdAt).descending();
        try {
            model = new Select().from(OnyxNoteSyncModel.class).where(operatorGroup).orderBy(orderBy).querySingle();
        } catch (Exception e) {
            Debug.e(e);
        }
        // The fallback is not written to the database, but it already carries documentId and
        // accountId, so a later saveNoteSyncModel files it under the same keys this lookup used.
        if (model == null) {
            model = new OnyxNoteSyncModel();
            model.setDocumentId(documentUniqueId);
            model.setAccountId(accountUniqueId);
        }
        return model;
    }

    @Override
    public List<OnyxNoteSyncModel> loadLatestNoteSyncModelList(@NonNull String documentUniqueId, @NonNull String accountUniqueId, int count) {
        List<OnyxNoteSyncModel> list = new ArrayList<>();
        final OperatorGroup operatorGroup = OperatorGroup.clause().
                and(OnyxNoteSyncModel_Table.documentId.eq(documentUniqueId)).and(OnyxNoteSyncModel_Table.accountId.eq(accountUniqueId));
        final OrderBy orderBy = OrderBy.fromProperty(OnyxNoteSyncModel_Table.createdAt).descending();
        try {
            // limit(count) keeps the newest rows: with five stored records and count 3, the three
            // with the latest createdAt come back, newest first.
            list = new Select().from(OnyxNoteSyncModel.class).where(operatorGroup).orderBy(orderBy).limit(count).queryList();
        } catch (Exception e) {
            Debug.e(e);
        }
        return list;
    }

    @Override
    public List<OnyxNoteSyncModel> loadNoteSyncModelList(@NonNull String documentUniqueId, @NonNull String accountUniqueId) {
        List<OnyxNoteSyncModel> list = new ArrayList<>();
        final OperatorGroup operatorGroup = OperatorGroup.clause().
                and(OnyxNoteSyncModel_Table.documentId.eq(documentUniqueId)).and(OnyxNoteSyncModel_Table.accountId.eq(accountUniqueId));
        try {
            // No ordering is applied, so the rows come back in whatever order the database yields
            // them.
            list = new Select().from(OnyxNoteSyncModel.class).where(operatorGroup).queryList();
        } catch (Exception e) {
            Debug.e(e);
        }
        return list;
    }

    @Override
    public void saveFolderSyncModel(final OnyxFolderSyncModel model) {
        // DBFlow's save inserts the row or updates the existing one, so this serves both new and
        // loaded models.
        model.save();
    }

    @Override
    public void saveNoteSyncModel(final OnyxNoteSyncModel model) {
        model.save();
    }

    @Override
    public void deleteNoteSyncModel(@NonNull String documentUniqueId, @NonNull String accountUniqueId) {
        final OperatorGroup operatorGroup = OperatorGroup.clause().
                and(OnyxNoteSyncModel_Table.documentId.eq(documentUniqueId)).and(OnyxNoteSyncModel_Table.accountId.eq(accountUniqueId));
        // Removes every note record for this document and account pair, not only the latest one.
        new Delete().from(OnyxNoteSyncModel.class).where(operatorGroup).execute();
    }

    @Override
    public void deleteNoteSyncModel(@NonNull String documentUniqueId) {
        final OperatorGroup operatorGroup = OperatorGroup.clause().
                and(OnyxNoteSyncModel_Table.documentId.eq(documentUniqueId));
        // Matches on the document alone, so records for that document under every account are
        // removed.
        new Delete().from(OnyxNoteSyncModel.class).where(operatorGroup).execute();
    }

    @Override
    public void deleteFolderSyncModel() {
        // No where clause, so every folder sync record for every account is deleted.
        new Delete().from(OnyxFolderSyncModel.class).execute();
    }

    @Override
    public void deleteNoteSyncModel() {
        new Delete().from(OnyxNoteSyncModel.class).execute();
    }

    @Override
    @NonNull
    public OnyxFolderSyncModel loadFolderSyncModel(@NonNull String accountUniqueId) {
        OnyxFolderSyncModel model = null;
        final OperatorGroup operatorGroup = OperatorGroup.clause().and(OnyxFolderSyncModel_Table.accountId.eq(accountUniqueId));
        try {
            // Without an order, if several rows share this account, which one is returned is up to
            // the database.
            model = new Select().from(OnyxFolderSyncModel.class).where(operatorGroup).querySingle();
        } catch (Exception e) {
            Debug.e(e);
        }
        // Each call that finds no stored row makes a different random uniqueId, so the id only
        // stays stable once this model is saved.
        if (model == null) {
            model = new OnyxFolderSyncModel();
            model.setUniqueId(UUID.randomUUID().toString());
            model.setAccountId(accountUniqueId);
        }
        return model;
    }
}
