/*
 * Sends the bank-save reply to the ProfileRepository's view. Unlike the other callbacks, it takes
 * its context from the repository.
 */
package com.solnono.kre.mor.presenter;

import com.solnono.kre.mor.base.BaseCallback;
import com.solnono.kre.mor.model.ApiResponse;

import okhttp3.Request;
import okhttp3.Response;

class SaveBankCallback extends BaseCallback<ApiResponse> {
    final ProfileRepository owner;

    /**
     * Shows the loading dialog like the other save callbacks; the context is the repository's.
     */
    SaveBankCallback(final ProfileRepository profileRepository, final Class clazz) {
        // Reads profileRepository.context when the callback is built, so that field has to be set
        // before the save request is made.
        super(profileRepository.context, clazz, true);
        owner = profileRepository;
    }

    @Override
    public void onResponse(final boolean fromCache, final ApiResponse apiResponse, final Request request, final Response response) {
        // A null reply is dropped. owner.callback is read when the reply arrives.
        if (apiResponse != null) {
            this.owner.callback.loadSuccess(apiResponse);
        }
    }
}
