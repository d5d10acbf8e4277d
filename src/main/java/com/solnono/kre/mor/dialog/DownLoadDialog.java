/*
 * Download dialog that fetches the file at the url argument once its view is set up, saves it
 * under the SD card path and starts its progress text at 0%. The type argument decides whether the
 * user can leave: only type 1 shows the cancel text and makes isBackDismiss and isCancelable
 * return true.
 */
package com.solnono.kre.mor.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.solnono.kre.mor.base.BaseDialog;
import com.easyconnect.wy.R;
import com.velnelia.lib.http.HttpClient;
import com.velnelia.lib.util.SdCardUtils;
import com.velnelia.lib.util.StringUtils;

public class DownLoadDialog extends BaseDialog {


    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;


    private String url;
    private int type;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.dialog_download;
    }

    @Override
    public boolean isBackDismiss() {
        return type == 1;
    }

    @Override
    public boolean isCancelable() {
        return type == 1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tvProgress.setText("0%");
        tvCancle.setVisibility(type==1?View.VISIBLE:View.GONE);
        tvCancle.setOnClickListener(v -> {
            // Cancels every request tagged 0, including the download started below with tag(0).
            HttpClient.getInstance().cancelTag(0);
            dismissAllowingStateLoss();
        });
        if(!StringUtils.isEmpty(url)){
            String fileName = "";
            // A url ending in /files/app.apk saves as app.apk, and one with no slash keeps the
            // whole url as the name; any other url saves as the current millisecond count plus
            // .apk.
            if(url.endsWith(".apk")){
                fileName = url.substring(url.lastIndexOf("/")+1);
            }else{
                fileName = System.currentTimeMillis()+".apk";
            }
            HttpClient.get(url)
                    .tag(0)
                    .execute(new DownLoadCallback(this,SdCardUtils.getSDCardPath(),"/" + fileName));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must not be null here; a missing type reads as 0, which hides cancel.
        url = getArguments().getString("url");
        type = getArguments().getInt("type");
    }
}
