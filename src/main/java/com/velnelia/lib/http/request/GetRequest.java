/*
 * Builds a GET whose string parameters become query parameters.
 */
package com.velnelia.lib.http.request;

import okhttp3.RequestBody;

/**
 * A GET: the string parameters go into the URL's query and there is no body, so a JSON body or a
 * file given to it is refused when it is executed (reported through onError).
 */
public class GetRequest extends BaseRequest {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody generateRequestBody() {
        // Throwing here is caught in execute and reaches onError, so the call is never sent.
        if (json != null || !fileParams.isEmpty()) {
            throw new IllegalStateException("a GET request has no body: " + url);
        }
        return null;
    }

    @Override
    protected boolean paramsInUrl() {
        // Always in the URL, since a GET carries no body for them.
        return true;
    }

    @Override
    protected String method() {
        return "GET";
    }
}
