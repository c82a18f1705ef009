package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DBFlow 4's DatabaseHolder: the type converters and database definitions of one
 * module. A subclass registers its converters first, then creates its definitions, which register
 * themselves for their tables.
 */
public class DatabaseHolder {
    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();
    final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();
    final Map<Class<?>, DatabaseDefinition> databaseForClass = new HashMap<>();
    final Map<String, DatabaseDefinition> databaseForName = new HashMap<>();

    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseForTable.put(table, databaseDefinition);
        databaseForClass.put(databaseDefinition.getAssociatedDatabaseClassFile(), databaseDefinition);
        databaseForName.put(databaseDefinition.getDatabaseName(), databaseDefinition);
    }

    void add(DatabaseHolder holder) {
        typeConverters.putAll(holder.typeConverters);
        databaseForTable.putAll(holder.databaseForTable);
        databaseForClass.putAll(holder.databaseForClass);
        databaseForName.putAll(holder.databaseForName);
    }

    void clear() {
        typeConverters.clear();
        databaseForTable.clear();
        databaseForClass.clear();
        databaseForName.clear();
    }
}
