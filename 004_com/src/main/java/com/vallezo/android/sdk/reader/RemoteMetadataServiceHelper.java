/*
 * Gives a listener a connected metadata service for the length of one call. executeRemoteService
 * binds by action and package, then waits on a latch that onServiceConnected releases. After that
 * it calls the listener and unbinds in every case. The service field links the connection
 * callback, which runs on the main thread, to the waiting request thread.
 */
package com.vallezo.android.sdk.reader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.vallezo.android.sdk.data.request.data.BaseDataRequest;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Binds the reader app's metadata service, hands it to the listener, then unbinds. Blocks the
 * calling thread, so it runs inside a request.
 */
public class RemoteMetadataServiceHelper {
    public static final String SERVICE_PACKAGE = "com.vallezo.kreader";
    public static final String SERVICE_ACTION = "com.vallezo.kreader.action.METADATA_SERVICE";
    /**
     * Upper bound on the wait for onServiceConnected before giving up.
     */
    private static final long CONNECT_TIMEOUT_SECONDS = 10;

    public interface OnCallRemoteServiceApiListener {
        void onCallRemoteServiceApi(IMetadataService service) throws Throwable;
    }

    private final BaseDataRequest request;
    private final OnCallRemoteServiceApiListener listener;
    /**
     * Volatile because the main thread writes it in the connection callbacks and the request
     * thread reads it.
     */
    private volatile IMetadataService service;

    public RemoteMetadataServiceHelper(BaseDataRequest request, OnCallRemoteServiceApiListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void executeRemoteService() throws Exception {
        Context context = request.getContext();
        // Released once, when the first connection arrives.
        final CountDownLatch connected = new CountDownLatch(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IMetadataService.Stub.asInterface(binder);
                connected.countDown();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // If a disconnect lands between the latch release and the listener call, the
                // listener receives null.
                service = null;
            }
        };
        // The package is set explicitly so the action resolves only within that app.
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            // The connection is unbound even when the bind fails, before reporting that the
            // service is missing.
            context.unbindService(connection);
            throw new IllegalStateException("metadata service not found: " + SERVICE_ACTION);
        }
        try {
            // Connection callbacks arrive on the main thread, so calling this from the main thread
            // would block them and end in this timeout.
            if (!connected.await(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw new TimeoutException("metadata service did not connect");
            }
            listener.onCallRemoteServiceApi(service);
        } catch (Exception e) {
            // Exceptions pass through unchanged; any other Throwable, including an Error, is
            // wrapped so that only Exception leaves the method.
            throw e;
        } catch (Throwable t) {
            throw new Exception(t);
        } finally {
            // Runs after success, timeout or a listener failure. A service reference kept past
            // this point is no longer bound.
            context.unbindService(connection);
        }
    }
}
