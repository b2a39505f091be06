/*
 * Robolectric tests of sign-in and sign-out that drive LoginActivity and MainActivity through
 * AppTestCase helpers against the BackendServer users table. A successful sign-in must reach
 * MainFragment and store the app flag, the user id and the account in the local DaoLitepal store.
 * A later LoginActivity must pre-fill the phone number used last. An empty password or a wrong one
 * keeps the user on the sign-in screen, and an expired token or logout from the profile tab
 * returns to LoginActivity with the flag cleared and the main screen finishing.
 */
package com.talvitro.readbook.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.rennedex.storytelling.data.db.DaoLitepal;
import com.talvitro.readbook.AppTestCase;
import com.talvitro.readbook.R;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestCase {

    @Test
    public void signInFromTheLauncherReachesTheMainScreenAndSavesTheAccount() {
        // After signIn() the app flag is set, user 1001 is stored, and the local user table holds
        // password 123456 for the phone.
        MainActivity main = signIn();
        assertTrue(main.findFragment(MainFragment.class).isVisible());
        assertTrue(PreferenceUtils.getAppFlag());
        assertEquals(1001L, PreferenceUtils.getUserId());
        assertEquals("123456", DaoLitepal.INSTANCE.getAllUserInfo("13800000001").get(0).getPass());
    }

    @Test
    public void theSignInScreenOffersTheAccountSignedInLast() {
        // Signs in three times, the last time with 13800000001, so the pre-filled number must be
        // that last one and not the latest new account.
        for (String[] account : new String[][]{{"13800000001", "123456"}, {"13800000002", "654321"}, {"13800000001", "123456"}}) {
            LoginActivity login = launch(LoginActivity.class, null);
            typeLogin(login, account[0], account[1]);
            waitFor(() -> shadowOf(login).getNextStartedActivity() != null); // taken, so the next sign-in waits too
        }
        LoginActivity login = launch(LoginActivity.class, null);
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.et_login_phone)).getText().toString());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordStayOnTheSignInScreen() {
        LoginActivity login = openLogin();
        // An empty password is refused on the spot: the toast is checked without waiting for any
        // request.
        typeLogin(login, "13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // A wrong password needs the server's answer, so this waits for its toast. No activity may
        // start, and the flag stays false.
        typeLogin(login, "13800000001", "wrong");
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(PreferenceUtils.getAppFlag());
    }

    @Test
    public void anExpiredSessionLandsOnTheSignInScreen() {
        LoginActivity login = openLogin();
        typeLogin(login, "13800000001", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The token expires between sign-in and MainActivity's first requests.
        server.find("users", "phone", "13800000001").put("token", "expired");
        MainActivity main = launchNext(login, MainActivity.class); // its tabs ask the server: status 2
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceUtils.getAppFlag());
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutFromTheProfileTabLandsOnTheSignInScreenAndClosesTheMainScreen() {
        MainActivity main = signIn();
        BottomBar bar = main.findViewById(R.id.entrance_bar);
        // Child 4 of the bottom bar is the profile tab, which holds the rl_exit row.
        bar.getChildAt(4).performClick();
        waitFor(() -> main.findViewById(R.id.rl_exit) != null && main.findViewById(R.id.rl_exit).isShown());
        main.findViewById(R.id.rl_exit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceUtils.getAppFlag());
        assertTrue(main.isFinishing());
    }
}
