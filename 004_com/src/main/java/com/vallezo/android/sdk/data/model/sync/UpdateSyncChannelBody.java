/*
 * Holds an action string and a list of channel strings. Both setters assign their field and return
 * the same instance, so calls chain, e.g. new UpdateSyncChannelBody().setAction(a).setChannels(c).
 */
package com.vallezo.android.sdk.data.model.sync;

import java.util.List;

public class UpdateSyncChannelBody {
    public String action;
    public List<String> channels;

    public UpdateSyncChannelBody setAction(String action) {
        this.action = action;
        return this;
    }

    public UpdateSyncChannelBody setChannels(List<String> channels) {
        this.channels = channels;
        return this;
    }
}
