/*
 * Binds three SuperTextView rows into SettingActivity, attaches click listeners to those three and
 * to the contact-us row, and detaches everything in unbind(). The contact-us row has no field in
 * the activity, so it is held here only for its listener. Each listener object receives this
 * binding and the activity, and the description strings tie all four ids to the activity's
 * onViewClicked(). A second unbind() call throws IllegalStateException.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.easyconnect.wy.R;

public class SettingActivity_ViewBinding implements Unbinder {
	private SettingActivity target;
	private View stvModifyPasswordView;
	private View stvLogoutView;
	private View stvFeedbackView;
	/**
	 * Kept only so unbind() can remove its listener, since the activity has no field for this
	 * view.
	 */
	private View stvContactUsView;

	public SettingActivity_ViewBinding(SettingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SettingActivity_ViewBinding(SettingActivity target, View source) {
		this.target = target;
		
		View view;
		view = Utils.findRequiredView(source, R.id.stv_modify_password, "field 'stvModifyPassword' and method 'onViewClicked'");
		target.stvModifyPassword = Utils.castView(view, R.id.stv_modify_password, "field 'stvModifyPassword'", SuperTextView.class);
		stvModifyPasswordView = view;
		view.setOnClickListener(new SettingModifyPasswordClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.stv_logout, "field 'stvLogout' and method 'onViewClicked'");
		target.stvLogout = Utils.castView(view, R.id.stv_logout, "field 'stvLogout'", SuperTextView.class);
		stvLogoutView = view;
		view.setOnClickListener(new SettingLogoutClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.stv_feedback, "field 'stvFeedback' and method 'onViewClicked'");
		target.stvFeedback = Utils.castView(view, R.id.stv_feedback, "field 'stvFeedback'", SuperTextView.class);
		stvFeedbackView = view;
		view.setOnClickListener(new SettingFeedbackClickListener(this, target));
		// Looked up as a plain View with no cast, because no typed field receives it.
		view = Utils.findRequiredView(source, R.id.stv_contact_us, "method 'onViewClicked'");
		stvContactUsView = view;
		view.setOnClickListener(new SettingContactUsClickListener(this, target));
	}

	@Override
	public void unbind() {
		SettingActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.stvModifyPassword = null;
		target.stvLogout = null;
		target.stvFeedback = null;

		// Listeners are removed through the views held here because the activity's fields were
		// nulled just above.
		stvModifyPasswordView.setOnClickListener(null);
		stvModifyPasswordView = null;
		stvLogoutView.setOnClickListener(null);
		stvLogoutView = null;
		stvFeedbackView.setOnClickListener(null);
		stvFeedbackView = null;
		stvContactUsView.setOnClickListener(null);
		stvContactUsView = null;
	}
}
