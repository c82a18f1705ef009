/*
 * Supplies the Date converter for Bookmark's createdAt property on demand, returning the converter
 * field of the registered Bookmark_Table adapter.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/** Resolves the date converter held by the registered bookmark table adapter. */
final class BookmarkCreatedAtConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
  public TypeConverter getTypeConverter(Class<?> modelClass) {
    // This is the same field that BookmarkUpdatedAtConverterGetter returns, so both date columns
    // share one converter instance.
    Bookmark_Table adapter = (Bookmark_Table)FlowManager.getInstanceAdapter(modelClass);
    return adapter.global_typeConverterDateConverter;
  }
}
