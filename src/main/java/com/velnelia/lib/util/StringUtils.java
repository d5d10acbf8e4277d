/*
 * Shared helpers for screens and forms: null-safe text access, amount and account-number
 * formatting, date parsing into epoch milliseconds, saving JPEG bytes, and lookups between keys
 * and labels in JSON option groups. The option-group methods all select their group through
 * groupOf, where an empty group name means the object passed in. Labels are matched by the string
 * form of the stored values. Positions follow the object's entry order, so they line up with the
 * list from jsonObject2List.
 */
package com.velnelia.lib.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * String, date, amount and JSON option helpers used by the screens and forms.
 *
 * <p>The JSON option groups are maps of key to display label, e.g. {"1":"Single","2":"Married"}.
 */
public final class StringUtils {

    /** Date-time format the server sends (e.g. virtual account created_at / expired_time). */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private StringUtils() {
    }

    /** True for null, "" and whitespace-only text. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** True for a null or empty list. */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** The text itself, or "" for null. */
    public static String getText(String text) {
        return text == null ? "" : text;
    }

    /** The trimmed text of an input field, "" when the field or its text is null. */
    public static String getEditText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        // Trimming makes an input of only spaces read as "", which matches isEmpty.
        return view.getText().toString().trim();
    }

    /** A colour resource as an ARGB int. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Parses simple HTML (font colours, bold...); a "\n" in the text becomes a line break. */
    public static CharSequence getHtmlText(Context context, String html) {
        // Newlines become <br> before parsing, because HTML collapses plain line breaks into
        // spaces. A null text parses as "".
        return Html.fromHtml(getText(html).replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY);
    }

    /** Parses the HTML held by a string resource. */
    public static CharSequence getHtmlText(Context context, int stringRes) {
        return getHtmlText(context, context.getString(stringRes));
    }

    /** An amount with '.' thousands separators: 1000000 gives "1.000.000". */
    public static String formatString(int amount) {
        // US symbols fix the digits and the minus sign, and only the grouping character is
        // replaced, so the result does not depend on the device locale: -1500 gives "-1.500".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator('.');
        // "#,##0" groups by three and prints no decimals, and 0 gives "0".
        DecimalFormat format = new DecimalFormat("#,##0", symbols);
        return format.format(amount);
    }

    /**
     * Milliseconds since the epoch for a server date: "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd",
     * or already a number of seconds/milliseconds) in the device time zone. Returns 0 when the
     * text cannot be read, which callers treat as a time long past.
     */
    public static long dateToStamp(String date) {
        if (isEmpty(date)) {
            return 0L;
        }
        String text = date.trim();
        // Nine to thirteen digits are read as a stamp, not a date. Up to ten digits count as
        // seconds, so "1600000000" becomes 1600000000000; longer stamps are taken as milliseconds.
        if (text.matches("\\d{9,13}")) {
            long value = Long.parseLong(text);
            return text.length() <= 10 ? value * 1000L : value;
        }
        // The date-time pattern goes first. parse accepts a matching prefix, so "yyyy-MM-dd" would
        // also match the start of a full timestamp and silently drop its time.
        String[] patterns = {DATE_TIME_FORMAT, "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                // A fresh formatter on each call, since SimpleDateFormat is not thread-safe; it
                // parses in the device's default time zone.
                return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        // Neither pattern matched.
        return 0L;
    }

    /** The year of a date, e.g. 2020. */
    public static int getYear(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /** The month of a date, 1 to 12. */
    public static int getMonth(Date date) {
        // Calendar months count from 0, hence the +1.
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    /** The day of the month of a date, 1 to 31. */
    public static int getDay(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Uses the device time zone, so the same instant can give a different day on another device.
     * The date must not be null.
     */
    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * A bank account number grouped in fours with single spaces: "12345678901" gives
     * "1234 5678 901". Spaces and dashes already in the text are dropped first, so formatting a
     * formatted number gives it back unchanged.
     */
    public static String addLineByEdit(String number) {
        // Example: "1234-5678 901" strips to "12345678901", and a space then goes before indices 4
        // and 8.
        String digits = getText(number).replaceAll("[\\s-]", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Skipping index 0 keeps out a leading space, and no trailing space appears because
            // spaces are written only before a digit.
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    /**
     * Writes JPEG bytes to name + ".jpg" in the app's picture folder (SdCardUtils) and returns
     * the file's path, or null when the bytes are missing or cannot be written.
     */
    public static String saveJPGFile(Context context, byte[] data, String name) {
        if (data == null) {
            return null;
        }
        // An existing file of the same name is replaced.
        File file = new File(SdCardUtils.getSDPath(context), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            // The stream closes before the path is handed back. A failure while closing also lands
            // in the catch and returns null.
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e("saveJPGFile failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * The label for a key in an option group ("" means json itself is the group). A text that is
     * already one of the group's labels is returned as it is; anything else gives "".
     */
    public static String getJsonValue(String key, String group, JSONObject json) {
        // For {"marital":{"1":"Single"}}, group "marital" resolves to the inner object. A missing
        // group gives null, and so "".
        JSONObject options = groupOf(group, json);
        if (options == null || key == null) {
            return "";
        }
        // Keys are tried first: with {"1":"Single","2":"Married"}, "2" gives "Married". "Married"
        // is not a key but is a label, so it comes back unchanged, and "3" gives "".
        if (options.containsKey(key)) {
            // A key whose value is JSON null gives "" through getText.
            return getText(options.getString(key));
        }
        return keyOfLabel(key, options) != null ? key : "";
    }

    /**
     * The key whose label is the given text in an option group ("" means json itself is the
     * group). A text that is already a key is returned as it is; anything else gives "".
     */
    public static String getJSONObjectKey(String label, String group, JSONObject json) {
        // Mirror of getJsonValue: "Married" gives "2", "2" gives "2" and "Widowed" gives "".
        // getKey tests labels first, so a text that is both one entry's label and another entry's
        // key resolves as a label.
        return getKey(label, groupOf(group, json));
    }

    /** The labels of an option group, in the group's order, as a new modifiable list. */
    public static List<String> jsonObject2List(String group, JSONObject json) {
        List<String> labels = new ArrayList<>();
        JSONObject options = groupOf(group, json);
        if (options != null) {
            for (Object value : options.values()) {
                // Null labels become "", so list positions stay aligned with the keys.
                labels.add(value == null ? "" : value.toString());
            }
        }
        return labels;
    }

    /**
     * The index of a key in an option group, which is the index of its label in
     * jsonObject2List. 0 (the first option) when the key is empty or unknown.
     */
    public static int getKeyPosition(String key, JSONObject options) {
        if (options == null || key == null) {
            return 0;
        }
        int index = 0;
        // keySet is walked in the same entry order as values(), so the index points at this key's
        // label in jsonObject2List for the same object.
        for (String candidate : options.keySet()) {
            if (candidate.equals(key)) {
                return index;
            }
            index++;
        }
        // An unknown key falls back to 0 rather than -1, so callers always get an index that is
        // valid for a non-empty group.
        return 0;
    }

    /** The key whose label is value; value itself when it is already a key; otherwise "". */
    public static String getKey(String value, JSONObject options) {
        if (options == null || value == null) {
            return "";
        }
        // Labels are matched before keys, the reverse of getJsonValue.
        String key = keyOfLabel(value, options);
        if (key != null) {
            return key;
        }
        return options.containsKey(value) ? value : "";
    }

    /** How many entries of the object have a non-null, non-blank value. */
    public static int getJsonNoEmptyCount(JSONObject json) {
        if (json == null) {
            return 0;
        }
        int count = 0;
        for (Object value : json.values()) {
            // Values are judged by their toString, so a number 0 or false counts as filled.
            if (value != null && !isEmpty(value.toString())) {
                count++;
            }
        }
        return count;
    }

    private static String keyOfLabel(String label, JSONObject options) {
        for (Map.Entry<String, Object> entry : options.entrySet()) {
            // When labels repeat, the first matching entry wins. The comparison is exact and
            // case-sensitive.
            if (entry.getValue() != null && label.equals(entry.getValue().toString())) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static JSONObject groupOf(String group, JSONObject json) {
        if (json == null) {
            return null;
        }
        // isEmpty means a blank group name also selects the whole object.
        return isEmpty(group) ? json : json.getJSONObject(group);
    }
}
