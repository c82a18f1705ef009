/*
 * Public-field account record with name, organisation, group list, token with its tokenExpiresIn
 * long, phone, info and library.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.BaseData;
import java.util.List;

public class NeoAccountBase extends BaseData {

    public String _id;
    public String name;
    public String orgName;
    public List<String> groups;
    public String token;
    public long tokenExpiresIn;
    public String phone;
    public String info;
    public String library;
}
