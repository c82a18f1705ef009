/*
 * The builder gathers the models into a list; execute runs processModel on each in order on the
 * calling thread and posts each listener call to the main looper, so callbacks can arrive after
 * execute returns.
 */
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for DBFlow 4's ProcessModelTransaction: processes each model in turn and reports each
 * one (0-based index, total, model) to the listener on the main thread.
 */
public final class ProcessModelTransaction<TModel> implements ITransaction {
    private final ProcessModel<TModel> processModel;
    private final OnModelProcessListener<TModel> processListener;
    private final List<TModel> models;

    private ProcessModelTransaction(Builder<TModel> builder) {
        this.processModel = builder.processModel;
        this.processListener = builder.processListener;
        this.models = builder.models;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        final int total = models.size();
        for (int i = 0; i < total; i++) {
            final TModel model = models.get(i);
            processModel.processModel(model, databaseWrapper);
            if (processListener != null) {
                final long current = i;
                new Handler(Looper.getMainLooper()).post(() -> processListener.onModelProcessed(current, total, model));
            }
        }
    }

    public interface ProcessModel<TModel> {
        void processModel(TModel model, DatabaseWrapper wrapper);
    }

    public interface OnModelProcessListener<TModel> {
        void onModelProcessed(long current, long total, TModel modifiedModel);
    }

    public static final class Builder<TModel> {
        private final ProcessModel<TModel> processModel;
        private OnModelProcessListener<TModel> processListener;
        private final List<TModel> models = new ArrayList<>();

        public Builder(ProcessModel<TModel> processModel) {
            this.processModel = processModel;
        }

        public Builder<TModel> processListener(OnModelProcessListener<TModel> processListener) {
            this.processListener = processListener;
            return this;
        }

        public Builder<TModel> addAll(Collection<? extends TModel> models) {
            this.models.addAll(models);
            return this;
        }

        public ProcessModelTransaction<TModel> build() {
            return new ProcessModelTransaction<>(this);
        }
    }
}
