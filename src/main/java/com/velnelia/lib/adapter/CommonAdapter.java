/*
 * Adapts a list to RecyclerView with a single row layout. onCreateViewHolder inflates a row and
 * wraps it in the caching ViewHolder, and onBindViewHolder hands that holder, the item and its
 * position to the subclass's convert. getItemCount reads the same list, so a change to it shows
 * only after the caller notifies the adapter.
 */
package com.velnelia.lib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnelia.lib.adapter.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter with one row layout: each row is inflated from layoutId and filled by
 * {@link #convert}. The list is kept by reference, so callers refill it and notify.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView add the row itself while the row still gets
        // the parent's layout params.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, so get never reads past
        // the end.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called and mDatas.get
        // never runs on null.
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
