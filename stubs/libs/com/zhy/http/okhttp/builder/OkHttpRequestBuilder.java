// Stand-in for the okhttputils library: the request builder behind OkHttpUtils.get()/post().
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Collects url, params and files. GET puts the params in the query; POST sends a form, or a
 * multipart body when files were added. Params with a null value are left out.
 */
public class OkHttpRequestBuilder {

    private final boolean mPost;
    private String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final List<Object[]> mFiles = new ArrayList<>();

    public OkHttpRequestBuilder(boolean post) {
        mPost = post;
    }

    public OkHttpRequestBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public OkHttpRequestBuilder addParams(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public OkHttpRequestBuilder params(Map<String, String> params) {
        mParams.putAll(params);
        return this;
    }

    /**
     * A file part: form field name, file name sent to the server, local file.
     */
    public OkHttpRequestBuilder addFile(String name, String filename, File file) {
        mFiles.add(new Object[]{name, filename, file});
        return this;
    }

    public RequestCall build() {
        // A GET sends no body, so any files added through addFile are ignored here. In okhttputils
        // itself, the GET builder has no addFile method.
        if (!mPost) {
            HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                if (entry.getValue() != null) {
                    url.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            return new RequestCall(new Request.Builder().url(url.build()).build());
        }
        RequestBody body;
        if (mFiles.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                if (entry.getValue() != null) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (Object[] file : mFiles) {
                String type = URLConnection.guessContentTypeFromName((String) file[1]);
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart((String) file[0], (String) file[1], RequestBody.create(mediaType, (File) file[2]));
            }
            body = multipart.build();
        }
        return new RequestCall(new Request.Builder().url(mUrl).post(body).build());
    }
}
