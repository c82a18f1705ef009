/*
 * Receives a file record parsed by fastjson. The JSONField names bind lowercase keys such as
 * originalname and mimetype, while encoding, destination, path and size match by field name.
 */
package com.vallezo.android.sdk.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class DestFile {
    @JSONField(name = "fieldname")
    public String fieldName;
    @JSONField(name = "originalname")
    public String originalName;
    public String encoding;
    @JSONField(name = "mimetype")
    public String mimeType;
    public String destination;
    @JSONField(name = "filename")
    public String fileName;
    public String path;
    public int size;
}
