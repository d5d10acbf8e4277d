/*
 * Checks three home-screen rules: how the update dialog compares versions, when the policy dialog
 * comes back, and where account entries lead when signed out. Helpers come from HomeTest: openHome
 * builds MainActivity, dialog returns a tagged fragment only while it shows, and click runs the
 * click's queued work.
 */
package com.solnono.kre.mor;

import android.app.Application;

import com.easyconnect.wy.R;
import com.solnono.kre.mor.activity.GuideActivity;
import com.solnono.kre.mor.activity.LoginActivity;
import com.solnono.kre.mor.activity.MainActivity;
import com.solnono.kre.mor.activity.RegisterActivity;
import com.solnono.kre.mor.manager.DialogHelper;
import com.solnono.kre.mor.model.AppVersionModel;
import com.velnelia.lib.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.solnono.kre.mor.HomeTest.click;
import static com.solnono.kre.mor.HomeTest.dialog;
import static com.solnono.kre.mor.HomeTest.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the home screen rests on: the version comparison and the policy flag. */
public class HomeRulesTest extends AppTestSupport {

    /** Versions compare part by part as numbers; a missing part counts as 0. */
    @Test
    public void updateIsOfferedOnlyForANewerVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // Each row is installed version, offered version, expected dialog. For example, 1.10.0
        // against 1.9.0 compares 10 with 9 as numbers, so no offer, and 1.1 against 1.1.0 pads to
        // 1.1.0 and is equal, so no offer.
        String[][] cases = {{"1.2.10", "1.3.0", "true"}, {"2.0", "1.9.9", "false"}, {"1.0.9", "1.0.10", "true"},
                {"1.1", "1.1.0", "false"}, {"1.1.0", "1.1.1", "true"}, {"1.10.0", "1.9.0", "false"}};
        for (String[] c : cases) {
            // Sets the versionName the package manager reports for the app, the installed side of
            // the comparison.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = c[0];
            // A fresh host for each row means a dialog left from an earlier row cannot be found by
            // tag.
            GuideActivity host = Robolectric.buildActivity(GuideActivity.class).setup().get();
            AppVersionModel offer = new AppVersionModel();
            offer.setVersion(c[1]);
            offer.setType(1);
            DialogHelper.showUpdaetMessageDialog(host, offer);
            idle();
            // The update dialog is attached under the tag "UpdateMessageDialog" only when the
            // offered version is newer.
            assertEquals(c[0] + " installed, " + c[1] + " offered", Boolean.parseBoolean(c[2]),
                    host.getSupportFragmentManager().findFragmentByTag("UpdateMessageDialog") != null);
        }
    }

    /** Left unanswered the policy comes back at the next opening (at once, the url now stored); once agreed it never shows. */
    @Test
    public void thePolicyShowsOnEveryOpeningUntilAgreed() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity first = openHome();
        // On the first opening the test has to wait for the dialog; on the second opening it is
        // asserted at once, with no wait.
        await(() -> dialog(first, "PolicyDialog") != null);
        first.finish();
        idle();
        assertNotNull(dialog(openHome(), "PolicyDialog"));

        PreferenceUtils.putBoolean(app, "agree_policy", true);
        // Removing config_version and waiting for it to be stored again means the config load has
        // finished before the dialog's absence is checked.
        PreferenceUtils.remove(app, "config_version");
        MainActivity agreed = openHome();
        await(() -> !PreferenceUtils.getString(app, "config_version", "").isEmpty());
        idle();
        assertNull(dialog(agreed, "PolicyDialog"));
    }

    /** Signed out, the entries that need an account lead to registration; sign-in stays reachable. */
    @Test
    public void signedOutTheAccountEntriesLeadToRegistration() {
        // No signUp is made, so both account entries go to RegisterActivity while the login entry
        // opens LoginActivity.
        MainActivity home = openHome();
        click(home.findViewById(R.id.tv_personal_data));
        openNext(RegisterActivity.class);
        click(home.findViewById(R.id.tv_loan_progress));
        openNext(RegisterActivity.class);
        click(home.findViewById(R.id.tv_login));
        openNext(LoginActivity.class);
    }
}
