/*
 * Completes registration. A non-null UserSession has its token saved under the "token" preference
 * key and installed as a common Authorization header on the shared HttpClient before the view's
 * loadSuccess runs. This matches the two login callbacks, except for the reply type.
 */
package com.solnono.kre.mor.presenter;

import android.content.Context;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.UserSession;
import com.velnelia.lib.http.HttpClient;
import com.velnelia.lib.net.model.HttpHeaders;
import com.velnelia.lib.util.PreferenceUtils;

import okhttp3.Request;
import okhttp3.Response;

class RegisterCallback
  extends BaseCallback<UserSession>
{
  final AuthService owner;
  
  RegisterCallback(AuthService authService, Context context, Class clazz, boolean showLoading)
  {
    super(context, clazz, showLoading);
    owner = authService;
  }
  
  @Override
  public void onResponse(boolean fromCache, UserSession userSession, Request request, Response response)
  {
    if (userSession != null)
    {
      PreferenceUtils.putString(owner.context, "token", userSession.getToken());
      HttpHeaders headers = new HttpHeaders();
      headers.put("Authorization", userSession.getToken());
      HttpClient.getInstance().addCommonHeaders(headers);
      owner.callback.loadSuccess(userSession);
    }
  }
}
