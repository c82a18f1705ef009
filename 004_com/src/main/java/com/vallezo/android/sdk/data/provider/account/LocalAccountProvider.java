/*
 * Keeps account and IM-account rows in the app's own DBFlow tables. Login and logout flip a
 * loggedIn flag on a stored row rather than deleting it. Reads return the first row whose loggedIn
 * or active flag is set. The IM methods work as a pair: changeActiveIMAccount either reuses the
 * active row or builds a new one, and insertActiveIMAccount makes that new row the only active
 * one.
 */
package com.vallezo.android.sdk.data.provider.account;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.model.account.IMAccountModel;
import com.vallezo.android.sdk.data.model.account.IMAccountModel_Table;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel_Table;
import com.vallezo.android.sdk.utils.StringUtils;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.Date;

public class LocalAccountProvider implements AccountProviderBase {

    /**
     * Deletes every row that shares either the uid or the accountId of the incoming model, so a
     * match on just one of the two is enough to remove it.
     */
    private void removeExistingAccount(OnyxAccountModel accountModel) {
        OperatorGroup where = OperatorGroup.clause()
                .or(OnyxAccountModel_Table.uid.eq(accountModel.getUid()))
                .or(OnyxAccountModel_Table.accountId.eq(accountModel.getAccountId()));
        new Delete().from(OnyxAccountModel.class)
                .where(where)
                .executeUpdateDelete();
    }

    @Override
    public void logIn(OnyxAccountModel accountModel) {
        // Clearing old rows first means logging in again with the same uid or accountId leaves one
        // row instead of a duplicate.
        removeExistingAccount(accountModel);
        accountModel.setLoggedIn(true);
        accountModel.setLoginAt(new Date());
        accountModel.save();
    }

    @Override
    public void logOut() {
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
        accountModel.save();
    }

    @Override
    public void updateAccount(OnyxAccountModel accountModel) {
        accountModel.save();
    }

    @Override
    public OnyxAccountModel getLoggedInAccount() {
        // querySingle yields the first row with loggedIn set, or null when nobody is logged in,
        // which logOut relies on to do nothing.
        return new Select().from(OnyxAccountModel.class)
                .where(OnyxAccountModel_Table.loggedIn.eq(true)).querySingle();
    }


    @Override
    public OnyxAccountModel getMigrateAccount() {
        return new Select().from(OnyxAccountModel.class)
                .where(OnyxAccountModel_Table.loggedIn.eq(true)).querySingle();
    }

    @Override
    public void deleteMigrateAccount() {
        // The delete has no where clause, so every OnyxAccountModel row is removed, not only the
        // migrated one.
        new Delete().from(OnyxAccountModel.class).execute();
    }

    @Nullable
    @Override
    public IMAccountModel loadActiveIMAccount() {
        return new Select().from(IMAccountModel.class)
                .where(IMAccountModel_Table.active.eq(true))
                .querySingle();
    }

    @NonNull
    @Override
    public IMAccountModel changeActiveIMAccount(String bindAccountId) {
        IMAccountModel activeIMAccount = loadActiveIMAccount();
        // The active row is reused only if bindAccountId is non-blank and equal to the stored one.
        // For example, an active row bound to "a1" is returned for "a1". For "b2", or for a blank
        // id even when the stored id is also blank, a new row is created.
        if (activeIMAccount != null && StringUtils.isNotBlank(bindAccountId) && StringUtils.safelyEquals(activeIMAccount.getBindAccountId(), bindAccountId)) {
            return activeIMAccount;
        }
        // The new row gets a generated user name and the requested bind id, and is marked active
        // before it is stored.
        activeIMAccount = new IMAccountModel().generateUserName()
                .setBindAccountId(bindAccountId)
                .setActive(true);
        insertActiveIMAccount(activeIMAccount);
        return activeIMAccount;
    }

    @Override
    public void insertActiveIMAccount(IMAccountModel imAccount) {
        // All rows are deactivated before the save. If the save came first, this update would also
        // clear the flag on the new row and leave no active account.
        SQLite.update(IMAccountModel.class)
                .set(IMAccountModel_Table.active.eq(false))
                .execute();
        imAccount.save();
    }
}
