package com.solnono.kre.mor.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.solnono.kre.mor.event.SelectionEvent;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

/**
 * Keeps the bank account field formatted while typing and reports when it switches between empty
 * and filled.
 */
class BankAccountTextWatcher implements TextWatcher {
  final BankAccountFragment fragment;

  BankAccountTextWatcher(BankAccountFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Events are posted only while isSubmit is 0.
    if(this.fragment.isSubmit == 0) {
      // Report when the field switches between empty and filled
      if(StringUtils.isEmpty(fragment.bankNumber) && !StringUtils.isEmpty(editable.toString().trim())) {
        EventBus.post(new SelectionEvent(4, true));
      } else {
        if(!StringUtils.isEmpty(fragment.bankNumber) && StringUtils.isEmpty(editable.toString().trim())) {
          EventBus.post(new SelectionEvent(4, false));
        }
      }

    }
    // Reformat the account number and keep the cursor within the new text
    String editText = StringUtils.getEditText(this.fragment.etBankAccount);
    String formatted = StringUtils.addLineByEdit(editText);
    // onTextChanged compares against the last formatted text to place the cursor.
    fragment.lastFormatted = formatted;
    if(!editText.equals(formatted)) {
      // setText re-enters this watcher, so the nested pass must find the text already formatted or
      // it loops, and bankNumber already filled or it reports the field filled a second time.
      fragment.bankNumber = formatted;
      this.fragment.etBankAccount.setText(formatted);
      int cursor = this.fragment.cursorPosition;
      // The cursor is clamped to the new length; cursorPosition 12 with 10 characters puts it at 10.
      int selection = cursor > formatted.length() ? formatted.length() : cursor;
      this.fragment.etBankAccount.setSelection(selection);
    }
    // Updated last so the empty checks above compare against the previous text.
    fragment.bankNumber = editable.toString();
  }

  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    EditText accountView = this.fragment.etBankAccount;
    int length = accountView.getText().toString().length();
    // Moves the cursor to the end before every edit.
    accountView.setSelection(length);
  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    // Edits at position 0 that add text leave cursorPosition unchanged.
    if(start == 0 && count > 0) {
    } else {
      String editText = StringUtils.getEditText(this.fragment.etBankAccount);
      if(StringUtils.isEmpty(editText) || StringUtils.isEmpty(this.fragment.lastFormatted)) {
      } else {
        String formatted = StringUtils.addLineByEdit(editText);
        // If formatting does not grow past the last formatted text, the cursor goes where the edit
        // began, otherwise to the end.
        if(formatted.length() <= this.fragment.lastFormatted.length()) {
          this.fragment.cursorPosition = start;
        } else {
          this.fragment.cursorPosition = formatted.length();
        }
      }
    }
  }
}
