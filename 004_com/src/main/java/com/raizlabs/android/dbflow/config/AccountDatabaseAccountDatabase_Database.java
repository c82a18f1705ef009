/*
 * Declares the account database for DBFlow. It registers three model adapters with the holder and
 * turns off foreign keys, backup and consistency checks; the version comes from
 * AccountDatabase.VERSION.
 */
package com.raizlabs.android.dbflow.config;

import com.vallezo.android.sdk.data.db.AccountDatabase;
import com.vallezo.android.sdk.data.model.account.IMAccountModel_Table;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel_Table;
import com.vallezo.android.sdk.data.model.v2.EduAccount_Table;

public final class AccountDatabaseAccountDatabase_Database extends DatabaseDefinition {
    /**
     * Each adapter is created against this definition, and passing the holder lets it map the
     * adapter's model class back to this database.
     */
    public AccountDatabaseAccountDatabase_Database(DatabaseHolder databaseHolder) {
        addModelAdapter(new OnyxAccountModel_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new IMAccountModel_Table(databaseHolder, this), databaseHolder);
        addModelAdapter(new EduAccount_Table(databaseHolder, this), databaseHolder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return AccountDatabase.class;
    }

    @Override
    public final boolean isForeignKeysSupported() {
        return false;
    }

    @Override
    public final boolean backupEnabled() {
        return false;
    }

    @Override
    public final boolean areConsistencyChecksEnabled() {
        return false;
    }

    @Override
    public final int getDatabaseVersion() {
        return AccountDatabase.VERSION;
    }
}
