package com.raizlabs.android.dbflow.converter;

/**
 * Stand-in for DBFlow 4's TypeConverter: turns a model value into the value stored in the
 * database and back.
 */
public abstract class TypeConverter<DataClass, ModelClass> {
    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
