/*
 * Binds the contact screen's RecyclerView and SideBar into SelectContactActivity by id, throwing
 * if either is missing or has the wrong type. unbind() nulls both fields once; a second call
 * throws IllegalStateException because the target reference is already cleared. The one-argument
 * constructor searches from the window's decor view.
 */
package com.solnono.kre.mor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;
import com.velnelia.lib.view.SideBar;

public class SelectContactActivity_ViewBinding implements Unbinder {
	private SelectContactActivity target;

	public SelectContactActivity_ViewBinding(SelectContactActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SelectContactActivity_ViewBinding(SelectContactActivity target, View source) {
		this.target = target;
		
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
	}

	@Override
	public void unbind() {
		SelectContactActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.sideBar = null;
	}
}
