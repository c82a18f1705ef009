/*
 * Holds a list of CloudContentImportList entries plus a clearDatabase flag, which is false unless
 * set.
 */
package com.vallezo.android.sdk.data.model.v2;

import java.util.List;

public class CloudContentImportConfig {
    public List<CloudContentImportList> contentImportList;
    public boolean clearDatabase = false;
}
