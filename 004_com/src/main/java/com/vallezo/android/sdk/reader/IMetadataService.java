/*
 * Binder plumbing for the metadata service in the shape aidl produces. Stub.asInterface turns an
 * IBinder into an IMetadataService, and Proxy wraps a remote binder.
 */
package com.vallezo.android.sdk.reader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of the reader app's metadata service, in the form aidl generates.
 */
public interface IMetadataService extends IInterface {
    /**
     * Must match the descriptor the service side registers, or queryLocalInterface will not find a
     * local object.
     */
    String DESCRIPTOR = "com.vallezo.android.sdk.reader.IMetadataService";

    abstract class Stub extends Binder implements IMetadataService {

        /**
         * A null binder gives null. A binder in the same process returns its own object, and any
         * other binder is wrapped in a Proxy.
         */
        public static IMetadataService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMetadataService) {
                return (IMetadataService) local;
            }
            return new Proxy(binder);
        }

        /**
         * Holds only the remote binder; it declares no calls beyond asBinder.
         */
        private static class Proxy implements IMetadataService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
