/*
 * Sets up cloud tests: starts one local cloud server with known accounts and settings, points the
 * SDK's host setting at it, and brings the SDK up with a connected Wi-Fi network. The server is
 * created once and reused by every test in the JVM; start and stop only reset the SDK side. The
 * run overloads submit a request to a manager and block until its callback finishes, rethrowing
 * the request's error.
 */
package com.vallezo.android.sdk.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vallezo.android.sdk.data.model.EmailLoginBody;
import com.vallezo.android.sdk.data.model.OnyxAccount;
import com.vallezo.android.sdk.data.request.LoginWithEmailRequest;
import com.vallezo.android.sdk.data.request.cloud.BaseCloudRequest;
import com.vallezo.android.sdk.data.request.cloud.BaseStatisticsRequest;
import com.vallezo.android.sdk.data.utils.CloudConf;
import com.vallezo.stub.cloud.CloudServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the SDK as an app does, against one stand-in cloud server per test JVM on 127.0.0.1,
 * and runs requests through their managers.
 */
public final class CloudTestSupport {
    /**
     * Sign-in credentials that the server below is seeded with; login tests use them.
     */
    public static final String EMAIL = "reader@example.org";
    public static final String PASSWORD = "secret";
    public static final String FRIEND = "friend@example.org";

    /**
     * Kept in a static field so all tests share one server and a single host setting.
     */
    private static CloudServer server;

    /**
     * Synchronized so concurrent first calls build and start just one server.
     */
    public static synchronized CloudServer server() throws Exception {
        if (server == null) {
            // Seeds two accounts, two server languages, one third-site query template, one app id
            // and secret pair, and two quotas of 50 and 5.
            server = new CloudServer()
                    .account(EMAIL, PASSWORD)
                    .account(FRIEND, "friend-secret")
                    .serverLang("zh")
                    .serverLang("en")
                    .thirdSite("Dictionary", "https://dict.example/search?q=%s")
                    .weChatApp("wx-app", "wx-secret")
                    .quota("pageOcr", 50)
                    .quota("docOcr", 5)
                    .start();
            // The setting the SDK reads the cloud host from.
            System.setProperty(CloudConf.HOST_PROPERTY, server.url());
        }
        return server;
    }

    /** The SDK's start, with Wi-Fi up. */
    public static CloudManager start() throws Exception {
        // Makes sure the server and host setting exist before the SDK reads them.
        server();
        Requests.start();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Marks a connected Wi-Fi network as active so SDK checks for connectivity pass under
        // Robolectric.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return new CloudManager();
    }

    /**
     * Only the SDK side is torn down; the server stays up for the next test.
     */
    public static void stop() {
        Requests.stop();
    }

    /**
     * Sends an email sign-in through the manager and returns the account the request stored.
     */
    public static OnyxAccount login(CloudManager manager, String email, String password) throws Exception {
        return run(manager, new LoginWithEmailRequest(manager)
                .setBody(new EmailLoginBody().setEmail(email).setPassword(password))).getOnyxAccount();
    }

    /**
     * Waits until the callback's onFinally runs. The request object is returned so tests read its
     * results.
     */
    public static <T extends BaseCloudRequest> T run(CloudManager manager, T request) throws Exception {
        Requests.Waiter<T> waiter = new Requests.Waiter<>();
        manager.submit(RuntimeEnvironment.getApplication(), request, waiter);
        waiter.await();
        return request;
    }

    /**
     * The statistics manager's submit takes no context, so it needs its own overload.
     */
    public static <T extends BaseStatisticsRequest> T run(StatisticsCloudManager manager, T request) throws Exception {
        Requests.Waiter<T> waiter = new Requests.Waiter<>();
        manager.submit(request, waiter);
        waiter.await();
        return request;
    }
}
