/*
 * Looks up the certificate screen's views in a root view, fills the activity's fields and gives
 * two views debounced listeners that call onViewClicked; unbind undoes all of it and may run only
 * once.
 */
package com.solnono.kre.mor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

/**
 * Binds the certificate picture (tapped to pick a photo), the remark box and the submit button.
 */
public class UploadCertificateActivity_ViewBinding implements Unbinder {
  private UploadCertificateActivity target;

  private View viewIvCertificate;

  private View viewBtnSubmit;

  public UploadCertificateActivity_ViewBinding(UploadCertificateActivity target) {
    // Searching from the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public UploadCertificateActivity_ViewBinding(final UploadCertificateActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'ivCertificate' and method 'onViewClicked'");
    target.ivCertificate = Utils.castView(view, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    // Kept so unbind can remove the listener from the same view.
    viewIvCertificate = view;
    view.setOnClickListener(new UploadCertificateImageClickListener(this, target));
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new UploadCertificateSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    UploadCertificateActivity target = this.target;
    // target is cleared below, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCertificate = null;
    target.etRemark = null;

    viewIvCertificate.setOnClickListener(null);
    viewIvCertificate = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
