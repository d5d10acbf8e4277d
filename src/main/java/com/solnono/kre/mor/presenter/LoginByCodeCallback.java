/*
 * Completes an SMS-code login. With a non-null UserModel it saves the token under the "token"
 * preference key, registers it as a common Authorization header on the shared HttpClient, and then
 * notifies the view.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.UserModel;
import com.velnelia.lib.http.HttpClient;
import com.velnelia.lib.net.model.HttpHeaders;
import com.velnelia.lib.util.PreferenceUtils;

import okhttp3.Request;
import okhttp3.Response;

class LoginByCodeCallback
  extends BaseCallback<UserModel>
{
  final AuthService owner;
  
  LoginByCodeCallback(AuthService authService, Context context, Class clazz, boolean showLoading)
  {
    super(context, clazz, showLoading);
    owner = authService;
  }
  
  @Override
  public void onResponse(boolean fromCache, UserModel userModel, Request request, Response response)
  {
    if (userModel != null)
    {
      // The saved token is what AuthService.updateDeviceToken checks for. The common header makes
      // every later request carry it.
      PreferenceUtils.putString(owner.context, "token", userModel.getToken());
      HttpHeaders headers = new HttpHeaders();
      headers.put("Authorization", userModel.getToken());
      HttpClient.getInstance().addCommonHeaders(headers);
      owner.callback.loadSuccess(userModel);
    }
  }
}
