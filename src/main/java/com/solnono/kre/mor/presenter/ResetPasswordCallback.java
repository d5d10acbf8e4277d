/*
 * Forwards the reset-password reply, parsed as ApiResponse, to the owning AuthService's callback.
 * Unlike the login and register callbacks, it stores no token and sets no header, and a null
 * result produces no call.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.ApiResponse;

import okhttp3.Request;
import okhttp3.Response;

class ResetPasswordCallback
  extends BaseCallback<ApiResponse>
{
  final AuthService owner;
  
  ResetPasswordCallback(AuthService authService, Context context, Class clazz, boolean showLoading)
  {
    super(context, clazz, showLoading);
    owner = authService;
  }
  
  @Override
  public void onResponse(boolean fromCache, ApiResponse apiResponse, Request request, Response response)
  {
    if (apiResponse != null) {
      owner.callback.loadSuccess(apiResponse);
    }
  }
}
