/*
 * Supplies the Date converter for the cloudUpdateAt property of OnyxFolderSyncModel_Table by
 * reading the adapter instance that FlowManager holds for the model class.
 */
package com.vallezo.android.sdk.data.model.ocs;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class CloudUpdateAtTypeConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @SuppressWarnings("rawtypes")
    @Override
    public TypeConverter getTypeConverter(Class<?> clazz) {
        // The cast fits only the adapter of OnyxFolderSyncModel.
        OnyxFolderSyncModel_Table adapter = (OnyxFolderSyncModel_Table) FlowManager.getInstanceAdapter(clazz);
        return adapter.dateConverter;
    }
}
