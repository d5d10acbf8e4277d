/*
 * Wraps one row and caches its child views by id in a SparseArray, so each findViewById runs once
 * per holder. The setters return the holder so calls can be chained, for example holder.setText(a,
 * s).setVisible(b, true).
 */
package com.velnelia.lib.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * RecyclerView holder of one row that finds its child views by id once and keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to the child found for it, for the life of this holder.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        // If the id is not in the row, null is cached, but get then returns null again and the
        // lookup repeats on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /** Shows the view, or removes it from the layout (GONE). */
    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE frees the view's space in the layout. INVISIBLE, which this never uses, would keep
        // it.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
