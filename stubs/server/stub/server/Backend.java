// Stand-in for the loan API server (api.lender.example, api.service.example): see the class comment.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static stub.server.Config.obj;

/**
 * Stand-in for the API's logic and in-memory data: accounts, codes, tokens, profile sections,
 * uploads, orders and virtual accounts. Callers hold the instance's lock (ApiServer does).
 */
public final class Backend {
    static final int REVIEW = 0, REFUSED = 2, CANCELLED = 4, REPAYING = 9, REPAID = 11, OVERDUE = 12;
    static final String[] SECTIONS = {"idcard", "person_info", "work", "contact", "bank"};
    private static final long MINUTE = 60 * 1000L, DAY = 24 * 60 * MINUTE;
    private static final List<String> COMMON = Arrays.asList("lang", "app_no", "channel", "time", "version", "device_id", "token");
    private static final Map<String, String[]> REQUIRED = new HashMap<>();

    static {
        String[] zone = {"province", "city", "district", "small_district"};
        REQUIRED.put("idcard", new String[]{"front_url", "face_url"});
        REQUIRED.put("person_info", join(new String[]{"real_name", "card_no", "gender", "birthday", "address",
                "marital", "fertility", "education", "faith"}, zone));
        REQUIRED.put("work", join(new String[]{"identity", "company_name", "company_tel", "company_address",
                "entry_time", "month_income", "certificate_url"}, zone));
        REQUIRED.put("contact", join(new String[]{"families_number", "home_phone", "home_address",
                "contact_one_name", "contact_one_relation", "contact_one_phone", "contact_two_name", "contact_two_relation",
                "contact_two_phone", "contact_three_name", "contact_three_relation", "contact_three_phone"}, zone));
        REQUIRED.put("bank", new String[]{"bank_name", "bank_number"});
    }

    /** A failed request: the envelope's code and message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request as the handlers see it. */
    static final class Req {
        String host, method, path, token;
        JSONObject body = new JSONObject();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
    }

    public static final class User {
        public final String mobile, userId;
        public String password, deviceToken = "";
        public final Map<String, JSONObject> profile = new LinkedHashMap<>();
        public final List<JSONObject> feedback = new ArrayList<>(), certificates = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        boolean passwordChecked;

        User(String mobile, String userId, String password) {
            this.mobile = mobile;
            this.userId = userId;
            this.password = password;
        }
    }

    public static final class Order {
        public final String orderId, orderNo;
        public final int amount, period;
        public int status;
        /** the active virtual account (LoanDetail.VirtualAccount keys) or null */
        public JSONObject virtualAccount;
        long appliedAt, decidedAt, closedAt;
        int paid, overdueDays, overdueAmount;
        String rejectText = "";
        final List<long[]> payments = new ArrayList<>();

        Order(String orderId, String orderNo, int amount, int period) {
            this.orderId = orderId;
            this.orderNo = orderNo;
            this.amount = amount;
            this.period = period;
        }

        int remaining() {
            return amount + overdueAmount - paid;
        }

        long due() {
            return decidedAt + period * DAY;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();   // mobile -> {code, type, sent at, used}
    final Map<String, Long> verified = new HashMap<>();    // mobile -> verified at
    final Map<String, byte[]> files = new HashMap<>();
    final List<Integer> clicks = new ArrayList<>();
    boolean refuseApply, promotion = true;
    String version = "1.1.0";
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    Backend() {
        Config.seedFiles(files);
    }

    /** Answers one API request with the data for a code "0" envelope, or throws Fail. */
    Object answer(Req r) {
        if ("api.service.example".equals(r.host)) {
            if (r.path.equals("/up/up_click_records")) return click(r);
            throw new Fail("404", "Not found: " + r.path);
        }
        switch (r.path) {
            case "/auth/send_code": return sendCode(r);
            case "/auth/verify_code": return verifyCode(r);
            case "/auth/register": return register(r);
            case "/auth/login": return login(r);
            case "/auth/login_sms": return loginSms(r);
            case "/auth/reset_pwd": return resetPassword(r);
            case "/user/check_password": return checkPassword(r);
            case "/user/change_password": return changePassword(r);
            case "/user/feedback": return feedback(r);
            case "/up/updatePushToken": user(r).deviceToken = text(r, "device_token"); return null;
            case "/user/up_repayment_certificate": return certificate(r);
            case "/upload/image": return upload(r);
            case "/index/st_face_verify": return faceVerify(r);
            case "/index/config": return Config.config();
            case "/index/me": return indexMe(r);
            case "/index/version": return obj("version", version, "url", Config.FILES + "app.apk", "type", 1,
                    "desc", "Version " + version + ": faster loading and bug fixes.");
            case "/index/apply": return apply(r);
            case "/order/list": return orderList(r);
            case "/order/cancel": return cancel(r);
            case "/repay/virtual_account": return loanDetail(loanToRepay(user(r)));
            case "/repay/create_virtual_account": return createVirtualAccount(r);
            default:
                if (r.path.startsWith("/profile/") && REQUIRED.containsKey(r.path.substring(9))) {
                    return profile(r, r.path.substring(9));
                }
                throw new Fail("404", "Not found: " + r.path);
        }
    }

    // ---- auth

    private Object sendCode(Req r) {
        String mobile = mobile(r);
        String type = text(r, "type");
        if (!type.equals("sms") && !type.equals("voice")) throw fail("Unknown code type: " + type);
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(mobile, new String[]{code, type, String.valueOf(System.currentTimeMillis()), null});
        verified.remove(mobile);
        System.out.println("code for " + mobile + ": " + code);
        return null;
    }

    /** Checks and uses up the last code sent to the mobile. */
    private void useCode(String mobile, String code) {
        String[] sent = codes.get(mobile);
        if (sent == null || sent[3] != null) throw fail("Please request a verification code first");
        if (System.currentTimeMillis() - Long.parseLong(sent[2]) > 10 * MINUTE) {
            throw fail("The verification code has expired, please request a new one");
        }
        if (!sent[0].equals(code)) throw fail("Wrong verification code");
        sent[3] = "used";
    }

    private Object verifyCode(Req r) {
        String mobile = mobile(r);
        useCode(mobile, text(r, "code"));
        verified.put(mobile, System.currentTimeMillis());
        return null;
    }

    private void useVerified(String mobile) {
        Long at = verified.get(mobile);
        if (at == null || System.currentTimeMillis() - at > 30 * MINUTE) {
            throw fail("Please verify your mobile number first");
        }
        verified.remove(mobile);
    }

    private Object register(Req r) {
        String mobile = mobile(r);
        if (users.containsKey(mobile)) throw fail("This mobile number is already registered, please log in");
        String password = newPassword(r);
        useVerified(mobile);
        User u = new User(mobile, String.valueOf(++seq), password);
        users.put(mobile, u);
        return session(u);
    }

    private Object login(Req r) {
        User u = registered(mobile(r));
        if (!u.password.equals(text(r, "password"))) throw fail("Wrong mobile number or password");
        return session(u);
    }

    private Object loginSms(Req r) {
        String mobile = mobile(r);
        User u = registered(mobile);
        useCode(mobile, text(r, "code"));
        return session(u);
    }

    private Object resetPassword(Req r) {
        String mobile = mobile(r);
        User u = registered(mobile);
        String password = newPassword(r);
        useVerified(mobile);
        u.password = password;
        return null;
    }

    private Object checkPassword(Req r) {
        User u = user(r);
        u.passwordChecked = u.password.equals(text(r, "password"));
        if (!u.passwordChecked) throw fail("Wrong password");
        return null;
    }

    private Object changePassword(Req r) {
        User u = user(r);
        if (!u.passwordChecked) throw fail("Please confirm your current password first");
        u.password = newPassword(r);
        u.passwordChecked = false;
        return null;
    }

    private JSONObject session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return obj("token", token, "user_id", u.userId);
    }

    private User registered(String mobile) {
        User u = users.get(mobile);
        if (u == null) throw fail("This mobile number is not registered");
        return u;
    }

    private String newPassword(Req r) {
        String password = text(r, "password");
        if (password.length() < 6 || password.length() > 20) throw fail("The password must be 6 to 20 characters");
        if (!password.equals(text(r, "repassword"))) throw fail("The two passwords do not match");
        return password;
    }

    private String mobile(Req r) {
        String mobile = text(r, "mobile").replace(" ", "");
        if (!mobile.matches("\\+?\\d{6,15}")) throw fail("Please enter a valid mobile number");
        return mobile;
    }

    /** The signed-in user of the request's Authorization token, else code 401. */
    private User user(Req r) {
        User u = r.token == null ? null : tokens.get(r.token);
        if (u == null) throw new Fail("401", "Please log in first");
        return u;
    }

    // ---- user data

    private Object feedback(Req r) {
        User u = user(r);
        String content = text(r, "content").trim();
        if (content.isEmpty()) throw fail("Please enter your feedback");
        u.feedback.add(obj("content", content, "time", time(System.currentTimeMillis())));
        return null;
    }

    private Object certificate(Req r) {
        User u = user(r);
        String url = uploaded(text(r, "certificate"), "Please upload the repayment certificate");
        Order o = latest(u);
        u.certificates.add(obj("certificate", url, "remark", text(r, "remark"), "order_no", o == null ? "" : o.orderNo,
                "time", time(System.currentTimeMillis())));
        return null;
    }

    private Object upload(Req r) {
        user(r);
        byte[] image = r.files.get("image");
        if (image == null || image.length == 0) throw fail("Please choose an image");
        String original = String.valueOf(r.fileNames.get("image")).toLowerCase(Locale.ROOT);
        String name = "img" + (++seq) + (original.endsWith(".png") ? ".png" : ".jpg");
        files.put(name, image);
        return obj("url", Config.FILES + name);
    }

    /** Plain stand-in: no face matching; keeps the live image and passes when both images came. */
    private Object faceVerify(Req r) {
        user(r);
        byte[] live = base64(text(r, "query_image_package"));
        byte[] card = base64(text(r, "database_image_content"));
        if (live.length == 0 || card.length == 0) throw fail("Face images are missing");
        String name = "face" + (++seq) + ".jpg";
        files.put(name, live);
        return obj("passed", 1, "face_url", Config.FILES + name);
    }

    private Object profile(Req r, String section) {
        User u = user(r);
        if (r.method.equals("GET")) {
            JSONObject stored = u.profile.get(section);
            if (stored == null) return null;
            if (section.equals("idcard")) {
                return obj("idcard_front", stored.getString("front_url"), "idcard_hand", "", "face_pic", stored.getString("face_url"));
            }
            return stored;
        }
        JSONObject data = new JSONObject(true);
        for (Map.Entry<String, Object> e : r.body.entrySet()) {
            if (!COMMON.contains(e.getKey())) data.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        for (String key : REQUIRED.get(section)) {
            if (data.getString(key) == null || data.getString(key).trim().isEmpty()) throw fail("Please fill in " + key.replace('_', ' '));
        }
        for (String key : new String[]{"front_url", "face_url", "certificate_url"}) {
            if (data.containsKey(key)) uploaded(data.getString(key), "Please upload the photo again");
        }
        if (section.equals("bank")) {
            String code = Config.bankCode(data.getString("bank_name"));
            if (code == null) throw fail("Please choose your bank");
            data.put("bank_name", code);
            if (!data.getString("bank_number").replaceAll("[\\s-]", "").matches("\\d{6,30}")) throw fail("Please enter a valid account number");
        }
        u.profile.put(section, data);
        return null;
    }

    private Object indexMe(Req r) {
        User u = r.token == null ? null : tokens.get(r.token);
        JSONObject progress = obj("idcard", has(u, "idcard"), "userinfo", has(u, "person_info"), "work", has(u, "work"),
                "contact", has(u, "contact"), "bank", has(u, "bank"));
        int complete = 1;
        for (String s : SECTIONS) complete &= has(u, s);
        return obj("amount", Config.OFFER_AMOUNT, "day", Config.OFFER_DAYS, "is_submit", complete,
                "module_progress", progress, "img_url", promotion && u != null ? Config.FILES + "promo.png" : "");
    }

    private static int has(User u, String section) {
        return u != null && u.profile.containsKey(section) ? 1 : 0;
    }

    private Object click(Req r) {
        int type = r.body.getIntValue("type");
        if (type != 1 && type != 2) throw fail("Unknown click type");
        clicks.add(type);
        return null;
    }

    // ---- orders and repayment

    private Object apply(Req r) {
        User u = user(r);
        List<String> missing = new ArrayList<>();
        for (String s : SECTIONS) if (!u.profile.containsKey(s)) missing.add(s.replace('_', ' '));
        if (!missing.isEmpty()) throw new Fail("1002", "Please complete your data first: " + String.join(", ", missing));
        for (Order o : u.orders) {
            if (o.status == REVIEW || o.status == REPAYING || o.status == OVERDUE) {
                throw new Fail("1003", "You already have a loan in progress");
            }
        }
        int amount = r.body.getIntValue("product") > 0 ? r.body.getIntValue("product") : Config.OFFER_AMOUNT;
        int period = r.body.getIntValue("period") > 0 ? r.body.getIntValue("period") : Config.OFFER_DAYS;
        long now = System.currentTimeMillis();
        Order o = new Order(String.valueOf(++seq), "LN" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(now)) + seq,
                amount, period);
        o.appliedAt = now;
        u.orders.add(o);
        if (refuseApply) {
            o.status = REFUSED;
            o.closedAt = now;
            o.rejectText = "Your application does not meet our requirements at this time.";
            return obj("status", 1, "order_id", o.orderId, "title", "Application not approved", "content", o.rejectText);
        }
        o.status = REVIEW;
        return obj("status", 0, "order_id", o.orderId, "title", "Application submitted",
                "content", "Your application is under review. We will notify you of the result soon.");
    }

    private Object orderList(Req r) {
        User u = user(r);
        JSONArray list = new JSONArray();
        for (int i = u.orders.size() - 1; i >= 0; i--) list.add(item(u, u.orders.get(i)));
        Order last = latest(u);
        return obj("list", list, "user_reject", last != null && last.status == REFUSED ? 1 : 0,
                "tips", "Repay on time to raise your loan limit.");
    }

    private Object cancel(Req r) {
        Order o = order(user(r), text(r, "order_id"));
        if (o.status != REVIEW) throw fail("This order can no longer be cancelled");
        o.status = CANCELLED;
        o.closedAt = System.currentTimeMillis();
        return null;
    }

    private Object createVirtualAccount(Req r) {
        Order o = loanToRepay(user(r));
        if (active(o)) throw fail("You already have a valid repayment code");
        String payType = text(r, "pay_type");
        List<String> banks = null;
        for (Object p : Config.payBanks()) {
            JSONObject type = (JSONObject) p;
            if (type.getString("pay_type").equals(payType)) banks = type.getJSONArray("bank_type").toJavaList(String.class);
        }
        if (banks == null) throw fail("Please choose a payment method");
        String bank = banks.isEmpty() ? "" : text(r, "bank_type");
        if (!banks.isEmpty() && !banks.contains(bank)) throw fail("Please choose a bank");
        int amount;
        try {
            amount = Integer.parseInt(text(r, "amount").replace(",", "").replace(".", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount < 1 || amount > o.remaining()) throw fail("Please enter an amount from 1 to " + o.remaining());
        long now = System.currentTimeMillis();
        StringBuilder number = new StringBuilder(banks.isEmpty() ? "ALF" : "8808");
        while (number.length() < 16) number.append(random.nextInt(10));
        o.virtualAccount = obj("pay_type", payType, "bank_type", bank, "account_number", number.toString(), "amount", amount,
                "expired_time", time(now + DAY), "created_at", time(now));
        return null;
    }

    private Order loanToRepay(User u) {
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            Order o = u.orders.get(i);
            if (o.status == REPAYING || o.status == OVERDUE) return o;
        }
        throw new Fail("1004", "You have no loan to repay");
    }

    private boolean active(Order o) {
        return o.virtualAccount != null
                && o.virtualAccount.getString("expired_time").compareTo(time(System.currentTimeMillis())) > 0;
    }

    private JSONObject loanDetail(Order o) {
        return obj("should_repayment_time", date(o.due()), "overdue_day", o.overdueDays, "already_paid_amount", o.paid,
                "overdue_amount", o.overdueAmount, "remaining_amount", o.remaining(), "apply_amount", o.amount,
                "period", o.period, "order_no", o.orderNo, "order_status", o.status,
                "comment", "Pay exactly the amount shown before the code expires; payments are credited within 10 minutes.",
                "show_create_va_btn", o.remaining() > 0 && !active(o) ? 1 : 0, "virtual_account", o.virtualAccount);
    }

    private JSONObject item(User u, Order o) {
        JSONObject person = u.profile.get("person_info"), bank = u.profile.get("bank");
        String realName = person == null ? "" : person.getString("real_name");
        JSONObject loanBank = obj("real_name", realName,
                "bank_name", bank == null ? "" : Config.banks().getString(bank.getString("bank_name")),
                "bank_no", bank == null ? "" : bank.getString("bank_number"));
        JSONObject va = o.virtualAccount;
        JSONObject repayBank = obj("real_name", realName,
                "bank_name", va == null ? "" : (va.getString("bank_type").isEmpty() ? va.getString("pay_type") : va.getString("bank_type")),
                "bank_no", va == null ? "" : va.getString("account_number"));
        int fee = o.amount * Config.FEE_PERCENT / 100;
        boolean lent = o.status == REPAYING || o.status == OVERDUE || o.status == REPAID;
        return obj("order_no", o.orderNo, "order_id", o.orderId, "cancel", o.status == REVIEW ? 1 : 0,
                "reject", o.status == REFUSED ? 1 : 0, "reject_text", o.rejectText, "status_code", o.status,
                "status", statusText(o.status), "apply_amount", money(o.amount), "service_fee", money(fee),
                "arrival_amount", money(o.amount - fee), "repayment_amount", money(o.amount + o.overdueAmount),
                "repayment_date", lent ? date(o.due()) : "", "apply_time", time(o.appliedAt),
                "loan_bank_info", loanBank, "repayment_bank_info", repayBank, "time_line", timeline(o));
    }

    /** Timeline rows {desc, status 0 failed / 1 done / 2 waiting, text, time}, oldest first. */
    private JSONArray timeline(Order o) {
        JSONArray t = new JSONArray();
        t.add(row("Application submitted", 1, "", o.appliedAt));
        switch (o.status) {
            case REVIEW:
                t.add(row("Under review", 2, "We will notify you of the result soon", 0));
                break;
            case CANCELLED:
                t.add(row("Application cancelled", 0, "", o.closedAt));
                break;
            case REFUSED:
                t.add(row("Application refused", 0, o.rejectText, o.closedAt));
                break;
            default:
                t.add(row("Review passed", 1, "", o.decidedAt));
                t.add(row("Loan disbursed", 1, "", o.decidedAt));
                for (long[] p : o.payments) t.add(row("Repayment received: " + money((int) p[1]), 1, "", p[0]));
                if (o.status == REPAYING) t.add(row("Awaiting repayment", 2, "Due on " + date(o.due()), 0));
                if (o.status == OVERDUE) t.add(row("Overdue", 0, "Overdue " + o.overdueDays + " days", 0));
                if (o.status == REPAID) t.add(row("Loan repaid", 1, "", o.closedAt));
        }
        return t;
    }

    private static JSONObject row(String desc, int status, String text, long at) {
        return obj("desc", desc, "status", status, "text", text, "time", at == 0 ? "" : time(at));
    }

    private static String statusText(int status) {
        switch (status) {
            case REVIEW: return "Under review";
            case REFUSED: return "Refused";
            case CANCELLED: return "Cancelled";
            case REPAYING: return "Repaying";
            case REPAID: return "Repaid";
            default: return "Overdue";
        }
    }

    // ---- test hooks (called through ApiServer)

    Order findOrder(String orderId) {
        for (User u : users.values()) for (Order o : u.orders) if (o.orderId.equals(orderId)) return o;
        return null;
    }

    /** Review passed and money sent: an order under review becomes repayable. */
    boolean approve(String orderId) {
        Order o = findOrder(orderId);
        if (o == null || o.status != REVIEW) return false;
        o.status = REPAYING;
        o.decidedAt = System.currentTimeMillis();
        return true;
    }

    /** Moves a repayable order's due date days into the past and adds 1% of the amount per day. */
    boolean overdue(String orderId, int days) {
        Order o = findOrder(orderId);
        if (o == null || (o.status != REPAYING && o.status != OVERDUE) || days < 1) return false;
        o.status = OVERDUE;
        o.decidedAt = System.currentTimeMillis() - (o.period + days) * DAY;
        o.appliedAt = Math.min(o.appliedAt, o.decidedAt);
        o.overdueDays = days;
        o.overdueAmount = o.amount / 100 * days;
        return true;
    }

    /** Pays the user's active virtual account in full; the loan is repaid when nothing remains. */
    boolean pay(String mobile) {
        User u = users.get(mobile);
        Order o = null;
        for (int i = u == null ? -1 : u.orders.size() - 1; i >= 0 && o == null; i--) {
            Order c = u.orders.get(i);
            if ((c.status == REPAYING || c.status == OVERDUE) && active(c)) o = c;
        }
        if (o == null) return false;
        long now = System.currentTimeMillis();
        int amount = o.virtualAccount.getIntValue("amount");
        o.paid += amount;
        o.payments.add(new long[]{now, amount});
        o.virtualAccount = null;
        if (o.remaining() <= 0) {
            o.status = REPAID;
            o.closedAt = now;
        }
        return true;
    }

    // ---- helpers

    private Order order(User u, String orderId) {
        for (Order o : u.orders) if (o.orderId.equals(orderId)) return o;
        throw fail("Order not found");
    }

    private static Order latest(User u) {
        return u.orders.isEmpty() ? null : u.orders.get(u.orders.size() - 1);
    }

    /** A URL this stand-in returned for an upload (or any other URL, taken as is). */
    private String uploaded(String url, String message) {
        if (url.isEmpty() || (url.startsWith(Config.FILES) && !files.containsKey(url.substring(Config.FILES.length())))) {
            throw fail(message);
        }
        return url;
    }

    private static byte[] base64(String s) {
        try {
            return Base64.getMimeDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private static String text(Req r, String key) {
        String v = r.body.getString(key);
        return v == null ? "" : v;
    }

    static String time(long at) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(at));
    }

    private static String date(long at) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(at));
    }

    private static String money(int amount) {
        return String.format(Locale.GERMAN, "%,d", amount);
    }

    private static Fail fail(String message) {
        return new Fail("1001", message);
    }

    private static String[] join(String[] a, String[] b) {
        String[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
