/*
 * Presenters' request callback: onBefore may show a loading dialog, convertSuccess decrypts and
 * unwraps the reply on the request thread, and onError and onAfter report failure and completion
 * to the view. A non-zero code becomes an ApiException, the only error whose text the user sees.
 * getView finds the view by reflection on a field named exactly owner in the subclass, so renaming
 * that field silently switches to the context fallback.
 */
package com.solnono.kre.mor.base;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.solnono.kre.mor.model.ApiResponse;
import com.easyconnect.wy.R;
import com.velnelia.lib.http.callback.AbsCallback;
import com.velnelia.lib.http.request.BaseRequest;
import com.velnelia.lib.util.CryptoUtils;
import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.view.LoadingDialog;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads the encrypted {code, message, data} envelope. Code "0" hands data, converted to clazz, to
 * onResponse (the envelope itself when clazz is ApiResponse). Any other code, or a failed request,
 * goes to loadFailed with the message; loadAfter follows every request.
 * <p>
 * The view is the one attached to the presenter held in the subclass's owner field; without such
 * a field it is the context, when that is a BaseView. A presenter made without a view gets no view
 * calls.
 */
public abstract class BaseCallback<T> extends AbsCallback<T> {

    protected final Context context;
    /**
     * Target type for data; null or ApiResponse returns the whole envelope.
     */
    private final Class clazz;
    /**
     * When true, the dialog shown in onBefore is dismissed in onAfter.
     */
    private final boolean showLoading;

    public BaseCallback(Context context, Class clazz, boolean showLoading) {
        this.context = context;
        this.clazz = clazz;
        this.showLoading = showLoading;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        if (showLoading) {
            LoadingDialog.show(context);
        }
    }

    /**
     * Runs on the request thread.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T convertSuccess(Response response) throws Exception {
        // A missing body is treated like an empty one and fails below.
        String body = response.body() == null ? "" : response.body().string();
        if (TextUtils.isEmpty(body)) {
            throw new IOException("empty response body");
        }
        // the response body is encrypted
        String json = CryptoUtils.decrypt(body);
        LogUtils.e("response-->" + json);
        // OrderedField keeps option maps (gender, relation...) in the server's order.
        ApiResponse apiResponse = JSON.parseObject(json, ApiResponse.class, Feature.OrderedField);
        if (apiResponse == null) {
            throw new IOException("no response envelope");
        }
        // A missing code fails too, since "0".equals(null) is false.
        if (!"0".equals(apiResponse.getCode())) {
            throw new ApiException(apiResponse.getMessage());
        }
        if (clazz == null || clazz == ApiResponse.class) {
            return (T) apiResponse;
        }
        Object data = apiResponse.getData();
        // Success without data gives a null result, not an error.
        if (data == null) {
            return null;
        }
        // Data already of the target type is returned as is; otherwise it is written back to JSON
        // and parsed as clazz, e.g. a JSONObject becomes the requested model.
        if (clazz.isInstance(data)) {
            return (T) data;
        }
        return (T) JSON.parseObject(JSON.toJSONString(data), clazz, Feature.OrderedField);
    }

    @Override
    public void onError(boolean fromCache, Call call, Response response, Exception e) {
        super.onError(fromCache, call, response, e);
        LogUtils.e("request failed-->" + e);
        // With code "1" and message "x", the user sees "x"; an empty body's IOException shows the
        // generic request_failed text.
        String message = e instanceof ApiException && !TextUtils.isEmpty(e.getMessage())
                ? e.getMessage() : context.getString(R.string.request_failed);
        BaseView view = getView();
        if (view != null) {
            view.loadFailed(message);
        }
    }

    @Override
    public void onAfter(boolean fromCache, T t, Call call, Response response, Exception e) {
        super.onAfter(fromCache, t, call, response, e);
        // Closing here covers success and failure alike.
        if (showLoading) {
            LoadingDialog.dismiss(context);
        }
        BaseView view = getView();
        if (view != null) {
            view.loadAfter();
        }
    }

    /**
     * The presenter's view through the subclass's owner field, else the context when it is a view.
     */
    private BaseView getView() {
        // Walks from the concrete class upward and stops before BaseCallback itself.
        for (Class<?> type = getClass(); type != null && type != BaseCallback.class; type = type.getSuperclass()) {
            Field field;
            try {
                field = type.getDeclaredField("owner");
            } catch (NoSuchFieldException e) {
                // This class lacks owner; try its superclass.
                continue;
            }
            try {
                field.setAccessible(true);
                Object owner = field.get(this);
                if (owner instanceof BasePresenter) {
                    // callback is the presenter's attached view, null when none is attached, and
                    // then no view calls are made.
                    return ((BasePresenter) owner).callback;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // The first class declaring owner ends the search; an owner that is not a presenter,
            // or unreadable, falls back to the context.
            break;
        }
        return context instanceof BaseView ? (BaseView) context : null;
    }

    /**
     * A reply whose code is not "0"; the message is the server's text for the user.
     */
    static class ApiException extends Exception {
        ApiException(String message) {
            super(message);
        }
    }
}
