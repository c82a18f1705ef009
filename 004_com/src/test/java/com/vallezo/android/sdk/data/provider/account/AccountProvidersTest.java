/*
 * Runs the same account lifecycle against LocalAccountProvider and RemoteAccountProvider through
 * their shared AccountProviderBase: log in twice, update and log out. It then checks active IM
 * account switching. The local provider can both change and read the active account, while the
 * remote provider can read it but throws when asked to change it.
 */
package com.vallezo.android.sdk.data.provider.account;

import com.vallezo.android.sdk.data.DataTestSupport;
import com.vallezo.android.sdk.data.model.account.IMAccountModel;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class AccountProvidersTest {

    @Before
    public void setUp() {
        DataTestSupport.start();
    }

    @After
    public void tearDown() {
        DataTestSupport.stop();
    }

    /**
     * Every account built here shares account id 7, and the test logs in the same uid twice. Only
     * the token differs between the two logins.
     */
    private static OnyxAccountModel account(String uid, String token) {
        OnyxAccountModel account = new OnyxAccountModel();
        account.setAccountId(7);
        account.setUid(uid);
        account.setToken(token);
        return account;
    }

    @Test
    public void localAndRemoteStoresKeepOneLoggedInAccountAndTheActiveImAccount() throws Exception {
        LocalAccountProvider local = new LocalAccountProvider();
        RemoteAccountProvider remote = new RemoteAccountProvider();
        for (AccountProviderBase provider : new AccountProviderBase[]{local, remote}) {
            // Logging in twice with the same uid leaves one logged-in account, holding the second
            // token and a login time.
            provider.logIn(account("u1", "first"));
            provider.logIn(account("u1", "second"));
            OnyxAccountModel loggedIn = provider.getLoggedInAccount();
            assertEquals("second", loggedIn.getToken());
            assertNotNull(loggedIn.getLoginAt());

            loggedIn.setNickname("neo");
            provider.updateAccount(loggedIn);
            assertEquals("neo", provider.getLoggedInAccount().getNickname());

            // After logOut, getLoggedInAccount returns null, not a stale account.
            provider.logOut();
            assertNull(provider.getLoggedInAccount());
        }

        // Asking twice for the same bind id gives accounts with the same user name. A different
        // bind id gives a different user name, and that account is the one loadActiveIMAccount
        // returns afterwards.
        IMAccountModel first = local.changeActiveIMAccount("bind-1");
        assertEquals(first.getUserName(), local.changeActiveIMAccount("bind-1").getUserName());
        IMAccountModel second = local.changeActiveIMAccount("bind-2");
        assertNotEquals(first.getUserName(), second.getUserName());
        assertEquals(second.getUserName(), local.loadActiveIMAccount().getUserName());
        // The remote provider reads the active account that was set through the local provider,
        // but changing it through the remote provider throws.
        assertEquals("bind-2", remote.loadActiveIMAccount().getBindAccountId());
        assertThrows(Exception.class, () -> remote.changeActiveIMAccount("bind-3"));
    }
}
