/*
 * Shows a promotional image dialog and reports close and apply clicks to a click-record endpoint.
 * The image is sized to the screen and loaded from the imgUrl argument. initView reads the
 * arguments (amount, day, is_submit, module_progress, imgUrl) once and keeps them in fields for
 * the click handler. The close icon and the back key report type 2 and dismiss. The apply area
 * reports type 1, then either hands off to the registered DialogListener when is_submit is
 * nonzero, or opens PersonDataManageActivity at the first unfinished step. Tapping the image
 * itself does nothing.
 */
package com.solnono.kre.mor.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnono.kre.mor.activity.PersonDataManageActivity;
import com.solnono.kre.mor.base.BaseDialog;
import com.solnono.kre.mor.listener.DialogListener;
import com.solnono.kre.mor.manager.RequestParams;
import com.solnono.kre.mor.manager.VelneliaApp;
import com.solnono.kre.mor.model.IndexMeModel;
import com.easyconnect.wy.R;
import com.velnelia.lib.glideutil.ImageLoader;
import com.velnelia.lib.http.HttpClient;
import com.velnelia.lib.app.AppManager;
import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.ScreenUtils;

public class ActivityDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;

    /**
     * Set through setOnDialogInterface and used only on the apply path when isSubmit is nonzero;
     * that path returns without dismissing, whether or not a listener is set.
     */
    private DialogListener listener;
    private int amount;
    private int day;
    /**
     * A nonzero value sends the apply click to the listener; 0 opens PersonDataManageActivity
     * instead.
     */
    private int isSubmit;
    /**
     * Per-step flags; the first step holding 0 decides which position PersonDataManageActivity
     * opens at.
     */
    private IndexMeModel.ModuleProgressBean moduleProgress;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_activity;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The image takes 80% of the screen width, and its height keeps a 142:175 width-to-height
        // ratio. For example, a 1080 px screen gives width 864 and height 864*175/142 = 1064 after
        // integer division. The cast assumes the image's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivActivity.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(VelneliaApp.getInstance()) * 8 / 10;
        layoutParams.height = layoutParams.width * 175 / 142;
        ivActivity.setLayoutParams(layoutParams);

        // Without arguments every field stays 0 or null and no image loads, so an apply click
        // starts no activity and only dismisses.
        if (getArguments() != null) {
            amount = getArguments().getInt("amount");
            day = getArguments().getInt("day");
            isSubmit = getArguments().getInt("is_submit");
            moduleProgress = (IndexMeModel.ModuleProgressBean) getArguments().getSerializable("module_progress");
            String imgUrl = getArguments().getString("imgUrl");
            ImageLoader.with(getActivity())
                    .load(imgUrl)
                    .dontAnimate()
                    .into(ivActivity);
        }

        // The back key is intercepted so that leaving by back reports type 2, like the close icon.
        // Returning true consumes the key, and other keys fall through with false.
        getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                reportClick(2);
                dismiss();
                return true;
            }
            return false;
        });
    }

    /**
     * Builds a JSON body whose single "type" field is 1 for the apply click and 2 for a close,
     * posts it, and hands the response to ActivityDialogCallback.
     */
    private void reportClick(int type) {
        String json = RequestParams.getParams()
                .setParams("type", type)
                .build();
        HttpClient.post("https://api.service.example/up/up_click_records")
                .postJson(json)
                .execute(new ActivityDialogCallback(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background, so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Close falls through to the shared dismiss at the end. The image click and unknown ids return
     * early so the dialog stays open. The apply click dismisses only when it reaches its break.
     */
    @OnClick({R.id.iv_close, R.id.iv_activity, R.id.ll_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                reportClick(2);
                break;
            case R.id.iv_activity:
                // clicks on the image itself leave the dialog open
                return;
            case R.id.ll_click:
                reportClick(1);
                // Stored before the isSubmit branch, so apply_source is 1 even when the listener
                // path returns early.
                PreferenceUtils.putInt(VelneliaApp.getInstance(), "apply_source", 1);

                LogUtils.e("amount-->" + amount + "    day-->" + day);
                if (isSubmit != 0) {
                    if (listener != null) {
                        listener.onSureClickListener();
                    }
                    return;
                }

                // Reached only with isSubmit 0, so data_completed is always 0 here. The intent
                // starts from the foreground activity reported by AppManager.
                Intent intent = new Intent(AppManager.currentActivity(), PersonDataManageActivity.class);
                intent.putExtra("data_completed", isSubmit);
                intent.putExtra("amount", amount);
                intent.putExtra("day", day);
                intent.putExtra("is_submit", 0);

                // The first step flagged 0 picks the position, in the order id card 0, user info
                // 1, work 2, contact 3, bank 4. For example, idcard 1 and userinfo 0 opens
                // position 1. If moduleProgress is null or every flag is nonzero, no activity
                // starts, but the dialog is still dismissed.
                if (moduleProgress != null) {
                    if (moduleProgress.getIdcard() == 0) {
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    } else if (moduleProgress.getUserinfo() == 0) {
                        intent.putExtra("position", 1);
                        startActivity(intent);
                    } else if (moduleProgress.getWork() == 0) {
                        intent.putExtra("position", 2);
                        startActivity(intent);
                    } else if (moduleProgress.getContact() == 0) {
                        intent.putExtra("position", 3);
                        startActivity(intent);
                    } else if (moduleProgress.getBank() == 0) {
                        intent.putExtra("position", 4);
                        startActivity(intent);
                    }
                }
                break;
            default:
                return;
        }
        dismiss();
    }

    @Override
    public void setOnDialogInterface(DialogListener listener) {
        this.listener = listener;
    }
}
