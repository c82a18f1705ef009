/*
 * Robolectric tests that run account requests against the CloudServer returned by
 * CloudTestSupport. They check both what each request parses and what the server then holds. setUp
 * takes a new CloudManager and server handle before every test, and tearDown calls
 * CloudTestSupport.stop. Requests go through CloudTestSupport.run, which returns the request
 * itself so its getters can be read; login supplies the token the later calls need. The last test
 * registers CountingProvider under the account provider's authority and reads its static counter
 * to see whether the ping touched the database.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.CloudTestSupport;
import com.vallezo.android.sdk.data.common.ContentException;
import com.vallezo.android.sdk.data.db.OnyxAccountContentProvider;
import com.vallezo.android.sdk.data.model.Device;
import com.vallezo.android.sdk.data.model.OnyxAccount;
import com.vallezo.android.sdk.data.model.v2.BindServer;
import com.vallezo.android.sdk.data.model.v2.DeviceBind;
import com.vallezo.android.sdk.data.model.v2.EduAccount;
import com.vallezo.android.sdk.data.model.v2.Server;
import com.vallezo.android.sdk.data.request.cloud.v2.AccountDeleteGroupsRequest;
import com.vallezo.android.sdk.data.request.cloud.v2.DeviceBindToIndexServiceRequest;
import com.vallezo.android.sdk.data.request.cloud.v2.PingDatabaseRequest;
import com.vallezo.stub.cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.vallezo.android.sdk.data.CloudTestSupport.EMAIL;
import static com.vallezo.android.sdk.data.CloudTestSupport.PASSWORD;
import static com.vallezo.android.sdk.data.CloudTestSupport.login;
import static com.vallezo.android.sdk.data.CloudTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountRequestsTest {
    /**
     * Both fields are replaced in setUp before every test; server is the object whose seeded data
     * and stored state the assertions read.
     */
    private CloudManager manager;
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        manager = CloudTestSupport.start();
        server = CloudTestSupport.server();
    }

    @After
    public void tearDown() {
        CloudTestSupport.stop();
    }

    @Test
    public void emailLoginThenUserInfoThenBoundDevice() throws Exception {
        // The device is seeded before any request, so the DeviceRequest for dev-1 at the end finds
        // it with the model the last assertion expects.
        server.device(EMAIL, "dev-1", "Note Air");
        OnyxAccount account = login(manager, EMAIL, PASSWORD);
        assertEquals(EMAIL, account.email);
        assertNotNull(account.token);

        // This request carries the token itself, while the DeviceRequest below gets none of its
        // own, so the two ways of passing a token are both exercised.
        OnyxAccount info = run(manager, new UserInfoRequest(manager).setToken(account.token)).getOnyxAccount();
        assertEquals(account._id, info._id);

        // DeviceRequest is built without a token, so the manager-wide token is set first.
        manager.setToken(account.token);
        Device device = run(manager, new DeviceRequest(manager, "dev-1")).getBoundDevice();
        assertEquals("Note Air", device.model);
    }

    @Test
    public void rejectedCallsThrowWithTheServersMessage() throws Exception {
        // The server's rejection text has to survive into the exception message; passing the
        // message as the assertion text prints what actually came back on a mismatch.
        Exception wrongPassword = assertThrows(ContentException.CloudException.class,
                () -> login(manager, EMAIL, "not-the-password"));
        assertTrue(wrongPassword.getMessage(), wrongPassword.getMessage().contains("wrong e-mail or password"));

        // No login happens in this test and no token is set, so the user-info call must be refused
        // with the server's token error.
        Exception noToken = assertThrows(ContentException.CloudException.class,
                () -> run(manager, new UserInfoRequest(manager)));
        assertTrue(noToken.getMessage(), noToken.getMessage().contains("invalid token"));
    }

    @Test
    public void weChatCodeBecomesATokenAndTheTokenTheUser() throws Exception {
        // Registers code-1 for a user with the given nickname; the final assertion shows the
        // server accepts the code only once.
        server.weChatUser("code-1", "Lin");
        WeChatOauthRequest oauth = run(manager, new WeChatOauthRequest(manager, "wx-app", "wx-secret", "code-1"));
        assertNotNull(oauth.getResp().access_token);

        // The access token and openid from the OAuth response are the two values the user-info
        // call is built from.
        WeChatUserInfoRequest userInfo = run(manager,
                new WeChatUserInfoRequest(manager, oauth.getResp().access_token, oauth.getResp().openid));
        assertEquals("Lin", userInfo.getUserInfo().nickname);

        // Exchanging the same code a second time fails, so the first exchange has used it up.
        assertThrows(ContentException.CloudException.class,
                () -> run(manager, new WeChatOauthRequest(manager, "wx-app", "wx-secret", "code-1")));
    }

    @Test
    public void groupsLeaveTheAccountAndADeviceBindsToTheIndexService() throws Exception {
        OnyxAccount account = login(manager, EMAIL, PASSWORD);
        // Groups are seeded after login and only class-7 is removed, so the two checks below can
        // tell a partial removal from a wipe of all groups.
        server.accountGroups(EMAIL, "class-7", "class-8");
        // Only _id is copied from the logged-in account; no other field of the EduAccount is
        // filled in.
        EduAccount eduAccount = new EduAccount();
        eduAccount._id = account._id;
        AccountDeleteGroupsRequest deleteGroups = run(manager,
                new AccountDeleteGroupsRequest(manager, eduAccount, Arrays.asList("class-7")));
        assertTrue(deleteGroups.isSuccessful());
        assertFalse(server.getAccount(EMAIL).groups.contains("class-7"));
        assertTrue(server.getAccount(EMAIL).groups.contains("class-8"));

        DeviceBind deviceBind = new DeviceBind();
        deviceBind._id = "dev-bind";
        deviceBind.model = "Tab Ultra";
        // The bind targets the manager's own API base with an empty Server; afterwards the server
        // must hold a device record for dev-bind with the model set above.
        DeviceBindToIndexServiceRequest bind = run(manager, new DeviceBindToIndexServiceRequest(manager,
                manager.getCloudConf().getApiBase(), new BindServer(new Server(), deviceBind)));
        assertTrue(bind.isSuccessful());
        assertEquals("Tab Ultra", server.getDevice("dev-bind").getString("model"));
    }

    @Test
    public void pingQueriesTheEduAccountProvider() throws Exception {
        // The counter is static and outlives a single test, so it is zeroed before the provider is
        // registered.
        CountingProvider.queries = 0;
        // Registers CountingProvider under the account authority, so the ping's query lands here.
        Robolectric.setupContentProvider(CountingProvider.class, OnyxAccountContentProvider.AUTHORITY);
        run(manager, new PingDatabaseRequest(manager));
        assertEquals(1, CountingProvider.queries);
    }

    /** Answers the EDU-account URI with no rows and counts the queries it gets. */
    public static class CountingProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; the test reads the count
         * through the class.
         */
        static int queries;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so queries are routed to it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query counts, whatever its URI, and gets back an empty cursor with a single
            // _id column.
            queries++;
            return new MatrixCursor(new String[]{"_id"});
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        /**
         * The remaining methods do nothing; the ping test needs only query.
         */
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
