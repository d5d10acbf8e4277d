/*
 * Handles the push-token upload reply as a raw string. It decrypts the body with CryptoUtils,
 * parses it as ApiResponse, and keeps the has_push_deviceToken preference in step with the result.
 * A code of "0" sets the flag and notifies the view if a callback is attached, while any other
 * code removes the flag. onAfter dismisses the loading dialog whatever the outcome.
 */
package com.solnono.kre.mor.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solnono.kre.mor.model.ApiResponse;
import com.velnelia.lib.http.callback.StringCallback;
import com.velnelia.lib.http.request.BaseRequest;
import com.velnelia.lib.util.CryptoUtils;
import com.velnelia.lib.util.LogUtils;
import com.velnelia.lib.util.PreferenceUtils;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.view.LoadingDialog;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class PushTokenCallback
  extends StringCallback
{
  final AuthService owner;
  final String deviceToken;
  
  PushTokenCallback(AuthService authService, String deviceToken)
  {
    super();
    owner = authService;
    this.deviceToken = deviceToken;
  }
  
  @Override
  public void onAfter(boolean fromCache, String body, Call call, Response response, Exception exception)
  {
    super.onAfter(fromCache, body, call, response, exception);
    LoadingDialog.dismiss(owner.context);
  }
  
  @Override
  public void onBefore(BaseRequest request)
  {
    super.onBefore(request);
    if (StringUtils.isEmpty(deviceToken)) {
      LoadingDialog.show(owner.context);
    }
  }
  
  @Override
  public void onError(boolean fromCache, Call call, Response response, Exception exception)
  {
    super.onError(fromCache, call, response, exception);
  }
  
  @Override
  public void onResponse(boolean fromCache, String body, Request request, Response response)
  {
    // An empty body leaves the preference untouched, so any earlier flag value survives.
    if (TextUtils.isEmpty(body)) {
      return;
    }
    // the response body is encrypted
    String decrypted = CryptoUtils.decrypt(body);
    LogUtils.e("update_Token-->" + decrypted);
    ApiResponse apiResponse = JSON.parseObject(decrypted, ApiResponse.class);
    // A null parse result skips both branches and also leaves the flag as it was.
    if (apiResponse != null) {
      if (apiResponse.getCode().equals("0"))
      {
        // stored first: at logout the view's loadSuccess removes the flag again
        PreferenceUtils.putBoolean(owner.context, "has_push_deviceToken", true);
        // This is the only callback here that tolerates a missing view callback.
        if (owner.callback != null) {
          owner.callback.loadSuccess(apiResponse);
        }
      }
      else
      {
        PreferenceUtils.remove(owner.context, "has_push_deviceToken");
      }
    }
  }
}
