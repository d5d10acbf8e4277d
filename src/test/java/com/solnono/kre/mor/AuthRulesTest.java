/*
 * Drives AuthService against the test server and reads what reaches a Recorder view: local
 * refusals land in failures at once, while server refusals and successes arrive later and raise
 * the after counter the tests wait on. Each test attaches the view before its first call. The
 * token test chains signUp, CacheUtils.deleteCache and login, because whether feedback is sent
 * depends on a token being stored.
 */
package com.solnono.kre.mor;

import android.content.Context;

import com.easyconnect.wy.R;
import com.solnono.kre.mor.manager.CacheUtils;
import com.solnono.kre.mor.presenter.AuthService;
import com.velnelia.lib.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/**
 * The rules the sign-in flows rest on: AuthService's own checks, the stand-in's refusals reaching
 * loadFailed as its message, and the token header that user requests need.
 */
public class AuthRulesTest extends AppTestSupport {

    /**
     * JUnit builds a new instance per test method, so every test starts with an empty Recorder and
     * its own AuthService.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final Recorder view = new Recorder();
    private final AuthService auth = new AuthService(app);

    @Test
    public void authServiceChecksRefuseBeforeSending() throws InterruptedException {
        auth.attachView(view);
        // Each call below gives exactly one bad input, so each should add exactly one message to
        // failures.
        auth.sendCode("", 0);
        auth.login("081200000010", "");
        auth.register("081200000010", "12345", "12345");
        auth.resetPassword("081200000010", "secret10", "secret11");
        auth.changePassword("secret10", "");
        auth.checkPassword("123456789012345678901");
        auth.verifCode("081200000010", "", true);
        auth.loginByCode("", "123456");
        // Messages match the calls in order: empty mobile, empty password, "12345" too short to
        // register, two different reset passwords, empty new password, a 21-character password,
        // empty code, then empty mobile for code login.
        assertEquals(Arrays.asList(s(R.string.please_input_your_mobile_number), s(R.string.please_input_your_password),
                s(R.string.password_length), s(R.string.password_not_equal), s(R.string.please_input_your_password),
                s(R.string.password_length), s(R.string.please_input_mobile_code), s(R.string.please_input_your_mobile_number)),
                view.failures);
        // The pause gives any request that did slip out time to reach the server before the count
        // is read.
        Thread.sleep(300);
        idle();
        assertEquals("nothing was sent", 0, server.requestCount());
        // Local refusals go to failures without moving the after counter, which only finished
        // calls raise.
        assertEquals(0, view.after);
    }

    @Test
    public void refusalsReachLoadFailedAsTheServersMessage() {
        auth.attachView(view);
        String mobile = "081200000011";
        auth.sendCode(mobile, 0);
        await(() -> view.after == 1);
        // Picks a code certain to differ from the issued one: if the server issued "000000",
        // "111111" is sent instead.
        String wrong = server.lastCode(mobile).equals("000000") ? "111111" : "000000";
        auth.verifCode(mobile, wrong, true);
        await(() -> view.after == 2);
        auth.loginByCode(mobile, server.lastCode(mobile));
        await(() -> view.after == 3);
        // The correct code still fails at loginByCode because the number was never registered, and
        // both messages are the server's own text.
        assertEquals(Arrays.asList("Wrong verification code", "This mobile number is not registered"), view.failures);

        // the push token's own envelope reading: a token the server does not know (code 401)
        PreferenceUtils.putString(app, "token", "stale");
        // The stored flag marks the device token as already sent; the await below passes only once
        // the 401 reply has made the app remove it.
        PreferenceUtils.putString(app, "mobile", mobile);
        PreferenceUtils.putBoolean(app, "has_push_deviceToken", true);
        auth.updateDeviceToken(PreferenceUtils.getString(app, "device_token", ""));
        await(() -> !PreferenceUtils.contains(app, "has_push_deviceToken"));
    }

    @Test
    public void userRequestsNeedTheTokenHeaderFromLoginToLogout() {
        String mobile = "081200000012";
        // signUp returns the token from registration, kept to show that login stores a different
        // one.
        String registered = signUp(mobile, "secret12");
        // Removing the cached sign-in makes the first feedback call refuse before anything is
        // sent.
        CacheUtils.deleteCache(app);
        auth.attachView(view);
        auth.feedback("before login");
        await(() -> view.after == 1);
        assertEquals(Arrays.asList("Please log in first"), view.failures);

        auth.login(mobile, "secret12");
        await(() -> view.after == 2);
        assertNotEquals(registered, PreferenceUtils.getString(app, "token", ""));
        auth.feedback("signed in");
        await(() -> view.after == 3);
        // Failures still holds only the earlier refusal, so the signed-in feedback succeeded and
        // the server stored its content.
        assertEquals(1, view.failures.size());
        assertEquals("signed in", server.user(mobile).feedback.get(0).getString("content"));

        CacheUtils.deleteCache(app);
        auth.feedback("after logout");
        await(() -> view.after == 4);
        assertEquals("Please log in first", view.failures.get(1));
        // After the second cache deletion the server still has one feedback entry and no token key
        // is left in preferences.
        assertEquals(1, server.user(mobile).feedback.size());
        assertFalse(PreferenceUtils.contains(app, "token"));
    }

    private String s(int id) {
        return app.getString(id);
    }
}
