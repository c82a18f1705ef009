/*
 * Gives a type-converted property its member-list converter by fetching the registered OnyxGroup
 * adapter through FlowManager and reading its listMemberConverter field.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class MembersConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((OnyxGroup_Table)FlowManager.getInstanceAdapter(modelClass)).listMemberConverter;
    }

}
