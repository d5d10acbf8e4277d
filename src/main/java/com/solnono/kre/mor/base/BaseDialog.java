/*
 * DialogFragment base for the app's dialogs: onCreateView drops the title bar, applies the cancel
 * and back-key rules, inflates getLayoutId, binds views, attaches the optional presenter and then
 * calls initView. Request results come back through the BaseView methods. onDestroyView detaches
 * the presenter and unbinds the views, so later results go to a no-op view and bound fields read
 * null. Outside code reports to the dialog's owner through dialogListener, which
 * setOnDialogInterface sets.
 */
package com.solnono.kre.mor.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;

/**
 * Dialog base: inflates the layout, binds views and calls initView(View) after onAttach, so
 * arguments read there are already set. getCancelable() decides whether a touch outside or the
 * back key cancels it; isBackDismiss() false keeps the back key from closing it at all.
 */
public abstract class BaseDialog<P extends BasePresenter> extends DialogFragment implements BaseView {

    /**
     * The listener the dialog reports to. Public because helpers outside the subclasses call it.
     */
    public DialogListener dialogListener;
    /**
     * Set in each onCreateView from getPresenter(). It stays null when that returns null, and
     * every use here checks for that.
     */
    public P presenter;
    private Unbinder unbinder;

    public abstract int getLayoutId(Bundle savedInstanceState);

    /**
     * Null by default: most dialogs make no requests.
     */
    public P getPresenter() {
        return null;
    }

    public void initView(View view) {
    }

    public boolean isBackDismiss() {
        return true;
    }

    /**
     * Defaults to isCancelable(), so subclasses may override either.
     */
    public boolean getCancelable() {
        return isCancelable();
    }

    public void setOnDialogInterface(DialogListener listener) {
        this.dialogListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is shown embedded rather than as a dialog, so the
        // window settings are skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The listener returns true only for the back key, which consumes it. Other keys
            // return false and get normal handling.
            if (!isBackDismiss()) {
                // Set before initView, so a subclass may replace it there.
                dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
            }
        }
        // By default this re-applies isCancelable(), so a value set with setCancelable before
        // showing is kept.
        setCancelable(getCancelable());
        View view = inflater.inflate(getLayoutId(savedInstanceState), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(view);
        return view;
    }

    @Override
    public void loadSuccess(Object object) {
    }

    @Override
    public void loadFailed(String message) {
        if (!StringUtils.isEmpty(message) && getActivity() != null) {
            ToastUtils.showShort(getActivity(), message);
        }
    }

    @Override
    public void loadAfter() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
