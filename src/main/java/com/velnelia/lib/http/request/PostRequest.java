/*
 * Builds the body of a POST from whichever inputs were given. Files win: they and the string
 * parameters become a multipart form. Without files, a JSON body is used with the string
 * parameters moved to the query, and otherwise the string parameters become a url-encoded form.
 */
package com.velnelia.lib.http.request;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A POST. With a file parameter the body is a multipart form holding the string and file
 * parameters; otherwise it is the JSON text given to postJson (string parameters then go into the
 * URL's query), or else a url-encoded form of the string parameters. A file together with a JSON
 * body is refused when it is executed (reported through onError).
 */
public class PostRequest extends BaseRequest {

    /**
     * Declares UTF-8, matching how OkHttp encodes the JSON string into bytes.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.get("application/octet-stream");

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody generateRequestBody() {
        // Files are checked first, so a request with both files and JSON fails rather than
        // silently dropping either.
        if (!fileParams.isEmpty()) {
            if (json != null) {
                throw new IllegalStateException("a multipart request has no JSON body: " + url);
            }
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                File file = entry.getValue();
                // Each part is named by the parameter key and carries the file's own name and a
                // type guessed from that name.
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaTypeOf(file), file));
            }
            return builder.build();
        }
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        // With no parameters this is an empty form, so a bare POST still sends a body, because
        // OkHttp requires one for POST.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return form.build();
    }

    @Override
    protected boolean paramsInUrl() {
        // For example, postJson with params("page","1") sends the JSON as the body and ?page=1 in
        // the URL; without JSON, page goes into the form instead.
        return fileParams.isEmpty() && json != null;
    }

    @Override
    protected String method() {
        return "POST";
    }

    private static MediaType mediaTypeOf(File file) {
        // Guessed from the extension only, for example "photo.png" gives image/png; unknown
        // extensions give null and fall back to octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
    }
}
