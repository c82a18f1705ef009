/*
 * Lets DBFlow keep an OnyxAccount in one text column: getDBValue writes the account as JSON, and
 * getModelValue parses that JSON back into an OnyxAccount.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.data.model.OnyxAccount;
import com.vallezo.android.sdk.utils.JSONUtils;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class AccountConverter extends TypeConverter<String, OnyxAccount> {

    @Override
    public String getDBValue(OnyxAccount model) {
        return JSONUtils.toJson(model);
    }

    @Override
    public OnyxAccount getModelValue(String data) {
        return JSONUtils.parseObject(data, OnyxAccount.class);
    }
}
