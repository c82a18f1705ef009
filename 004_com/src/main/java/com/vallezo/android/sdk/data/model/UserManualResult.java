/*
 * Holds one user manual entry as parsed by fastjson, with public fields matching JSON keys by
 * name. The nested ManualFile uses @JSONField to map all-lowercase keys such as filename,
 * fieldname, mimetype and originalname onto camel-case fields.
 */
package com.vallezo.android.sdk.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserManualResult {
    public int __v;
    public String _id;
    public String createdAt;
    public String md5;
    public String updatedAt;
    public ManualFile file;
    public List<String> lang;
    public List<String> model;
    public String url;

    static public class ManualFile {
        public String destination;
        public String encoding;
        @JSONField(name = "filename")
        public String fileName;
        @JSONField(name = "fieldname")
        public String fieldName;
        public String path;
        @JSONField(name = "mimetype")
        public String mimeType;
        public int size;
        @JSONField(name = "originalname")
        public String originalName;
    }
}
