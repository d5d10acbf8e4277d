/*
 * Covers the loan flow on real screens against the test server: applying from home, the progress
 * list with its timeline and cancel, making a repayment code and uploading a receipt. It then
 * checks the rules behind them. Before each test a fixed number is signed up with the policy
 * agreed, the version update and the promotion switched off, so no dialog covers home. Helpers
 * fill in the profile, apply and make codes through the app's own presenters, and server methods
 * such as approveOrder and overdueOrder move orders along. Every screen opened through open() is
 * torn down after the test. await polls a condition, while ticking also moves the main looper's
 * clock so delayed posts and layout passes run.
 */
package com.solnono.kre.mor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.easyconnect.wy.R;
import com.solnono.kre.mor.activity.LoanProgressActivity;
import com.solnono.kre.mor.activity.LoanSuccessActivity;
import com.solnono.kre.mor.activity.MainActivity;
import com.solnono.kre.mor.activity.PersonDataManageActivity;
import com.solnono.kre.mor.activity.RepayAccountActivity;
import com.solnono.kre.mor.activity.UploadCertificateActivity;
import com.solnono.kre.mor.activity.WebViewActivity;
import com.solnono.kre.mor.model.LoanApplyModel;
import com.solnono.kre.mor.presenter.ConfigPresenter;
import com.solnono.kre.mor.presenter.ProfileRepository;
import com.solnono.kre.mor.presenter.RepayAccountPresenter;
import com.velnelia.lib.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Apply, loan progress and repayment from the screens against the API stand-in, then the
 * rules they rest on: which order statuses offer repay and cancel, the repayment amount check,
 * live versus expired repayment codes and the upload-hint delay.
 */
public class LoanRepaymentTest extends AppTestSupport {

    private static final String MOBILE = "081277700012";
    private static final String IMG = "https://img.example/";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every controller built through open() is kept so closeScreens can take down the screens a
     * test leaves alive.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() {
        server.setVersion("1.0.0");
        // The promotion is off so its dialog never covers the home buttons these tests click.
        server.setPromotion(false);
        signUp(MOBILE, "secret123");
        PreferenceUtils.putBoolean(app, "agree_policy", true);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Only activities not yet destroyed are taken through pause, stop and destroy.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    @Test
    public void applyWithProfileIncompleteLeadsToTheMissingStep() {
        // Only the first section, the ID card, is stored, so the first missing step is index 1,
        // and the fill-in button opens position 1.
        storeProfile(1);
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_apply));
        DialogFragment incomplete = dialog(main, "IncompleteDataDialog");
        click(incomplete.getView().findViewById(R.id.tv_fill_in));
        Intent step = awaitStarted();
        assertEquals(PersonDataManageActivity.class.getName(), step.getComponent().getClassName());
        assertEquals(1, step.getIntExtra("position", -1));
        // The refused apply never created an order on the server.
        assertTrue(user().orders.isEmpty());
    }

    @Test
    public void applyAcceptedShowsResultWhoseButtonOpensProgress() {
        storeProfile(5);
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_apply));
        Intent result = awaitStarted();
        // Type 0 is the accepted result, and the new order is stored with status 0.
        assertEquals(0, result.getIntExtra("type", -1));
        assertEquals(0, user().orders.get(0).status);
        LoanSuccessActivity success = open(LoanSuccessActivity.class, result);
        assertEquals(app.getString(R.string.loan_success_hint1), text(success, R.id.tv_loan_type_title));
        click(success.findViewById(R.id.btn_submit));
        assertEquals(LoanProgressActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    @Test
    public void applyRefusedShowsNoticeThenRefusedResult() {
        server.setRefuseApply(true);
        storeProfile(5);
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_apply));
        DialogFragment notice = dialog(main, "LoanRefuseDialog");
        assertEquals("Application not approved", ((TextView) notice.getView().findViewById(R.id.tv_title)).getText().toString());
        // Nothing starts while the refusal notice is open; the result screen opens only after it
        // is confirmed.
        assertNull(nextStarted());
        click(notice.getView().findViewById(R.id.tv_sure));
        Intent result = awaitStarted();
        assertEquals(1, result.getIntExtra("type", -1));
        assertEquals(app.getString(R.string.your_loan_apply_refuse), text(open(LoanSuccessActivity.class, result), R.id.tv_loan_type_title));
        // The refused order still exists on the server, with status 2.
        assertEquals(2, user().orders.get(0).status);
    }

    @Test
    public void progressListsOrdersShowsTimelineAndCancels() {
        applied();
        LoanProgressActivity progress = open(LoanProgressActivity.class, null);
        View panel = openFirstOrder(progress);
        assertEquals("Under review", text(panel, R.id.tv_state));
        assertTrue(text(panel, R.id.tv_order_no).contains(user().orders.get(0).orderNo));
        ViewGroup timeline = panel.findViewById(R.id.ll_progress);
        // The timeline has two rows, and the cancel control sits in the second one.
        assertEquals(2, timeline.getChildCount());
        assertEquals("Application submitted", text(timeline.getChildAt(0), R.id.tv_desc));
        click(timeline.getChildAt(1).findViewById(R.id.ll_cancle));
        click(dialog(progress, "CommonDialog").getView().findViewById(R.id.tv_sure));
        RecyclerView list = progress.findViewById(R.id.recyclerView);
        // The list reloads after the cancel, so ticking waits until it shows one row marked
        // Cancelled; the detail panel closes and the server has status 4.
        ticking(() -> list.getChildCount() == 1 && "Cancelled".equals(text(list.getChildAt(0), R.id.tv_state)));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(4, user().orders.get(0).status);
    }

    @Test
    public void progressEmptyViewRetriesAndRepayOpensRepayment() {
        storeProfile(5);
        LoanProgressActivity progress = open(LoanProgressActivity.class, null);
        View empty = progress.findViewById(R.id.ll_empty);
        // With a profile but no order, the empty view appears once the load finishes.
        ticking(() -> empty.getVisibility() == View.VISIBLE);
        // An order is created and approved only now, so tapping the empty view has to load it
        // again.
        server.approveOrder(applied());
        click(empty);
        View panel = openFirstOrder(progress);
        assertEquals(View.GONE, empty.getVisibility());
        click(panel.findViewById(R.id.btn_to_repay));
        assertEquals(RepayAccountActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void repaymentMakesCodeAndReloadsAndOpensGuide() {
        server.approveOrder(applied());
        RepayAccountActivity repay = openRepay();
        // No repayment code exists yet, so the code block stays hidden and the remaining balance
        // is the full 2.000.000.
        assertEquals(View.GONE, repay.findViewById(R.id.ll_virtual_account).getVisibility());
        assertTrue(text(repay, R.id.tv_surplus_repay).contains("2.000.000"));
        // The form is opened only after the bank choice is stored in pay_bank.
        await(() -> !PreferenceUtils.getString(app, "pay_bank", "").isEmpty());
        click(repay.findViewById(R.id.btn_create_va));
        View form = dialog(repay, "CreateRepaymentCodeDialog").getView();
        ((EditText) form.findViewById(R.id.et_repayment)).setText("500000");
        click(form.findViewById(R.id.btn_create_va));
        ticking(() -> repay.findViewById(R.id.ll_virtual_account).getVisibility() == View.VISIBLE);
        JSONObject account = user().orders.get(0).virtualAccount;
        assertEquals(500000, account.getIntValue("amount"));
        assertEquals("BCA", account.getString("bank_type"));
        assertTrue(text(repay, R.id.tv_payment_code).contains(account.getString("account_number")));
        // A new code is valid for just under 24 hours; only the seconds part of the countdown is
        // left free.
        assertTrue(text(repay, R.id.tv_count_down), text(repay, R.id.tv_count_down).matches("Valid for 23:59:\\d\\d"));
        click(repay.findViewById(R.id.tv_pay_guide));
        Intent guide = awaitStarted();
        assertEquals(WebViewActivity.class.getName(), guide.getComponent().getClassName());
        WebViewActivity page = open(WebViewActivity.class, guide);
        assertEquals("https://api.lender.example/files/repay_guide.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void certificateUploadFromAlbumReturnsAndChangesHint() throws Exception {
        server.approveOrder(applied());
        // The code is dated three minutes back, past the two-minute wait, so the upload hint shows
        // as soon as the screen opens.
        makeAccount("100000", -3 * 60);
        RepayAccountActivity repay = openRepay();
        TextView hint = repay.findViewById(R.id.tv_hint_upload_certificate);
        assertTrue(hint.getText().toString().contains("Upload your payment receipt"));
        click(hint);
        // The upload screen is started for a result, which is handed back to repay by hand once
        // the upload is done.
        ShadowActivity.IntentForResult toUpload = shadowOf(repay).getNextStartedActivityForResult();
        UploadCertificateActivity upload = open(UploadCertificateActivity.class, toUpload.intent);
        click(upload.findViewById(R.id.iv_certificate));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_album));
        ShadowActivity.IntentForResult album = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        int before = server.requestCount();
        // Returns the generated photo as the album pick; the upload screen sends it, and the wait
        // ends once a new request has arrived and the loading dialog is closed.
        shadowOf(upload).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        await(() -> server.requestCount() > before && !ShadowDialog.getLatestDialog().isShowing());
        awaitRequests();
        ((EditText) upload.findViewById(R.id.et_remark)).setText("Paid at BCA");
        click(upload.findViewById(R.id.btn_submit));
        await(upload::isFinishing);
        JSONObject certificate = user().certificates.get(0);
        assertEquals("Paid at BCA", certificate.getString("remark"));
        assertTrue(certificate.getString("certificate").startsWith("https://api.lender.example/files/"));
        // Feeds the upload screen's result code and data back to repay, which switches the hint to
        // the uploaded text.
        shadowOf(repay).receiveResult(toUpload.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        assertTrue(hint.getText().toString().contains("Receipt uploaded"));
    }

    // ---- rules

    @Test
    public void onlyRepayableStatusesOfferRepayAndOnlyReviewOffersCancel() {
        // Each entry is the newest order's status and the action its panel offers, read by
        // offers().
        List<String> seen = new ArrayList<>();
        server.setRefuseApply(true);
        // A refused order offers nothing, which gives "2:-".
        applied();
        seen.add(offers());
        server.setRefuseApply(false);
        // An order still in review offers only cancel, which gives "0:cancel".
        String first = applied();
        seen.add(offers());
        Recorder view = new Recorder();
        ConfigPresenter orders = new ConfigPresenter(app);
        orders.attachView(view);
        // Cancelling through the presenter leaves the order at status 4, which offers nothing.
        orders.cancelOrder(first);
        await(() -> view.after > 0);
        seen.add(offers());
        String second = applied();
        // Approved (9) and three days overdue (12) both offer repay.
        server.approveOrder(second);
        seen.add(offers());
        server.overdueOrder(second, 3);
        seen.add(offers());
        makeAccount("2.060.000", 0);
        // Once a code is made and paid on the server, the order reaches status 11 and offers
        // nothing.
        server.payVirtualAccount(MOBILE);
        seen.add(offers());
        assertEquals(Arrays.asList("2:-", "0:cancel", "4:-", "9:repay", "12:repay", "11:-"), seen);
    }

    @Test
    public void repaymentAmountMustBeGivenAndNotExceedTheRemainingBalance() {
        server.approveOrder(applied());
        RepayAccountActivity repay = openRepay();
        await(() -> !PreferenceUtils.getString(app, "pay_bank", "").isEmpty());
        click(repay.findViewById(R.id.btn_create_va));
        View form = dialog(repay, "CreateRepaymentCodeDialog").getView();
        EditText amount = form.findViewById(R.id.et_repayment);
        int before = server.requestCount();
        // An empty amount and 2000001, one above the 2,000,000 balance, are both refused with the
        // same toast.
        for (String refused : new String[]{"", "2000001"}) {
            ShadowToast.reset();
            amount.setText(refused);
            click(form.findViewById(R.id.btn_create_va));
            assertEquals(app.getString(R.string.please_input_right_repayment), ShadowToast.getTextOfLatestToast());
        }
        // Neither refused amount sent a request.
        assertEquals(before, server.requestCount());
        amount.setText("2000000");
        // The field regroups typed digits with dots as it formats them.
        assertEquals("2.000.000", amount.getText().toString());
        click(form.findViewById(R.id.btn_create_va));
        ticking(() -> user().orders.get(0).virtualAccount != null);
        assertEquals(2000000, user().orders.get(0).virtualAccount.getIntValue("amount"));
    }

    @Test
    public void liveCodesCountDownAndExpiredCodesShowTheInvalidView() {
        server.approveOrder(applied());
        // A code made just now is live, so its block shows and the invalid view stays hidden.
        makeAccount("100000", 0);
        RepayAccountActivity live = openRepay();
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_virtual_account).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.ll_invaild_repayment_code).getVisibility());
        ShadowToast.reset();
        // While a live code exists, tapping create shows a toast instead of the form.
        click(live.findViewById(R.id.btn_create_va));
        assertEquals(app.getString(R.string.jumlah_kode_pembayaran), ShadowToast.getTextOfLatestToast());

        // A code expiring in 5 s still counts down; once the clock has moved 6 s, the block is
        // hidden and the invalid view shows.
        user().orders.get(0).virtualAccount.put("expired_time", time(5));
        RepayAccountActivity ending = openRepay();
        assertEquals(View.VISIBLE, ending.findViewById(R.id.tv_count_down).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, ending.findViewById(R.id.ll_virtual_account).getVisibility());
        assertEquals(View.VISIBLE, ending.findViewById(R.id.ll_invaild_repayment_code).getVisibility());

        // A code that expired a minute ago shows the invalid view at once with no countdown, and
        // create opens the form again.
        user().orders.get(0).virtualAccount.put("expired_time", time(-60));
        RepayAccountActivity expired = openRepay();
        assertEquals(View.GONE, expired.findViewById(R.id.tv_count_down).getVisibility());
        assertEquals(View.VISIBLE, expired.findViewById(R.id.ll_invaild_repayment_code).getVisibility());
        click(expired.findViewById(R.id.btn_create_va));
        dialog(expired, "CreateRepaymentCodeDialog");
    }

    @Test
    public void uploadHintWaitsTwoMinutesAfterTheCodeIsMade() {
        server.approveOrder(applied());
        // The code is dated 90 s back: 20 s more makes 110 s, so the hint stays hidden, and 15 s
        // more makes 125 s, past the two-minute mark, so it shows.
        makeAccount("100000", -90);
        RepayAccountActivity recent = openRepay();
        TextView hint = recent.findViewById(R.id.tv_hint_upload_certificate);
        assertEquals(View.GONE, hint.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(View.GONE, hint.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertTrue(hint.getText().toString().contains("Upload your payment receipt"));

        // With is_upload_certificate set, a newly opened screen shows the uploaded text at once.
        PreferenceUtils.putBoolean(app, "is_upload_certificate", true);
        TextView uploaded = openRepay().findViewById(R.id.tv_hint_upload_certificate);
        assertEquals(View.VISIBLE, uploaded.getVisibility());
        assertTrue(uploaded.getText().toString().contains("Receipt uploaded"));
    }

    // ---- helpers

    private Backend.User user() {
        return server.user(MOBILE);
    }

    /** Stores the first n profile sections through the app's ProfileRepository. */
    private void storeProfile(int n) {
        Recorder view = new Recorder();
        ProfileRepository repo = new ProfileRepository(app);
        repo.attachView(view);
        Runnable[] sections = {
                () -> repo.profileIdcard(IMG + "front.jpg", IMG + "face.jpg"),
                () -> repo.profilePersonInfo("Budi Santoso", "3171234567890001", "1", "1990-01-01", "DKI Jakarta",
                        "Jakarta Selatan", "Kebayoran Baru", "Senayan", "Jl. Sudirman 1", "1", "1", "5", "1"),
                () -> repo.profileWork("1", "PT Maju", "0215550100", "Jl. Thamrin 2", "2018-03", "2", "25",
                        "DKI Jakarta", "Jakarta Pusat", "Menteng", "Gondangdia", IMG + "work.jpg"),
                () -> repo.profileContact("3", "0215550199", "Jl. Sudirman 1", "Siti", "1", "081200000001", "Andi", "3",
                        "081200000002", "Rina", "5", "081200000003", "DKI Jakarta", "Jakarta Selatan", "Kebayoran Baru", "Senayan"),
                () -> repo.profileBank("BCA", "1234567890")};
        // Sections are stored in order, and each has to finish before the next starts, so the
        // server receives them in sequence.
        for (int i = 0; i < n; i++) {
            // The count is taken before the call, so a rise shows that this section's request has
            // finished.
            final int done = view.after;
            sections[i].run();
            await(() -> view.after > done);
        }
        // The failures list is the assertion message, so a refused section shows why the count is
        // short.
        assertEquals(view.failures.toString(), n, user().profile.size());
    }

    /** Applies through ProfileRepository (storing the profile first when incomplete); returns the order id. */
    private String applied() {
        // The profile is stored only when fewer than five sections exist, so calling applied()
        // more than once does not store it again.
        if (user().profile.size() < 5) storeProfile(5);
        Recorder view = new Recorder();
        ProfileRepository repo = new ProfileRepository(app);
        repo.attachView(view);
        repo.applyLoan(2000000, 14);
        await(() -> view.after > 0);
        // The first success is the apply reply, which carries the new order's id.
        return ((LoanApplyModel) view.successes.get(0)).getOrder_id();
    }

    /** A repayment code made through the app's presenter, its creation moved by seconds on the stand-in. */
    private void makeAccount(String amount, int seconds) {
        Recorder view = new Recorder();
        RepayAccountPresenter presenter = new RepayAccountPresenter(app);
        presenter.attachView(view);
        presenter.createVirtualAccount("Alfamart", null, amount);
        await(() -> view.after > 0);
        assertEquals(view.failures.toString(), 1, view.successes.size());
        // The newest order's code gets a creation time shifted by the given seconds; a negative
        // value dates it in the past.
        if (seconds != 0) user().orders.get(user().orders.size() - 1).virtualAccount.put("created_at", time(seconds));
    }

    private static String time(int secondsFromNow) {
        // Locale.ROOT keeps the digits and format the same whatever the default locale; the
        // multiply is done in long, so large second counts cannot overflow.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + secondsFromNow * 1000L));
    }

    /** "status:repay|cancel|-" for the newest order as its detail panel shows it. */
    private String offers() {
        View panel = openFirstOrder(open(LoanProgressActivity.class, null));
        ViewGroup timeline = panel.findViewById(R.id.ll_progress);
        boolean repay = panel.findViewById(R.id.btn_to_repay).getVisibility() == View.VISIBLE;
        boolean cancel = timeline.getChildAt(timeline.getChildCount() - 1).findViewById(R.id.ll_cancle).getVisibility() == View.VISIBLE;
        // Repay takes priority over cancel when both are visible; the status is read from the
        // server's newest order.
        return user().orders.get(user().orders.size() - 1).status + ":" + (repay ? "repay" : cancel ? "cancel" : "-");
    }

    private View openFirstOrder(LoanProgressActivity progress) {
        RecyclerView list = progress.findViewById(R.id.recyclerView);
        // Rows appear only after a layout pass, which is why the wait moves the looper's clock.
        ticking(() -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        View panel = progress.findViewById(R.id.fl_order_datail);
        assertEquals(View.VISIBLE, panel.getVisibility());
        return panel;
    }

    private MainActivity openMain() {
        MainActivity main = open(MainActivity.class, null);
        // The screen is ready once the offer's day text has loaded.
        await(() -> text(main, R.id.tv_day).equals("14 days"));
        return main;
    }

    private RepayAccountActivity openRepay() {
        RepayAccountActivity repay = open(RepayAccountActivity.class, null);
        // The create button appears only once the repayment data has loaded.
        await(() -> repay.findViewById(R.id.btn_create_va).getVisibility() == View.VISIBLE);
        return repay;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent is passed straight through to buildActivity; setup() takes the activity to
        // resumed before it is recorded.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        // The array carries the found fragment out of the lambda, and the wait also requires its
        // view, because callers read buttons from getView().
        await(() -> (found[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getView() != null);
        return found[0];
    }

    private static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        // The same array pattern keeps the first intent nextStarted returns, since each call takes
        // one intent off the queue.
        await(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** Waits while the main looper's clock moves on, so delayed posts and layout passes run. */
    private static void ticking(BooleanSupplier condition) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A 1600x1200 noisy JPEG (well over Luban's 100 kB limit) standing in for an album photo. */
    private File photo() throws Exception {
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(7);
        // A fixed seed makes the noise the same on every run, and random pixels compress poorly,
        // so the JPEG stays large.
        for (int y = 0; y < 1200; y++) for (int x = 0; x < 1600; x++) image.setRGB(x, y, random.nextInt(0xFFFFFF));
        File file = new File(app.getCacheDir(), "receipt.jpg");
        ImageIO.write(image, "jpg", file);
        // The size check makes the test fail if the encoder ever writes a file under 100 KB.
        assertTrue(file.length() > 100 * 1024);
        return file;
    }
}
