/*
 * Shows option lists and date pickers with the platform AlertDialog and DatePickerDialog, and
 * returns the pick through a callback. Both option overloads funnel into showOptions, which turns
 * each option into a label and reports the chosen option and its index. The DialogListener
 * variants adapt the same results to that listener's methods. The date pickers translate between
 * the 1-based months callers use and the 0-based months of the platform picker.
 */
package com.solnono.kre.mor.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;

import com.solnono.kre.mor.listener.DialogListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Option-list and date dialogs for the profile forms. Each takes either a DialogListener or a
 * lambda. Choosing an option closes the list at once.
 */
public class DialogHelper<T> {

    /**
     * The chosen option and its index.
     */
    public interface OnOptionSelectListener<E> {
        void onSelect(E option, int position);
    }

    /**
     * The chosen date.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(SelectedDate date);
    }

    /**
     * A date picked in showTimeDialog, at midnight local time.
     */
    public static class SelectedDate {
        private final Date date;

        SelectedDate(Date date) {
            this.date = date;
        }

        public Date getDate() {
            return date;
        }
    }

    /**
     * The listener gets the chosen index, boxed, in onSureClickListener(Object).
     */
    public void showSelectOptionDialog(Context context, List<? extends T> options, int selectedIndex, DialogListener listener) {
        // listener must not be null; it is called only when an item is tapped.
        showOptions(context, options, selectedIndex, (option, position) -> listener.onSureClickListener(position));
    }

    /**
     * The option type is the list's own, so a diamond-made helper still hands a String back.
     */
    public <E extends T> void showSelectOptionDialog(Context context, List<E> options, int selectedIndex, OnOptionSelectListener<E> listener) {
        showOptions(context, options, selectedIndex, listener);
    }

    private static <E> void showOptions(Context context, List<E> options, int selectedIndex, OnOptionSelectListener<? super E> listener) {
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < options.size(); i++) {
            // Because of String.valueOf, a null option shows as the text null instead of failing.
            labels[i] = String.valueOf(options.get(i));
        }
        // An index outside the list checks nothing.
        int checked = selectedIndex >= 0 && selectedIndex < labels.length ? selectedIndex : -1;
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // The list is dismissed before the callback runs, so the listener may open
                    // another dialog without this one still showing.
                    dialog.dismiss();
                    listener.onSelect(options.get(which), which);
                })
                .show();
    }

    /**
     * month is 1 to 12, here and in onDateSelectListener(year, month, day).
     */
    public static void showTimeDialog(Context context, int year, int month, int day, DialogListener listener) {
        // Example: month 3 goes to the picker as 2. Picking a day in that month returns 2, which
        // is reported as 3.
        new DatePickerDialog(context, (view, pickedYear, pickedMonth, pickedDay) ->
                listener.onDateSelectListener(pickedYear, pickedMonth + 1, pickedDay),
                year, month - 1, day).show();
    }

    /**
     * month is 1 to 12.
     */
    public static void showTimeDialog(Context context, int year, int month, int day, OnTimeSelectListener listener) {
        new DatePickerDialog(context, (view, pickedYear, pickedMonth, pickedDay) -> {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time of day that getInstance carries, so the Date is
            // exactly the start of the picked day.
            calendar.clear();
            calendar.set(pickedYear, pickedMonth, pickedDay);
            listener.onTimeSelect(new SelectedDate(calendar.getTime()));
        }, year, month - 1, day).show();
    }
}
