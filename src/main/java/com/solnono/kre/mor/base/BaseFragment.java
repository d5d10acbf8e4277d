/*
 * Screens built on this share one lifecycle: views exist from onCreateView to onDestroyView, and
 * within that window the presenter reports to the fragment through the BaseView methods.
 * onDestroyView unregisters from the bus, detaches the presenter and unbinds, so results that
 * arrive later go to a view that ignores them and bound fields read null.
 */
package com.solnono.kre.mor.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment base: inflates the layout, binds views, attaches the presenter from getPresenter() as
 * this fragment's view, registers on the bus when isRegisterEvent() says so, then calls
 * initView(View). Both context fields are set in onAttach, before any of that.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Both fields hold the same Context and are never cleared on detach, so loadFailed's null
     * check fails only before the first attach.
     */
    public Context mContext;
    public Context context;
    public P presenter;
    private Unbinder unbinder;

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract P getPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
    }

    public Context getMyContext() {
        return context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(savedInstanceState), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // register throws if this object is already registered, hence the check. greenrobot also
        // rejects a subscriber with no @Subscribe method, so returning true from isRegisterEvent
        // needs one.
        if (isRegisterEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        return view;
    }

    public void initView(View view) {
    }

    public boolean isRegisterEvent() {
        return false;
    }

    @Override
    public void loadSuccess(Object object) {
    }

    @Override
    public void loadFailed(String message) {
        // Empty messages, and a fragment that was never attached, show nothing.
        if (!StringUtils.isEmpty(message) && context != null) {
            ToastUtils.showShort(context, message);
        }
    }

    @Override
    public void loadAfter() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
