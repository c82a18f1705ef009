package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for DBFlow 4's FlowManager: holds the context and every loaded database holder, and
 * finds databases and adapters by database class, database name or model class.
 */
public final class FlowManager {
    private static final DatabaseHolder globalDatabaseHolder = new DatabaseHolder();
    private static final Set<Class<? extends DatabaseHolder>> loadedHolders = new HashSet<>();
    private static Context context;

    private FlowManager() {
    }

    /**
     * Takes the config's context and loads each of its holders not loaded yet.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        context = flowConfig.context;
        // Only the holders named in the config are loaded; DBFlow's init first loads its generated
        // default holder by reflection, so here each module's holder has to be added to the
        // config.
        for (Class<? extends DatabaseHolder> holderClass : flowConfig.databaseHolders) {
            if (loadedHolders.add(holderClass)) {
                try {
                    globalDatabaseHolder.add(holderClass.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + holderClass, e);
                }
            }
        }
    }

    /**
     * Closes every database and forgets the context and the loaded holders, so that a later init
     * starts afresh.
     */
    public static synchronized void destroy() {
        for (DatabaseDefinition databaseDefinition : globalDatabaseHolder.databaseForClass.values()) {
            databaseDefinition.close();
        }
        globalDatabaseHolder.clear();
        loadedHolders.clear();
        context = null;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return context;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return found(globalDatabaseHolder.databaseForClass.get(databaseClass), databaseClass);
    }

    public static DatabaseDefinition getDatabase(String databaseName) {
        return found(globalDatabaseHolder.databaseForName.get(databaseName), databaseName);
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return found(globalDatabaseHolder.databaseForTable.get(table), table);
    }

    public static String getDatabaseName(Class<?> databaseClass) {
        return getDatabase(databaseClass).getDatabaseName();
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static Class<?> getTableClassForName(Class<?> databaseClass, String tableName) {
        return found(getDatabase(databaseClass).getModelClassForName(tableName), tableName);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return found((ModelAdapter<T>) getDatabaseForTable(modelClass).modelAdapters.get(modelClass), modelClass);
    }

    /**
     * The model adapter of a table, or the query model adapter of a query model.
     */
    @SuppressWarnings("unchecked")
    public static <T> InstanceAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        DatabaseDefinition databaseDefinition = getDatabaseForTable(modelClass);
        InstanceAdapter<T> adapter = databaseDefinition.modelAdapters.get(modelClass);
        return found(adapter != null ? adapter : databaseDefinition.queryModelAdapters.get(modelClass), modelClass);
    }

    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return globalDatabaseHolder.getTypeConverterForClass(clazz);
    }

    /**
     * A missing entry throws IllegalArgumentException in this stub, where DBFlow throws its own
     * InvalidDBConfiguration.
     */
    private static <T> T found(T value, Object key) {
        if (value == null) {
            throw new IllegalArgumentException(key + " is not registered with FlowManager; was FlowManager.init called with its database holder?");
        }
        return value;
    }
}
