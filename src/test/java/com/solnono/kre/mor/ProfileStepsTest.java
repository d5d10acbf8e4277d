/*
 * Drives the profile screens end to end against the test server: sign-up, the personal data
 * overview, the five steps submitted in turn, then the area and contact pickers on their own. A
 * screen started for a result is built from the host's next started intent, worked, checked to be
 * finishing, and its result handed back to the host (forResult). Every activity built is kept in
 * opened, and closeScreens destroys them newest first. The shared static helpers read
 * SuperTextView's right text, click, type, pick dialog options and dates. PhoneBook serves a fixed
 * contact list through the contacts authority.
 */
package com.solnono.kre.mor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.easyconnect.wy.R;
import com.solnono.kre.mor.activity.MainActivity;
import com.solnono.kre.mor.activity.PersonDataManageActivity;
import com.solnono.kre.mor.activity.PersonalDataActivity;
import com.solnono.kre.mor.activity.SelectAreaActivity;
import com.solnono.kre.mor.activity.SelectContactActivity;
import com.solnono.kre.mor.presenter.ProfileRepository;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.view.SideBar;
import com.velnelia.liveness.idcard_captor.SampleIdcardCaptorActivity;
import com.velnelia.liveness.liveness.SampleLivenessActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.easyconnect.wy.R.id.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal data, the five profile steps, the area picker and the contact picker. */
public class ProfileStepsTest extends AppTestSupport {

    /**
     * The account that is signed up, and the server user whose stored sections the checks read.
     */
    private static final String MOBILE = "081255550101";
    /**
     * The state texts the overview shows for each module.
     */
    private static final String DONE = "Completed", TO_FILL = "To fill in";
    /** The phone book the contacts provider below serves: name, number. */
    static final String[][] PHONE_BOOK = {{"Zaki", "0811"}, {"123", "0812"}, {"李四", "0808"},
            {"Budi", "0803"}, {"ayu", "0802"}, {"Citra", "0804"}, {"张三", "0810"},
            {"Élan", "0806"}, {"Andi", "0801"}, {"Dewi", "0805"}, {"Fajar", "0807"},
            {"Rina", "0809"}};

    /**
     * Every activity built here, in build order, so close and controllerOf can find its
     * controller.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Newest first, so a screen closes before the one that opened it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            close(opened.get(i).get());
        }
    }

    @Test
    public void personalDataShowsProgressOffersFirstUnfinishedAndOpensModule() {
        signUp(MOBILE, "secret12");
        Recorder saved = new Recorder();
        ProfileRepository profile = new ProfileRepository(app());
        profile.attachView(saved);
        // Two sections are saved straight through the repository, so the overview starts with the
        // first and last modules done.
        profile.profileIdcard("http://photos.example/front.jpg", "http://photos.example/face.jpg");
        profile.profileBank("BNI", "9876543210");
        // Waits until the recorder has seen both saves.
        await(() -> saved.after == 2);
        PersonalDataActivity data = personalData();
        // The order is ID card, personal, work, contact, bank.
        assertEquals(asList(DONE, TO_FILL, TO_FILL, TO_FILL, DONE), states(data));

        clickIn(data.getSupportFragmentManager(), "IncompleteDataDialog", tv_fill_in);
        // The dialog offers the first unfinished module, personal information, which is position
        // 1.
        assertEquals(1, nextStarted().getIntExtra("position", -1));
        click(data, ll_bank_account);
        PersonDataManageActivity steps = open(PersonDataManageActivity.class);
        assertEquals("Bank account", shown(steps, tv_title));
        // The bank name appears only once the stored bank code is found in the config.
        await(() -> "Bank Negara Indonesia".equals(shown(steps, stv_account_opening_bank)));
        // The stored number is shown grouped in fours.
        assertEquals("9876 5432 10", shown(steps, et_bank_account));
    }

    @Test
    public void stepsAreSubmittedInTurnKeepDraftsAndShowStoredData() throws IOException {
        signUp(MOBILE, "secret12");
        // The contact picker needs this permission to read PhoneBook.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        PersonalDataActivity data = personalData();
        clickIn(data.getSupportFragmentManager(), "IncompleteDataDialog", tv_fill_in);
        PersonDataManageActivity steps = open(PersonDataManageActivity.class);

        // ID card camera, liveness, face verification
        click(steps, ll_font_id_card);
        // The hint dialog belongs to the step fragment, so it is looked up in that fragment's
        // child manager.
        clickIn(step(steps).getChildFragmentManager(), "IdFontHintDialog", tv_sure);
        // The result for request 103, with both permissions granted, starts the ID card captor.
        steps.onRequestPermissionsResult(103, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // The captor is worked with no input and is only required to finish.
        forResult(steps, SampleIdcardCaptorActivity.class, captor -> { });
        // The front ID row hides once the capture has been taken in.
        await(() -> steps.findViewById(ll_font_id_card).getVisibility() == View.GONE);
        click(steps, ll_live);
        clickIn(step(steps).getChildFragmentManager(), "FaceLiveDialog", tv_sure);
        forResult(steps, SampleLivenessActivity.class, liveness -> { });
        await(() -> steps.findViewById(ll_live).getVisibility() == View.GONE);
        submit(steps, "idcard", "2 of 2 filled in");

        // personal information; leaving keeps the draft, reopening restores it
        type(steps, et_name, "Siti Aminah");
        type(steps, et_id_no, "3171010101900001");
        type(steps, et_address, "Jl. Melati 5");
        choose(steps, stv_gender, 1);
        click(steps, stv_birthday);
        date(1990, 5, 17);
        click(steps, stv_resi_zone);
        pickArea(steps, 0, 0, 0, 1);
        choose(steps, stv_marital_status, 1);
        choose(steps, stv_fertility_condition, 0);
        choose(steps, stv_educational_condition, 4);
        steps.onBackPressed();
        // Back saves the draft and its count: nine fields, every one but religion.
        await(() -> PreferenceUtils.getInt(steps, "personInformationDataNum", 0) == 9);
        close(steps);
        click(data, ll_personal_information);
        PersonDataManageActivity again = open(PersonDataManageActivity.class);
        assertEquals("Siti Aminah", shown(again, et_name));
        assertEquals("Married", shown(again, stv_marital_status));
        // The area label joins the four level names with line breaks.
        assertEquals("DKI Jakarta\nKota Jakarta Selatan\nJagakarsa\nSrengseng Sawah", shown(again, stv_resi_zone));
        assertEquals("9 of 10 filled in", shown(again, tv_progress));
        choose(again, stv_religion, 0);
        submit(again, "person_info", "10 of 10 filled in");
        // The month is stored as typed to date(), unpadded; date() turns it into DatePicker's
        // 0-based month.
        assertEquals("1990-5-17", stored("person_info", "birthday"));

        // work; certificate from the album (camera permission first), Luban, upload
        type(again, et_identity, "1");
        type(again, et_company_name, "PT Maju Jaya");
        type(again, et_company_phone, "0215550100");
        type(again, et_company_address, "Jl. Sudirman 1");
        click(again, stv_time_of_entry);
        date(2019, 8, 1);
        choose(again, stv_monthly_net_income, 1);
        choose(again, stv_payday, 24);
        click(again, stv_company_zone);
        pickArea(again, 1, 0, 0, 2);
        click(again, iv_work_prove);
        click(ShadowDialog.getLatestDialog().findViewById(tv_take_album));
        // Request 200 with camera granted goes on to the album pick.
        again.onRequestPermissionsResult(200, new String[]{Manifest.permission.CAMERA}, new int[]{PERMISSION_GRANTED});
        Intent album = nextStarted();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // A large, noisy image, so the compression step has real work before the upload.
        File photo = noisyJpeg(new File(again.getCacheDir(), "payslip.jpg"));
        shadowOf(again).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload result lands in the step's certificateUrl field, read by reflection.
        await(() -> ReflectionHelpers.getField(step(again), "certificateUrl") != null);
        submit(again, "work", "8 of 8 filled in");
        // Option index 1 is stored as "2" and index 24 as "25".
        assertEquals("2 25", stored("work", "month_income") + " " + stored("work", "payday"));

        // contacts, three from the phone book
        choose(again, stv_families_number, 2);
        type(again, et_home_contact_phone, "0215550123");
        type(again, et_home_address, "Jl. Melati 5");
        for (int i = 0; i < 3; i++) {
            choose(again, new int[]{stv_relationship1, stv_relationship2, stv_relationship3}[i], i);
            // The first and third contacts are picked from their name rows, the second from its
            // mode row; rows 0, 3 and 6 of the sorted list are Andi, Citra and Fajar.
            pickContact(again, new int[]{stv_contact_name1, stv_contact_mode2, stv_contact_name3}[i], i * 3);
        }
        click(again, stv_family_zone);
        pickArea(again, 2, 0, 0, 0);
        submit(again, "contact", "13 of 13 filled in");

        // bank account; the steps then close
        choose(again, stv_account_opening_bank, 0);
        type(again, et_bank_account, "1234567890123");
        submit(again, "bank", "2 of 2 filled in");
        // Submitting the last step finishes the whole activity instead of moving on.
        assertTrue(again.isFinishing());
        assertEquals("1234567890123", stored("bank", "bank_number"));

        // all done; a submitted module shows what was stored
        close(again);
        // Pausing and resuming the overview makes it reload the module states.
        controllerOf(data).pause().resume();
        await(() -> states(data).equals(asList(DONE, DONE, DONE, DONE, DONE)));
        showsStored(data, ll_personal_information, et_id_no, "3171010101900001");
        showsStored(data, ll_work_information, stv_company_zone, "Jawa Barat\nKota Bandung\nSukasari\nGegerkalong");
        // The third contact is Fajar, sorted row 6.
        showsStored(data, ll_contact_information, stv_contact_name3, "Fajar");
    }

    @Test
    public void areaPickerWalksFourLevelsStepsBackAndReturnsIdsAndNames() {
        SelectAreaActivity area = keep(Robolectric.buildActivity(SelectAreaActivity.class,
                new Intent(app(), SelectAreaActivity.class)).setup());
        // The first level lists provinces.
        assertEquals(asList("DKI Jakarta", "Jawa Barat", "Bali"), names(area, tv_area));
        tap(area, 1);
        tap(area, 0);
        // Jawa Barat, then Kota Bandung, leads to the region level.
        assertEquals(asList("Sukasari"), names(area, tv_area));
        // Back goes up one level, not out of the picker.
        area.onBackPressed();
        assertEquals("City", shown(area, tv_title));
        assertEquals(asList("Kota Bandung"), names(area, tv_area));
        tap(area, 0);
        tap(area, 0);
        assertEquals(asList("Sarijadi", "Sukarasa", "Gegerkalong"), names(area, tv_area));
        // The fourth level's pick ends the picker with all four ids and the joined names.
        tap(area, 2);

        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());
        assertEquals("32 3273 327301 3273011003 Jawa Barat\nKota Bandung\nSukasari\nGegerkalong", extras(area,
                "provinceId", "cityId", "regionId", "villageId", "area"));
    }

    @Test
    public void contactPickerSortsByPinyinLetterWithSideBarAndRefusesChosenContact() {
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        SelectContactActivity picker = keep(Robolectric.buildActivity(SelectContactActivity.class,
                new Intent(app(), SelectContactActivity.class)
                        .putExtra("contactName1", "Budi").putExtra("contactPhone1", "0803")).setup());
        RecyclerView list = picker.findViewById(recyclerView);
        await(() -> list.getAdapter() != null);
        // Letters sort ignoring case and accents, Chinese names fall under the first letter of
        // their pinyin (李四 with L, 张三 with Z), and a name that starts with a digit goes last.
        assertEquals(asList("Andi", "ayu", "Budi", "Citra", "Dewi", "Élan", "Fajar", "李四", "Rina", "Zaki", "张三", "123"),
                names(picker, stv_contact));
        // The letter header shows only on the first row of each group and is blank below it; the
        // digit group is headed "#".
        assertEquals(asList("A", "", "B", "C", "D", "E", "F", "L", "R", "Z", "", "#"), names(picker, tv_title));

        // Without a layout the side bar has no height and the list has no visible rows.
        layOut(picker);
        SideBar bar = picker.findViewById(sideBar);
        // The middle of the fourth side bar entry, worked out from its height and letter count.
        float y = bar.getHeight() * (3.5f / SideBar.LETTERS.length);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 4, y, 0));
        layOut(picker);
        // The touch scrolls the list so row 4, Dewi, is the top visible row.
        assertEquals(4, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // Row 2 is Budi, the contact passed in; the picker refuses it with a toast and stays open.
        click(row(picker, 2).findViewById(stv_contact));
        assertEquals("This contact is already chosen", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        click(row(picker, 7).findViewById(stv_contact));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Row 7 is 李四; the result carries that contact's name and number.
        assertEquals("李四 0808", extras(picker, "name", "phone"));
    }

    /** The phone's contacts: the phone rows of ContactsContract. */
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            for (String[] row : PHONE_BOOK) {
                rows.addRow(row);
            }
            return rows;
        }
    }

    /** Home screen -> personal data, once the config is stored and the progress is shown. */
    private PersonalDataActivity personalData() {
        MainActivity main = keep(Robolectric.buildActivity(MainActivity.class).setup());
        // A stored "bank" preference shows the config has arrived.
        await(() -> !PreferenceUtils.getString(main, "bank", "").isEmpty());
        click(main, tv_personal_data);
        PersonalDataActivity data = open(PersonalDataActivity.class);
        // The incomplete data dialog appears once the progress has loaded.
        await(() -> data.getSupportFragmentManager().findFragmentByTag("IncompleteDataDialog") != null);
        return data;
    }

    private static List<String> states(PersonalDataActivity data) {
        // The fixed module order that the state lists in the tests are written in.
        return IntStream.of(tv_id_card_state, tv_personal_information_state, tv_work_information_state,
                tv_contact_information_state, tv_bank_account_state).mapToObj(id -> shown(data, id)).collect(Collectors.toList());
    }

    /** Submits the open step (after checking its progress) and waits for the stand-in to store it and the next step. */
    private void submit(PersonDataManageActivity steps, String section, String progress) {
        // The progress is checked before the click, while the step is still showing.
        assertEquals(progress, shown(steps, tv_progress));
        Fragment current = step(steps);
        click(steps, btn_submit);
        // Besides the stored section, the step must have moved on: a new fragment, or the whole
        // activity finishing after the last step.
        await(() -> server.user(MOBILE).profile.containsKey(section) && (steps.isFinishing() || step(steps) != current));
    }

    /**
     * Reads one value from the section the server stored for MOBILE.
     */
    private String stored(String section, String key) {
        return server.user(MOBILE).profile.get(section).getString(key);
    }

    private void showsStored(PersonalDataActivity data, int module, int view, String stored) {
        click(data, module);
        PersonDataManageActivity steps = open(PersonDataManageActivity.class);
        // An opened module that was already submitted carries is_submit 1.
        assertEquals(1, steps.getIntent().getIntExtra("is_submit", 0));
        await(() -> stored.equals(shown(steps, view)));
        close(steps);
    }

    /**
     * One row index per level: province, city, region, village.
     */
    private static void pickArea(Activity host, int... rows) {
        forResult(host, SelectAreaActivity.class, area -> {
            for (int row : rows) {
                tap(area, row);
            }
        });
    }

    /**
     * The slot is clicked first so the host starts the picker.
     */
    private static void pickContact(Activity host, int slot, int row) {
        click(host, slot);
        forResult(host, SelectContactActivity.class, picker -> {
            // The contact list gets its adapter only after loading, so rows can't be read before
            // that.
            await(() -> ((RecyclerView) picker.findViewById(recyclerView)).getAdapter() != null);
            click(row(picker, row).findViewById(stv_contact));
        });
    }

    /** Builds the screen the host started for a result, lets it be worked, and hands its result back. */
    private static <T extends Activity> void forResult(Activity host, Class<T> type, Consumer<T> work) {
        // next() checks that the host really started this activity type.
        T started = next(type).get();
        work.accept(started);
        assertTrue(started.isFinishing());
        // The result goes back with the intent the host started, so the host sees its own request
        // code.
        shadowOf(host).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle();
    }

    /**
     * Taps an area row through its name view, where the click is handled.
     */
    private static void tap(Activity area, int row) {
        click(row(area, row).findViewById(tv_area));
    }

    /** A list row bound by the screen's own adapter. */
    private static View row(Activity screen, int position) {
        // A fresh holder is created and bound for the position, so any row can be reached whether
        // or not it has been laid out.
        RecyclerView list = screen.findViewById(recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<String> names(Activity screen, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) screen.findViewById(recyclerView)).getAdapter().getItemCount(); i++) {
            View view = row(screen, i).findViewById(id);
            // The left text of a SuperTextView; shown() reads the right one.
            TextView text = view instanceof SuperTextView ? (TextView) ((SuperTextView) view).getChildAt(0) : (TextView) view;
            // A hidden view counts as an empty name, as the blank letter headers show.
            names.add(view.getVisibility() == View.VISIBLE ? text.getText().toString() : "");
        }
        return names;
    }

    private static String extras(Activity screen, String... keys) {
        Intent result = shadowOf(screen).getResultIntent();
        // Values are joined with single spaces in key order.
        return Arrays.stream(keys).map(result::getStringExtra).collect(Collectors.joining(" "));
    }

    private static void layOut(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        // A fixed 320 by 470 window gives the list and the side bar real sizes.
        decor.layout(0, 0, 320, 470);
    }

    private static File noisyJpeg(File file) throws IOException {
        // A fixed seed gives the same 600 by 800 noise every run, which compresses poorly, so the
        // file is large.
        int[] pixels = new Random(7).ints(600 * 800).toArray();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    static Fragment step(PersonDataManageActivity steps) {
        // The step shown now is the fragment in fl_content.
        return steps.getSupportFragmentManager().findFragmentById(fl_content);
    }

    private static void clickIn(android.support.v4.app.FragmentManager manager, String dialog, int id) {
        // The dialog is found by tag and its view clicked, which needs the dialog to be showing.
        click(((DialogFragment) manager.findFragmentByTag(dialog)).getView().findViewById(id));
    }

    static String shown(Activity screen, int id) {
        View view = screen.findViewById(id);
        // For a SuperTextView the value is its second child; for any other view it is the view
        // itself, which must be a TextView.
        TextView text = view instanceof SuperTextView ? (TextView) ((SuperTextView) view).getChildAt(1) : (TextView) view;
        return text.getText().toString();
    }

    static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted before the test reads the screen.
        idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        idle();
    }

    /**
     * Opens the option row, then clicks the option at that index in the newest AlertDialog.
     */
    static void choose(Activity screen, int id, int option) {
        click(screen, id);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(option);
        idle();
    }

    static void date(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is passed 1-based and shifted to DatePicker's 0-based month.
        picker.updateDate(year, month - 1, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup brings the built screen up to resumed.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private <T extends Activity> T open(Class<T> type) {
        return keep(next(type));
    }

    private <T extends Activity> T keep(ActivityController<T> controller) {
        opened.add(controller);
        return controller.get();
    }

    private ActivityController<?> controllerOf(Activity screen) {
        // Fails if the screen was never kept.
        return opened.stream().filter(controller -> controller.get() == screen).findFirst().get();
    }

    /** Destroys a screen the way the system does once it is left, so its bus subscriptions end. */
    private void close(Activity screen) {
        // A screen closed earlier in a test is skipped at cleanup.
        if (!screen.isDestroyed()) {
            controllerOf(screen).pause().stop().destroy();
        }
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
