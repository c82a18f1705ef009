/*
 * Builds each listed Retrofit service through ServiceFactory on the manager's API base and calls
 * every public method once with placeholder arguments. Retrofit checks a method's return and
 * parameter types on its first call, so a method whose types it rejects throws here and fails the
 * test. Each call only builds a Call, which is never executed, so no request is sent; the test
 * just requires that a non-null Call comes back.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.CloudTestSupport;
import com.vallezo.android.sdk.data.v1.OnyxCertificatesService;
import com.vallezo.android.sdk.data.v1.OnyxConsumerService;
import com.vallezo.android.sdk.data.v1.OnyxGetCloudFontsService;
import com.vallezo.android.sdk.data.v1.OnyxHWRResourceService;
import com.vallezo.android.sdk.data.v1.OnyxHardwareService;
import com.vallezo.android.sdk.data.v1.OnyxHomeworkService;
import com.vallezo.android.sdk.data.v1.OnyxPrivacyUpdateCheckService;
import com.vallezo.android.sdk.data.v1.OnyxStatisticsService;
import com.vallezo.android.sdk.data.v1.OnyxSyncService;
import com.vallezo.android.sdk.data.v1.OnyxTemplateService;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import retrofit2.Call;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {
    private CloudManager manager;

    @Before
    public void setUp() throws Exception {
        manager = CloudTestSupport.start();
    }

    @After
    public void tearDown() {
        CloudTestSupport.stop();
    }

    /**
     * Retrofit checks a method's return and parameter types when it is first called.
     */
    @Test
    public void everyCallOfTheServicesWithoutARequestIsAccepted() throws Exception {
        Class<?>[] services = {OnyxConsumerService.class, OnyxGetCloudFontsService.class, OnyxHWRResourceService.class,
                OnyxHardwareService.class, OnyxHomeworkService.class, OnyxPrivacyUpdateCheckService.class,
                OnyxTemplateService.class, OnyxCertificatesService.class, OnyxSyncService.class, OnyxStatisticsService.class};
        for (Class<?> service : services) {
            // Every service gets the same API base, from the manager started in setUp.
            Object instance = ServiceFactory.getService(service, manager.getCloudConf().getApiBase());
            for (Method method : service.getMethods()) {
                // Reference parameters stay null, while int and long get zero because
                // Method.invoke cannot unbox null into a primitive.
                Object[] args = new Object[method.getParameterCount()];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    args[i] = type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null;
                }
                // The cast fails the test if a method returns anything other than a Call, and
                // assertNotNull fails it on null; the method name is the failure text.
                assertNotNull(method.toString(), (Call<?>) method.invoke(instance, args));
            }
        }
    }
}
