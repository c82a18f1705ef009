package com.vallezo.android.sdk.stubs.apps;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for the reader app's metadata service (action com.vallezo.kreader.action.METADATA_SERVICE):
 * its binder answers to the IMetadataService interface descriptor.
 */
public class MetadataService extends Service {
    public static final String DESCRIPTOR = "com.vallezo.android.sdk.reader.IMetadataService";

    private final Binder binder = new Binder(DESCRIPTOR);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
