/*
 * Drives the sign-in screens the way a user would, with clicks, typed text and the activities each
 * click starts, against the local ApiServer. It checks both the preferences the app stores and the
 * account state the server holds. Each test builds MainActivity and reaches later screens with
 * openNext; tests that need an existing account create it first with signUp, outside the screens.
 * click idles the main looper so each click's posted work runs before the next step, and await
 * covers the network answers.
 */
package com.solnono.kre.mor;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.easyconnect.wy.R;
import com.solnono.kre.mor.activity.FeedBackActivity;
import com.solnono.kre.mor.activity.ForgetPasswordActivity;
import com.solnono.kre.mor.activity.InfoActivity;
import com.solnono.kre.mor.activity.LoginActivity;
import com.solnono.kre.mor.activity.LoginByCodeActivity;
import com.solnono.kre.mor.activity.MainActivity;
import com.solnono.kre.mor.activity.ModifyPasswordActivity;
import com.solnono.kre.mor.activity.RegisterActivity;
import com.solnono.kre.mor.activity.SettingActivity;
import com.solnono.kre.mor.activity.WebViewActivity;
import com.solnono.kre.mor.manager.CacheUtils;
import com.solnono.kre.mor.presenter.AuthService;
import com.velnelia.lib.http.HttpClient;
import com.velnelia.lib.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-in flows through the screens as the app opens them, against the API stand-in: register,
 * log in by password and by SMS code, forgotten password, settings. The push token is checked
 * where it is sent: after register and login, and cleared at logout.
 */
public class AuthJobsTest extends AppTestSupport {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void registerFromHome() {
        String mobile = "081200000004";
        MainActivity home = home();
        // The agreement URL is stored asynchronously after home opens; the terms link must then
        // load exactly that URL in WebViewActivity.
        await(() -> !stored("agreement").isEmpty());
        click(home, R.id.tv_register);
        RegisterActivity register = openNext(RegisterActivity.class);
        click(register, R.id.tv_server);
        WebView page = openNext(WebViewActivity.class).findViewById(R.id.webView);
        assertEquals(stored("agreement"), shadowOf(page).getLastLoadedUrl());

        type(register, R.id.et_mobile, mobile);
        TextView countDown = register.findViewById(R.id.tv_count_down);
        click(register, R.id.tv_count_down);
        // A disabled button means the code request was sent; the text reads "60s" because the
        // countdown shows its full length at once.
        await(() -> !countDown.isEnabled());
        assertEquals("60s", countDown.getText().toString());
        String smsCode = server.lastCode(mobile);
        // Runs 61 s of looper time, past the 60 s countdown, so the button is enabled again
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(countDown.isEnabled());
        // The voice code is a new request, so the server must now hold a code that differs from
        // the SMS one.
        click(register, R.id.tv_get_voice_code);
        await(() -> !countDown.isEnabled());
        assertEquals(app.getString(R.string.get_voice_code_success), ShadowToast.getTextOfLatestToast());
        assertNotEquals(smsCode, server.lastCode(mobile));

        type(register, R.id.et_code, server.lastCode(mobile));
        // With the terms box unchecked, the app refuses and toasts the cb_server string instead of
        // sending anything.
        click(register, R.id.btn_register);
        assertEquals(app.getString(R.string.cb_server), ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.cb_server)).setChecked(true);
        click(register, R.id.btn_register);
        await(() -> register.findViewById(R.id.ll_new_password).getVisibility() == View.VISIBLE);
        type(register, R.id.et_new_password, "secret4");
        type(register, R.id.et_not_password, "secret4");
        click(register, R.id.btn_submit);
        await(register::isFinishing);
        assertFalse(stored("token").isEmpty());
        // The new token is installed as the Authorization header for later requests.
        assertEquals(stored("token"), HttpClient.getInstance().getCommonHeaders().get("Authorization"));
        // the push token is a user request: it only gets through with the token in Authorization
        assertFalse(stored("device_token").isEmpty());
        // Uses await rather than an assertion because the push-token request may still be in
        // flight when the register screen closes.
        await(() -> stored("device_token").equals(server.user(mobile).deviceToken));
    }

    @Test
    public void passwordLoginClosesLoginScreens() {
        String mobile = "081200000005";
        // signUp runs before any screen opens, so the login below must replace the token it left.
        String oldToken = signUp(mobile, "secret5");
        CacheUtils.deleteCache(app);
        RegisterActivity register = registerScreen();
        click(register, R.id.tv_go_login);
        LoginActivity login = openNext(LoginActivity.class);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, "secret5");
        click(login, R.id.btn_login);
        await(login::isFinishing);
        // The register screen stayed open under the login screen; the assertion message names what
        // closes it.
        assertTrue("UserEvent closes the register screen", register.isFinishing());
        assertNotEquals(oldToken, stored("token"));
        // login_type 0 marks a password login; the code-login test expects 1.
        assertEquals(0, PreferenceUtils.getInt(app, "login_type", -1));
        // Both the server's copy of the device token and the has_push_deviceToken flag are
        // awaited.
        await(() -> stored("device_token").equals(server.user(mobile).deviceToken)
                && PreferenceUtils.getBoolean(app, "has_push_deviceToken", false));
    }

    @Test
    public void codeLoginClosesLoginScreens() {
        String mobile = "081200000006";
        String oldToken = signUp(mobile, "secret6");
        CacheUtils.deleteCache(app);
        RegisterActivity register = registerScreen();
        click(register, R.id.tv_go_login);
        LoginActivity login = openNext(LoginActivity.class);
        click(login, R.id.tv_login_by_code);
        LoginByCodeActivity byCode = openNext(LoginByCodeActivity.class);
        // Switching to code login closes the password screen at once.
        assertTrue(login.isFinishing());
        type(byCode, R.id.et_mobile, mobile);
        click(byCode, R.id.tv_count_down);
        // As on the register screen, a disabled countdown means the code was sent, so lastCode now
        // holds it.
        await(() -> !byCode.findViewById(R.id.tv_count_down).isEnabled());
        type(byCode, R.id.et_code, server.lastCode(mobile));
        click(byCode, R.id.btn_login);
        await(byCode::isFinishing);
        assertTrue("UserEvent closes the register screen", register.isFinishing());
        assertNotEquals(oldToken, stored("token"));
        assertEquals(1, PreferenceUtils.getInt(app, "login_type", -1));
    }

    @Test
    public void forgottenPasswordReplacesTheOldOne() {
        String mobile = "081200000007";
        signUp(mobile, "oldpass7");
        CacheUtils.deleteCache(app);
        click(home(), R.id.tv_login);
        LoginActivity login = openNext(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = openNext(ForgetPasswordActivity.class);
        type(forget, R.id.et_mobile, mobile);
        click(forget, R.id.tv_count_down);
        await(() -> !forget.findViewById(R.id.tv_count_down).isEnabled());
        // The first code is kept so the test can tell when the resend has replaced it.
        String first = server.lastCode(mobile);
        click(forget, R.id.tv_get_code_again);
        await(() -> !first.equals(server.lastCode(mobile)));
        // The resend's answers are handled before the code is typed in.
        awaitRequests();
        type(forget, R.id.et_code, server.lastCode(mobile));
        click(forget, R.id.btn_submit);
        await(() -> forget.findViewById(R.id.ll_new_password).getVisibility() == View.VISIBLE);
        type(forget, R.id.et_new_password, "newpass7");
        type(forget, R.id.et_not_password, "newpass7");
        click(forget, R.id.btn_submit);
        await(forget::isFinishing);

        // The login screen opened earlier is still open and is reused here.
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, "oldpass7");
        click(login, R.id.btn_login);
        // The old password must now fail with the server's message and leave the login screen
        // open.
        await(() -> "Wrong mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        type(login, R.id.et_password, "newpass7");
        click(login, R.id.btn_login);
        await(login::isFinishing);
    }

    @Test
    public void settingsRowsContactFeedbackPasswordAndLogout() {
        MainActivity home = home();
        // about_hint is stored after home loads, so the info screen's text can be compared against
        // it.
        await(() -> !stored("about_hint").isEmpty());
        // Signed out, both the password row and the signed-in rows are hidden.
        SettingActivity settings = settings(home, View.GONE, View.GONE);
        click(settings, R.id.stv_contact_us);
        InfoActivity info = openNext(InfoActivity.class);
        assertEquals(stored("business_email"), text(info, R.id.tv_server_account));
        assertEquals(stored("about_hint"), text(info, R.id.tv_hint));

        String mobile = "081200000008";
        signUp(mobile, "secret8");
        // After signUp the logout and feedback rows show, but the password row stays hidden until
        // login_type is set to 0.
        settings(home, View.GONE, View.VISIBLE);
        PreferenceUtils.putInt(app, "login_type", 0);
        settings = settings(home, View.VISIBLE, View.VISIBLE);

        click(settings, R.id.stv_feedback);
        FeedBackActivity feedback = openNext(FeedBackActivity.class);
        type(feedback, R.id.et_feedback, " Quick payout ");
        // The counter reads 12, the length of "Quick payout" without its outer spaces, and the
        // server stores the trimmed text.
        assertEquals("12/500", text(feedback, R.id.tv_length));
        click(feedback, R.id.btn_submit);
        await(feedback::isFinishing);
        assertEquals("Quick payout", server.user(mobile).feedback.get(0).getString("content"));

        click(settings, R.id.stv_modify_password);
        ModifyPasswordActivity modify = openNext(ModifyPasswordActivity.class);
        type(modify, R.id.et_old_password, "wrong88");
        click(modify, R.id.btn_submit);
        // A wrong old password brings the server's message as a toast and keeps the new-password
        // fields hidden.
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, modify.findViewById(R.id.ll_new_password).getVisibility());
        type(modify, R.id.et_old_password, "secret8");
        click(modify, R.id.btn_submit);
        await(() -> modify.findViewById(R.id.ll_new_password).getVisibility() == View.VISIBLE);
        type(modify, R.id.et_new_password, "newpass8");
        type(modify, R.id.et_not_password, "newpass8");
        click(modify, R.id.btn_submit);
        await(modify::isFinishing);
        assertEquals("newpass8", server.user(mobile).password);

        // Sends the push token again and waits until the server holds it, so the logout below has
        // a token to clear.
        new AuthService(app).updateDeviceToken(stored("device_token"));
        await(() -> stored("device_token").equals(server.user(mobile).deviceToken)
                && PreferenceUtils.getBoolean(app, "has_push_deviceToken", false));
        click(settings, R.id.stv_logout);
        await(settings::isFinishing);
        // Logout must undo the whole sign-in, both on the server and locally.
        assertEquals("", server.user(mobile).deviceToken);
        assertFalse(PreferenceUtils.contains(app, "has_push_deviceToken"));
        assertFalse(PreferenceUtils.contains(app, "token") || PreferenceUtils.contains(app, "mobile"));
        assertNull(HttpClient.getInstance().getCommonHeaders().get("Authorization"));
    }

    /** Opens settings from home and checks the password row and the logout and feedback rows. */
    private SettingActivity settings(MainActivity home, int passwordRow, int signedInRows) {
        // Each call opens a new SettingActivity from the same home screen, so its rows reflect the
        // state at that moment.
        click(home, R.id.tv_setting);
        SettingActivity settings = openNext(SettingActivity.class);
        assertEquals(passwordRow, settings.findViewById(R.id.stv_modify_password).getVisibility());
        assertEquals(signedInRows, settings.findViewById(R.id.stv_logout).getVisibility());
        assertEquals(signedInRows, settings.findViewById(R.id.stv_feedback).getVisibility());
        return settings;
    }

    private RegisterActivity registerScreen() {
        click(home(), R.id.tv_register);
        return openNext(RegisterActivity.class);
    }

    private static MainActivity home() {
        // A fresh MainActivity each time, built up to the resumed and visible state.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String stored(String key) {
        return PreferenceUtils.getString(app, key, "");
    }

    private static void click(Activity activity, int id) {
        // Idles after the click, so the handlers and activity starts it posted are done before the
        // next step.
        activity.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
