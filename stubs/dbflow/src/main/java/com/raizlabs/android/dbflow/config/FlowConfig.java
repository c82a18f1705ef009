package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for DBFlow 4's FlowConfig: the application context and the database holders that
 * FlowManager.init loads.
 */
public final class FlowConfig {
    final Context context;
    final Set<Class<? extends DatabaseHolder>> databaseHolders;

    private FlowConfig(Builder builder) {
        this.context = builder.context;
        this.databaseHolders = builder.databaseHolders;
    }

    public static final class Builder {
        private final Context context;
        private final Set<Class<? extends DatabaseHolder>> databaseHolders = new LinkedHashSet<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder addDatabaseHolder(Class<? extends DatabaseHolder> databaseHolderClass) {
            databaseHolders.add(databaseHolderClass);
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
