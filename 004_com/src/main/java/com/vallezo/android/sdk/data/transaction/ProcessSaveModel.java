/*
 * Adapts a DBFlow process-model transaction so that each model handed to it is saved by calling
 * its own save method, without using the supplied database wrapper.
 */
package com.vallezo.android.sdk.data.transaction;

import com.vallezo.android.sdk.data.model.BaseData;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

/**
 * no error check here.
 */

public class ProcessSaveModel<T extends BaseData> implements ProcessModelTransaction.ProcessModel<T> {
    @Override
    public void processModel(T model, DatabaseWrapper wrapper) {
        model.save();
    }
}
