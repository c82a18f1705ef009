/*
 * Checks that a metadata-service request binds the service, calls it and unbinds, with Robolectric
 * routing the bind intent to a locally built MetadataService binder. The request subclass only
 * records the binder's interface descriptor, so a match with IMetadataService.DESCRIPTOR shows the
 * call reached the bound service.
 */
package com.vallezo.android.sdk.data.request.data;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.Requests;
import com.vallezo.android.sdk.reader.IMetadataService;
import com.vallezo.android.sdk.reader.RemoteMetadataServiceHelper;
import com.vallezo.android.sdk.stubs.apps.MetadataService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteMetadataServiceRequestTest {

    /**
     * Minimal request whose remote call copies the service binder's interface descriptor into a
     * field the test can read after submit returns.
     */
    private static class DescriptorRequest extends BaseRemoteMetadataServiceRequest {
        String descriptor;

        DescriptorRequest(DataManager dataManager) {
            super(dataManager);
        }

        @Override
        protected void onCallRemoteServiceApi(IMetadataService service) throws Throwable {
            descriptor = service.asBinder().getInterfaceDescriptor();
        }
    }

    @Before
    public void setUp() {
        Requests.start();
    }

    @After
    public void tearDown() {
        Requests.stop();
    }

    @Test
    public void callsTheBoundMetadataServiceAndUnbinds() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RemoteMetadataServiceHelper.SERVICE_ACTION).setPackage(RemoteMetadataServiceHelper.SERVICE_PACKAGE);
        DataManager dataManager = new DataManager();
        IBinder binder = Robolectric.buildService(MetadataService.class).create().get().onBind(intent);
        // Maps the helper's action and package to the locally created binder, so binding needs no
        // separate process.
        app.setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(RemoteMetadataServiceHelper.SERVICE_PACKAGE, MetadataService.class.getName()), binder);
        // Delivers onServiceConnected inside bindService, so the connection is ready before the
        // request needs the service.
        app.setBindServiceCallsOnServiceConnectedDirectly(true);
        DescriptorRequest request = Requests.submit(dataManager, new DescriptorRequest(dataManager));
        assertEquals(IMetadataService.DESCRIPTOR, request.descriptor);
        // One recorded unbound connection shows the request released its binding after the call.
        assertEquals(1, app.getUnboundServiceConnections().size());

        // Once the action cannot be bound, the same submit is expected to fail with
        // IllegalStateException instead of running the call.
        app.declareActionUnbindable(RemoteMetadataServiceHelper.SERVICE_ACTION);
        assertThrows(IllegalStateException.class, () -> Requests.submit(dataManager, new DescriptorRequest(dataManager)));
    }
}
