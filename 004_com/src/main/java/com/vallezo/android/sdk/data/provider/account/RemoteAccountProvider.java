/*
 * Does the same account work as the local provider, but through content-provider URIs exposed by
 * other tables. Login and logout rows go through KSyncAccountProvider, IM accounts are read
 * through KSyncIMAccountProvider, and migrated accounts come from OnyxAccountProvider. Most reads
 * and the pre-login delete catch and log their exceptions, so a failed read returns null. The IM
 * write methods always throw, so IM accounts can only be read from here.
 */
package com.vallezo.android.sdk.data.provider.account;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.db.table.KSyncAccountProvider;
import com.vallezo.android.sdk.data.db.table.KSyncIMAccountProvider;
import com.vallezo.android.sdk.data.db.table.OnyxAccountProvider;
import com.vallezo.android.sdk.data.model.account.IMAccountModel;
import com.vallezo.android.sdk.data.model.account.IMAccountModel_Table;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel_Table;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.Debug;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.provider.ContentUtils;

import java.util.Date;
import java.util.List;

public class RemoteAccountProvider implements AccountProviderBase {

    private void removeExistingAccount(OnyxAccountModel accountModel) {
        try {
            OperatorGroup where = OperatorGroup.clause()
                    .or(OnyxAccountModel_Table.uid.eq(accountModel.getUid()))
                    .or(OnyxAccountModel_Table.accountId.eq(accountModel.getAccountId()));
            // The OR clause is rendered to its SQL text with the values inline, so no selection
            // arguments are passed (null).
            FlowManager.getContext().getContentResolver().delete(KSyncAccountProvider.CONTENT_URI,
                    where.getQuery(), null);
        } catch (Exception e) {
            Debug.e(e);
        }
    }

    @Override
    public void logIn(OnyxAccountModel accountModel) {
        removeExistingAccount(accountModel);
        accountModel.setLoggedIn(true);
        accountModel.setLoginAt(new Date());
        // Goes through insertAccount so the model's beforeSave step runs before the provider
        // insert.
        insertAccount(accountModel);
    }

    @Override
    public void logOut() {
        // getLoggedInAccount also returns null when its query throws, so a provider failure makes
        // logOut return quietly.
        OnyxAccountModel loggedInAccount = getLoggedInAccount();
        if (loggedInAccount == null) {
            return;
        }
        loggedInAccount.setLoggedIn(false);
        loggedInAccount.setLogOutAt(new Date());
        updateAccount(loggedInAccount);
    }

    @Override
    public void insertAccount(OnyxAccountModel accountModel) {
        // beforeSave is invoked explicitly before the row is handed to ContentUtils. updateAccount
        // does the same.
        accountModel.beforeSave();
        ContentUtils.insert(KSyncAccountProvider.CONTENT_URI, accountModel);
    }

    @Override
    public void updateAccount(OnyxAccountModel accountModel) {
        accountModel.beforeSave();
        ContentUtils.update(KSyncAccountProvider.CONTENT_URI, accountModel);
    }

    @Override
    public OnyxAccountModel getLoggedInAccount() {
        OnyxAccountModel accountModel = null;
        try {
            // The clause picks the first logged-in row. Any exception is logged and null is
            // returned.
            accountModel = ContentUtils.querySingle(KSyncAccountProvider.CONTENT_URI,
                    OnyxAccountModel.class,
                    OperatorGroup.clause().and(OnyxAccountModel_Table.loggedIn.eq(true)),
                    null);
        } catch (Exception e) {
            Debug.e(e);
        }
        return accountModel;
    }

    @Override
    public OnyxAccountModel getMigrateAccount() {
        OnyxAccountModel accountModel = null;
        try {
            // Same loggedIn query as getLoggedInAccount, but against the OnyxAccountProvider URI.
            accountModel = ContentUtils.querySingle(OnyxAccountProvider.CONTENT_URI,
                    OnyxAccountModel.class,
                    OperatorGroup.clause().and(OnyxAccountModel_Table.loggedIn.eq(true)),
                    null);
        } catch (Exception e) {
            Debug.e(e);
        }
        return accountModel;
    }

    @Override
    public void deleteMigrateAccount() {
        // An empty clause selects every row at that URI. Unlike the other reads, this query is not
        // wrapped in try/catch, so its exceptions reach the caller.
        List<OnyxAccountModel> accountList = ContentUtils.queryList(OnyxAccountProvider.CONTENT_URI,
                OnyxAccountModel.class,
                OperatorGroup.clause(),
                null);
        // A null or empty result means there is nothing to delete. Otherwise each row is deleted
        // one at a time through the provider.
        if (CollectionUtils.isNullOrEmpty(accountList)) {
            return;
        }
        for (OnyxAccountModel accountModel : accountList) {
            ContentUtils.delete(OnyxAccountProvider.CONTENT_URI, accountModel);
        }
    }

    @Nullable
    @Override
    public IMAccountModel loadActiveIMAccount() {
        IMAccountModel accountModel = null;
        try {
            accountModel = ContentUtils.querySingle(KSyncIMAccountProvider.CONTENT_URI,
                    IMAccountModel.class,
                    OperatorGroup.clause().and(IMAccountModel_Table.active.eq(true)),
                    null);
        } catch (Exception e) {
            Debug.e(e);
        }
        return accountModel;
    }

    @NonNull
    @Override
    public IMAccountModel changeActiveIMAccount(String bindAccountId) throws Exception{
        // Always throws, so callers must catch this and switch IM accounts only through the local
        // provider.
        throw new Exception("can not change im account on remote provider");
    }

    @Override
    public void insertActiveIMAccount(IMAccountModel imAccount) throws Exception {
        throw new Exception("can not insert im account on remote provider");
    }
}
