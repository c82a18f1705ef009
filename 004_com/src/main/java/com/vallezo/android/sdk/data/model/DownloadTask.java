/*
 * A download task with its task id, name, url, local path and finish time.
 */
package com.vallezo.android.sdk.data.model;

import java.util.Date;

public class DownloadTask extends BaseData {

    public int taskId;
    public String name;
    public String url;
    public String path;
    public Date finishedAt;
}
