/*
 * Checks login, logout, user info and the user's organisation, starting from the session that
 * logIn opens before each test. Login failures and calls made after logout are checked through the
 * codes carried by BusinessException.
 */
package com.android.business.adapter;

import com.android.business.dpsdk.PlatformData;
import com.android.business.entity.PltOrgUserInfo;
import com.android.business.entity.UserInfo;
import com.android.business.exception.BusinessException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class UserAdapterTest extends PlatformTestBase {

    @Test
    public void loginGivesTheUserThatGetUserInfoReturns() throws BusinessException {
        // Logging in again over the session from logIn still succeeds and returns the same user.
        UserInfo user = adapter.login("admin", "admin123", "1", "terminal-1", 2);

        assertEquals("1", user.getUserId());
        assertEquals("admin", user.getUserName());
        assertEquals("admin", adapter.getUserInfo().getUserName());
        assertEquals("8001", adapter.getCallNumber());
        // The platform logs the login with the user, the server address and port, the terminal and
        // the client type.
        assertTrue(PlatformData.getCommands().contains("login admin@203.0.113.10:9000 terminal=terminal-1 client=2"));
    }

    @Test
    public void wrongPasswordFailsWithTheBadCredentialsCode() {
        try {
            adapter.login("admin", "wrong", "1", "terminal-1", 2);
            fail("logged in");
        } catch (BusinessException e) {
            // A wrong password sets both errorCode and expandCode to 2003.
            assertEquals(2003, e.errorCode);
            assertEquals(2003, e.expandCode);
        }
    }

    @Test
    public void logoutEndsTheSession() throws BusinessException {
        assertTrue(adapter.logout());

        // After logout the current user is cleared, and calls that need a session, including a
        // second logout, fail with 2023.
        assertNull(adapter.getUserInfo());
        assertFails(2023, () -> adapter.getUserOrg());
        assertFails(2023, () -> adapter.logout());
    }

    @Test
    public void userOrganisationIsTheLoggedInUsersDepartment() throws BusinessException {
        PltOrgUserInfo org = adapter.getUserOrg();

        assertEquals("1", org.userId);
        assertEquals("admin", org.userName);
        // The org is group 001001 of the group tree, so its name matches that group's name.
        assertEquals("001001", org.orgCode);
        assertEquals("Main gate", org.orgName);
    }

    @Test
    public void sdkHandleIsSetOnceTheAdapterIsMade() throws BusinessException {
        assertTrue(adapter.getDPSDKEntityHandle() > 0);
    }
}
