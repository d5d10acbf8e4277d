/*
 * Binds the area screen's single RecyclerView into SelectAreaActivity by id and clears it again in
 * unbind(). unbind() throws IllegalStateException if the binding was already cleared. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set.
 */
package com.solnono.kre.mor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easyconnect.wy.R;

public class SelectAreaActivity_ViewBinding implements Unbinder {
	private SelectAreaActivity target;

	public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SelectAreaActivity_ViewBinding(SelectAreaActivity target, View source) {
		this.target = target;
		
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		SelectAreaActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
