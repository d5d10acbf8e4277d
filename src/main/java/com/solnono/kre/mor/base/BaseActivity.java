/*
 * Subclasses supply the layout id and presenter and override the hooks they need; onDestroy undoes
 * what onCreate set up: bus registration, presenter attach and view binding. The toolbar helpers
 * find the layout's toolbar and send its back icon, and the action bar's home item, through one
 * handler. Of the BaseView callbacks only loadFailed acts by default, toasting non-empty messages.
 */
package com.solnono.kre.mor.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.easyconnect.wy.R;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen base: sets the layout, binds views, attaches the presenter from getPresenter() as this
 * screen's view, registers on the bus when isRegisterEvent() says so, then calls initView().
 * <p>
 * The toolbar is the layout's view with id toolbar (title in tv_title); a layout without one uses
 * the window's own action bar.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Public because helper classes in other packages read it through the activity.
     */
    public Context mContext;
    /**
     * Set in onCreate from getPresenter(); null for screens that have none.
     */
    public P presenter;
    private Unbinder unbinder;
    private Toolbar toolbar;
    private TextView tvTitle;
    private View.OnClickListener backListener;

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract P getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set first, because getPresenter() builds the presenter from it.
        mContext = this;
        setContentView(getLayoutId(savedInstanceState));
        // Binding needs the layout set above; the unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // The check avoids registering the same screen twice.
        if (isRegisterEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStatusBar();
        // Last, so subclasses can use bound views and the attached presenter in initView.
        initView();
    }

    public void initView() {
    }

    public boolean isRegisterEvent() {
        return false;
    }

    /**
     * The theme's status bar is kept; screens that draw under it override this.
     */
    public void setStatusBar() {
    }

    public void setToolbar(int titleRes) {
        setToolbar(R.mipmap.icon_back, titleRes);
    }

    public void setToolbar(String title) {
        showToolbar(R.mipmap.icon_back);
        // setTitle reaches onTitleChanged, which copies the text into tv_title.
        setTitle(title);
    }

    public void setToolbar(int iconRes, int titleRes) {
        showToolbar(iconRes);
        setTitle(titleRes);
    }

    /**
     * What the toolbar's back icon does; without it the icon acts as the back key.
     */
    public void setOnBackClick(View.OnClickListener listener) {
        this.backListener = listener;
    }

    private void showToolbar(int iconRes) {
        // Looked up on first use, and again on each call until a toolbar is found.
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
            tvTitle = findViewById(R.id.tv_title);
        }
        if (toolbar != null) {
            // The toolbar's built-in title is cleared so only tv_title shows text.
            toolbar.setTitle("");
            toolbar.setNavigationIcon(iconRes);
            toolbar.setNavigationOnClickListener(this::onBackClick);
        } else {
            // With no toolbar in the layout the window's action bar shows the icon; its tap
            // arrives in onOptionsItemSelected as android.R.id.home.
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(iconRes);
            }
        }
    }

    private void onBackClick(View view) {
        if (backListener != null) {
            backListener.onClick(view);
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // A menu item has no view, so a custom back listener gets null here.
            onBackClick(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * setTitle also reaches the layout's own title view, so screens can change it later.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // tv_title is found only by a toolbar helper, so before that the title reaches only the
        // window.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void loadSuccess(Object object) {
    }

    @Override
    public void loadFailed(String message) {
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showShort(mContext, message);
        }
    }

    @Override
    public void loadAfter() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first because screens that never registered also pass through here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so the unbind cannot run twice, which the bindings reject with an exception.
            unbinder = null;
        }
    }
}
