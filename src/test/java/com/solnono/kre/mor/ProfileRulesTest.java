/*
 * Tests the rules the profile steps rely on: the four models' check methods, bank number grouping
 * and progress on step 4, and how the work step counts its fields and keeps a draft. The UI tests
 * reuse the static helpers from ProfileStepsTest (click, type, choose, date, shown, step). Every
 * PersonDataManageActivity built through steps(position) is kept in opened, so closeSteps can
 * destroy whichever ones a test left alive.
 */
package com.solnono.kre.mor;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.solnono.kre.mor.activity.PersonDataManageActivity;
import com.solnono.kre.mor.model.BankAccountInfo;
import com.solnono.kre.mor.model.CompanyInfo;
import com.solnono.kre.mor.model.FamilyContactInfo;
import com.solnono.kre.mor.model.PersonalInfo;
import com.solnono.kre.mor.presenter.ConfigPresenter;
import com.solnono.kre.mor.presenter.ProfileRepository;
import com.velnelia.lib.util.ImageRotateUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.SdCardUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToIntFunction;

import static com.solnono.kre.mor.ProfileStepsTest.*;
import static com.easyconnect.wy.R.id.*;
import static com.easyconnect.wy.R.string.*;
import static com.velnelia.lib.util.StringUtils.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the profile steps rest on. */
public class ProfileRulesTest extends AppTestSupport {

    @Test
    public void checksGiveTheMessageOfTheFirstMissingField() {
        // All four area fields of a section share one message, so one alias stands for each of
        // those positions in the lists below.
        int zone = please_select_resi_zone, work = please_select_company_zone, family = please_select_family_zone;
        // The messages follow argument order; positions 4 to 7 are the four residence area values
        // and all expect the same zone message.
        firstMissing(v -> PersonalInfo.checkData(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12]),
                please_input_real_name, please_input_card_no, please_select_gender,
                please_select_birthday, zone, zone, zone, zone, please_input_address, please_select_marital,
                please_select_fertility, please_select_education, please_select_faith);
        // Positions 7 to 10 are the company area values; the last position is the work proof
        // upload.
        firstMissing(v -> CompanyInfo.checkData(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11]),
                please_select_identity, please_input_company_name, please_input_company_phone,
                please_input_address, please_select_time_of_entry, please_input_monthly_net_income,
                please_select_payday, work, work, work, work, upload_good_work_proff);
        int name = please_input_emergency_contact_name, relation = please_select_relationship,
                phone = please_input_contact_mode;
        // Three contacts of name, relation and phone, then four family area values, sixteen
        // arguments in all.
        firstMissing(v -> FamilyContactInfo.chechData(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11],
                v[12], v[13], v[14], v[15]), please_select_family_number, please_input_home_phone,
                please_input_address, name, relation, phone, name, relation, phone, name, relation, phone,
                family, family, family, family);
        firstMissing(v -> BankAccountInfo.checkData(v[0], v[1]), please_select_opening_bank, please_input_bank_account);
        // an empty field stops the step before any request
        Recorder view = new Recorder();
        // The check also guards the repository call: the eleventh argument is blank, so the
        // company area message reaches the view.
        ProfileRepository profile = new ProfileRepository(app());
        profile.attachView(view);
        int requests = server.requestCount();
        profile.profileWork("1", "PT Maju", "021", "Jl. 1", "2019-8-1", "2", "25", "31", "3171", "317101", "", "http://x/c.jpg");
        assertEquals(asList("Please select the company area"), view.failures);
        // An unchanged request count proves the blank field stopped the step before anything was
        // sent.
        assertEquals(requests, server.requestCount());
    }

    @Test
    public void bankNumberIsGroupedInFoursAsTypedAndCountedOnce() {
        // Step 4 is the bank step, two fields in all.
        PersonDataManageActivity steps = steps(4).get();
        EditText number = steps.findViewById(et_bank_account);
        // Eleven digits group 4-4-3, and the bank is still empty, so only one of the two fields
        // counts.
        number.setText("12345678901");
        assertEquals("1234 5678 901 / 1 of 2 filled in", number.getText() + " / " + shown(steps, tv_progress));
        number.getText().append("23");
        assertEquals("1234 5678 9012 3", number.getText().toString());
        // Removing the '3' at index 2 gives "124 5678 9012 3", which is regrouped to "1245 6789
        // 0123", with the cursor left at 2.
        number.getText().delete(2, 3);
        assertEquals("1245 6789 0123 / 2", number.getText() + " / " + number.getSelectionStart());
        // Clearing the number drops the progress back to zero.
        number.getText().clear();
        assertEquals("0 of 2 filled in", shown(steps, tv_progress));
        // A second pass over already grouped text must add no extra separators; the dash is
        // dropped as well.
        assertEquals("1234 5678 9", addLineByEdit(addLineByEdit("1234-56789")));
    }

    @Test
    public void workDraftCountsEachFieldOnceAndComesBackOnReopening() throws IOException {
        // before the option config arrives an option row opens an empty list
        for (int[] row : new int[][]{{1, stv_marital_status}, {2, stv_monthly_net_income}, {3, stv_relationship1}}) {
            ActivityController<PersonDataManageActivity> bare = steps(row[0]);
            click(bare.get(), row[1]);
            bare.pause().stop().destroy();
        }
        // Fetches the option config; the stored "work" preference shows it has arrived.
        new ConfigPresenter(app()).getConfigData("");
        await(() -> !PreferenceUtils.getString(app(), "work", "").isEmpty());
        ActivityController<PersonDataManageActivity> first = steps(2);
        PersonDataManageActivity steps = first.get();
        type(steps, et_identity, "1");
        // Setting the entry date and the income twice shows a changed field still counts once; the
        // income option is 1, then 2.
        for (int year : new int[]{2019, 2020}) {
            click(steps, stv_time_of_entry);
            date(year, 1, 1);
            choose(steps, stv_monthly_net_income, year - 2018);
        }
        click(steps, stv_company_zone);
        // The area picker's result is fed in directly, with its ids and area name.
        shadowOf(steps).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("provinceId", "31")
                .putExtra("cityId", "3171").putExtra("regionId", "317101").putExtra("villageId", "3171011001").putExtra("area", "A"));
        // Clearing identity takes it back out of the count, leaving entry date, income and area: 3
        // of 8.
        type(steps, et_identity, "");
        assertEquals("3 of 8 filled in", shown(steps, tv_progress));
        // a cancelled camera uploads nothing, though the last photo is still on file
        Files.write(new File(SdCardUtils.getSDPath(), ImageRotateUtils.CAMERA_FILE_NAME).toPath(), new byte[]{1});
        ShadowDialog.reset();
        step(steps).onActivityResult(ImageRotateUtils.REQUEST_CAMERA, Activity.RESULT_CANCELED, null);
        idle();
        // No dialog means no upload began.
        assertNull(ShadowDialog.getLatestDialog());

        // Going back stores the draft together with its field count.
        steps.onBackPressed();
        await(() -> PreferenceUtils.getInt(steps, "workInformationDataNum", 0) == 3);
        first.pause().stop().destroy();
        PersonDataManageActivity again = steps(2).get();
        // The reopened step reads the draft back: the same count and the last date chosen.
        assertEquals("3 of 8 filled in / 2020-1-1", shown(again, tv_progress) + " / " + shown(again, stv_time_of_entry));
    }

    /**
     * Every value is first set to "x" and must pass (0); then each position alone is set to a
     * space, so a whitespace-only value counts as missing, and that position must give its
     * message. The number of messages must equal the check's arity.
     */
    private static void firstMissing(ToIntFunction<String[]> check, int... messages) {
        String[] values = new String[messages.length];
        Arrays.fill(values, "x");
        assertEquals(0, check.applyAsInt(values));
        for (int i = 0; i < values.length; i++) {
            String[] missing = values.clone();
            missing[i] = " ";
            assertEquals("field " + i, messages[i], check.applyAsInt(missing));
        }
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Screens a test already destroyed are skipped, since destroying a controller twice is not
     * allowed.
     */
    @After
    public void closeSteps() {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /**
     * The "position" extra picks which step opens; setup runs the activity through to resumed.
     */
    private ActivityController<PersonDataManageActivity> steps(int position) {
        ActivityController<PersonDataManageActivity> controller = Robolectric.buildActivity(PersonDataManageActivity.class,
                new Intent(app(), PersonDataManageActivity.class).putExtra("position", position)).setup();
        opened.add(controller);
        return controller;
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
