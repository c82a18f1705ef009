/*
 * Contract for storing account rows, tracking which one is logged in, reading and clearing
 * migrated accounts, and keeping one active IM account. LocalAccountProvider and
 * RemoteAccountProvider implement it. loadActiveIMAccount may return null when no row matches. The
 * two IM write methods may throw.
 */
package com.vallezo.android.sdk.data.provider.account;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.model.account.IMAccountModel;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel;

public interface AccountProviderBase {
    void logIn(OnyxAccountModel accountModel);

    void logOut();

    void insertAccount(OnyxAccountModel accountModel);

    void updateAccount(OnyxAccountModel accountModel);

    OnyxAccountModel getLoggedInAccount();

    OnyxAccountModel getMigrateAccount();

    void deleteMigrateAccount();

    @Nullable
    IMAccountModel loadActiveIMAccount();

    @NonNull
    IMAccountModel changeActiveIMAccount(String bindAccountId) throws Exception;

    void insertActiveIMAccount(IMAccountModel imAccount) throws Exception;
}
