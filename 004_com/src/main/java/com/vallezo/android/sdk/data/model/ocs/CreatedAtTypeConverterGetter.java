/*
 * Supplies the Date converter for the createdAt property of OnyxFolderSyncModel_Table, looked up
 * at use time through FlowManager's adapter for the model class.
 */
package com.vallezo.android.sdk.data.model.ocs;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CreatedAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @SuppressWarnings("rawtypes")
    @Override
    public TypeConverter getTypeConverter(Class<?> clazz) {
        // The cast holds only when clazz resolves to OnyxFolderSyncModel_Table.
        OnyxFolderSyncModel_Table adapter = (OnyxFolderSyncModel_Table) FlowManager.getInstanceAdapter(clazz);
        return adapter.dateConverter;
    }
}
