package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.IndexMeModel;

import okhttp3.Request;
import okhttp3.Response;

class IndexDataCallback extends BaseCallback<IndexMeModel> {
    final ConfigPresenter owner;

    IndexDataCallback(final ConfigPresenter configPresenter, final Context context, final Class clazz, final boolean showLoading) {
        super(context, clazz, showLoading);
        owner = configPresenter;
    }

    @Override
    public void onResponse(final boolean fromCache, final IndexMeModel indexMeModel, final Request request, final Response response) {
        // the presenter may have been made without a view
        if (indexMeModel != null && this.owner.callback != null) {
            this.owner.callback.loadSuccess(indexMeModel);
        }
    }
}
