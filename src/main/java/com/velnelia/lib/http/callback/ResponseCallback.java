/*
 * Gives callers a callback they can pass when they ignore the result: conversion reads the body
 * and closes it normally, and errors still reach onError.
 */
package com.velnelia.lib.http.callback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A string callback for requests whose answer the caller may ignore (reports, pings): the body
 * text is read as in {@link StringCallback}, and onResponse does nothing unless overridden.
 */
public class ResponseCallback extends StringCallback {

    @Override
    public void onResponse(boolean isFromCache, String body, Request request, Response response) {
    }
}
