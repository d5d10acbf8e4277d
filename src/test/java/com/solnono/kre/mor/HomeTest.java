/*
 * Opens MainActivity against the test server and follows each entry to the screen it starts, and
 * also covers the policy, update and promotion dialogs. The static helpers openHome, dialog, click
 * and downloadProgress are shared with HomeRulesTest. Server setters such as setPromotion and
 * setVersion must be called before openHome, because the home screen reads them during its first
 * loads.
 */
package com.solnono.kre.mor;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.easyconnect.wy.R;
import com.solnono.kre.mor.activity.LoanProgressActivity;
import com.solnono.kre.mor.activity.MainActivity;
import com.solnono.kre.mor.activity.PersonDataManageActivity;
import com.solnono.kre.mor.activity.PersonalDataActivity;
import com.solnono.kre.mor.activity.RegisterActivity;
import com.solnono.kre.mor.activity.SettingActivity;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.SdCardUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen against the API stand-in. */
public class HomeTest extends AppTestSupport {

    static MainActivity openHome() {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already under way when it returns.
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    static DialogFragment dialog(MainActivity home, String tag) {
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that is still attached but whose dialog is missing or dismissed counts as not
        // shown, which lets tests assert null after a button closes it.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    /** Clicks a view and lets the click's work and the click debouncer run. */
    static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    static void awaitOffer(MainActivity home) {
        TextView amount = home.findViewById(R.id.tv_amount);
        // The amount is grouped with dots, and the test waits until the offer has loaded and
        // filled the field.
        await(() -> amount.getText().toString().equals("Rp 2.000.000"));
        assertEquals("14 days", ((TextView) home.findViewById(R.id.tv_day)).getText().toString());
    }

    @Test
    public void signedOutApplyLeadsToRegistrationWithTheOffer() {
        MainActivity home = openHome();
        awaitOffer(home);
        // Signed out, the register link is visible on home.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_register).getVisibility());
        click(home.findViewById(R.id.btn_apply));
        RegisterActivity register = openNext(RegisterActivity.class);
        // The offer's amount and days travel to registration as int extras; 0 would mean an extra
        // was missing.
        assertEquals(2000000, register.getIntent().getIntExtra("amount", 0));
        assertEquals(14, register.getIntent().getIntExtra("day", 0));
    }

    @Test
    public void signedInTheEntriesOpenTheirScreens() {
        // With the promotion off, no ActivityDialog covers the entries the test clicks.
        server.setPromotion(false);
        signUp("081200000201", "abc12345");
        MainActivity home = openHome();
        awaitOffer(home);
        // Once signed up, the login entry is gone from home.
        assertEquals(View.GONE, home.findViewById(R.id.tv_login).getVisibility());
        click(home.findViewById(R.id.tv_personal_data));
        assertEquals(2000000, openNext(PersonalDataActivity.class).getIntent().getIntExtra("amount", 0));
        click(home.findViewById(R.id.tv_loan_progress));
        openNext(LoanProgressActivity.class);
        click(home.findViewById(R.id.tv_setting));
        openNext(SettingActivity.class);
    }

    @Test
    public void agreeingToThePolicyStoresIt() {
        MainActivity home = openHome();
        await(() -> dialog(home, "PolicyDialog") != null);
        DialogFragment policy = dialog(home, "PolicyDialog");
        // The policy web view loads the agreement address from the server's config.
        assertEquals("https://api.lender.example/files/agreement.html", shadowOf((WebView) policy.getView().findViewById(R.id.webView)).getLastLoadedUrl());
        click(policy.getView().findViewById(R.id.tv_sure));
        assertTrue(PreferenceUtils.getBoolean(RuntimeEnvironment.getApplication(), "agree_policy", false));
        assertNull(dialog(home, "PolicyDialog"));
        // Agreeing closes only the dialog; the home screen stays open.
        assertFalse(home.isFinishing());
    }

    @Test
    public void decliningThePolicyClosesTheApp() {
        MainActivity home = openHome();
        await(() -> dialog(home, "PolicyDialog") != null);
        click(dialog(home, "PolicyDialog").getView().findViewById(R.id.tv_cancle));
        assertTrue(home.isFinishing());
        // Declining finishes the home screen and leaves agree_policy unset.
        assertFalse(PreferenceUtils.getBoolean(RuntimeEnvironment.getApplication(), "agree_policy", false));
    }

    @Test
    public void theNewerVersionIsDownloadedAndHandedToTheInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        // The server offers 1.2.0 so that the update dialog appears; its text has to name that
        // version.
        server.setVersion("1.2.0");
        MainActivity home = openHome();
        await(() -> dialog(home, "UpdateMessageDialog") != null);
        View update = dialog(home, "UpdateMessageDialog").getView();
        assertTrue(((TextView) update.findViewById(R.id.tv_content)).getText().toString().contains("1.2.0"));
        click(update.findViewById(R.id.btn_submit));
        // The install intent starts only after the download ends, so the progress text already
        // reads 100% when it is checked.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("100%", downloadProgress().getText().toString());
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("app.apk", install.getData().getLastPathSegment());
        // The package is written to the SD card path as app.apk and must not be empty; home
        // finishes once the installer is started.
        assertTrue(new File(SdCardUtils.getSDCardPath(), "app.apk").length() > 0);
        assertTrue(home.isFinishing());
    }

    /** The progress text of the download dialog that was shown. */
    static TextView downloadProgress() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView progress = shown.findViewById(R.id.tv_progress);
            // A dialog counts as the download dialog only when it has both the progress text and
            // the progress bar.
            if (progress != null && shown.findViewById(R.id.progressBar) != null) return progress;
        }
        throw new AssertionError("no download dialog shown");
    }

    @Test
    public void thePromotionButtonRecordsTheClick() {
        signUp("081200000202", "abc12345");
        MainActivity home = openHome();
        // The promotion is left on, so once a signed-up user opens home the promotional dialog
        // appears.
        await(() -> dialog(home, "ActivityDialog") != null);
        click(dialog(home, "ActivityDialog").getView().findViewById(R.id.ll_click));
        await(() -> !server.clicks().isEmpty());
        // Waiting for in-flight requests to finish keeps a late click report from changing the
        // list after it is compared.
        awaitRequests();
        assertEquals(Collections.singletonList(1), server.clicks());
        // The promotion opens PersonDataManageActivity at position 0 and closes its dialog.
        assertEquals(0, openNext(PersonDataManageActivity.class).getIntent().getIntExtra("position", -1));
        assertNull(dialog(home, "ActivityDialog"));
    }
}
