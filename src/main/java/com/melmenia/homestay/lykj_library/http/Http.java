/*
 * Turns a params object into query, form or multipart data, sends it asynchronously with one
 * shared OkHttpClient, parses the reply with Gson and reports back on the main thread. Each public
 * request method builds a Request from getFields and hands it to send. The callbacks in send
 * reduce every outcome to a success or an error text, and deliver routes that to data, error or a
 * toast by the listener's type. The request methods return before any callback runs.
 */
package com.melmenia.homestay.lykj_library.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.melmenia.homestay.lykj_library.R;
import com.melmenia.homestay.lykj_library.manager.MyApplication;
import com.melmenia.homestay.lykj_library.utils.BaseTools;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：参数对象的非空字段作为请求参数（getData 放在 url 上，post 为表单，postFiles 为
 * multipart），返回的 json 用 Gson 转成给定的类。status 为 0 时回调 data，否则回调 error(msg)；
 * 网络或解析失败时回调 error(net_error)。没有 error 的 HttpListener 改为 Toast 提示。
 * 回调都在主线程。
 */
public class Http {

    /**
     * Created on first use and then kept, so all requests share one client and its connection
     * pool.
     */
    private static Http instance = null;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Gson mGson = new Gson();

    private Http() {
    }

    public static Http getInstance() {
        if (instance == null) {
            instance = new Http();
        }
        return instance;
    }

    /**
     * GET 请求（无参数）
     */
    public <T> void getData(Context context, String url, Class<T> clazz, HttpListener<T> listener) {
        getData(context, url, null, clazz, listener);
    }

    /**
     * GET 请求，参数放在 url 上
     */
    public <T> void getData(Context context, String url, Object params, Class<T> clazz, HttpListener<T> listener) {
        // HttpUrl.get throws IllegalArgumentException for a url that is not http or https, before
        // anything is queued.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : getFields(params).entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        send(new Request.Builder().url(builder.build()).build(), clazz, listener);
    }

    /**
     * 表单 POST 请求
     */
    public <T> void post(Context context, String url, Object params, Class<T> clazz, HttpListener<T> listener) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : getFields(params).entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        send(new Request.Builder().url(url).post(builder.build()).build(), clazz, listener);
    }

    /**
     * multipart 上传：参数字段加上文件（字段名为 fileName，文件为 filePath）
     */
    public void postFiles(Context context, String url, Object params, List<FileBean> files, HttpListener<ApiObject> listener) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : getFields(params).entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // files must be non-null; an empty list sends only the fields.
        for (FileBean bean : files) {
            File file = new File(bean.getFilePath());
            // The content type follows the extension, e.g. a.jpg gives image/jpeg, with
            // application/octet-stream when the extension is unknown.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            // The file is read only when OkHttp writes the body, so a missing path ends in
            // onFailure and net_error rather than an exception here.
            builder.addFormDataPart(bean.getFileName(), file.getName(), RequestBody.create(mediaType, file));
        }
        send(new Request.Builder().url(url).post(builder.build()).build(), ApiObject.class, listener);
    }

    public FileBean getFile() {
        return new FileBean();
    }

    /**
     * 新的可添加的文件列表
     */
    public List<FileBean> getFileList() {
        return new ArrayList<>();
    }

    /**
     * 参数对象（含父类）的非空、非 static 字段，按声明顺序
     */
    private Map<String, String> getFields(Object params) {
        Map<String, String> fields = new LinkedHashMap<>();
        // Climbs from the runtime class up to but excluding Object, so inherited fields are sent
        // too; null params skips the loop entirely.
        for (Class<?> c = params == null ? null : params.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Compiler-generated fields, such as an inner class's link to its outer instance,
                // are skipped along with statics.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(params);
                    // Subclass fields come first, so a subclass field wins over a superclass field
                    // of the same name; nulls are dropped, so name='a', an Integer page=null and
                    // an int size=10 give name=a and size=10.
                    if (value != null && !fields.containsKey(field.getName())) {
                        fields.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    // setAccessible 之后不会发生
                }
            }
        }
        return fields;
    }

    private <T> void send(Request request, final Class<T> clazz, final HttpListener<T> listener) {
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection, timeout and cancel errors all become the same net_error text.
                deliver(listener, false, null, MyApplication.getInstance().getString(R.string.net_error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T bean = null;
                try {
                    // A non-2xx reply leaves bean null, so it is reported as net_error whatever
                    // its body says; so is an empty body, for which Gson returns null.
                    if (response.isSuccessful()) {
                        bean = mGson.fromJson(response.body().string(), clazz);
                    }
                } catch (Exception e) {
                    // 解析失败按网络错误处理
                } finally {
                    // Closing in finally frees the connection even when reading or parsing throws.
                    response.close();
                }
                // A body with status 1 and msg 'x' reaches error('x') or a toast of 'x'; classes
                // not derived from ApiBase succeed whenever they parse.
                if (bean == null) {
                    deliver(listener, false, null, MyApplication.getInstance().getString(R.string.net_error));
                } else if (bean instanceof ApiBase && ((ApiBase) bean).getStatus() != 0) {
                    deliver(listener, false, null, ((ApiBase) bean).getMsg());
                } else {
                    deliver(listener, true, bean, null);
                }
            }
        });
    }

    /**
     * 在主线程回调：成功给数据，否则给错误信息
     */
    private <T> void deliver(final HttpListener<T> listener, final boolean success, final T data, final String error) {
        // OkHttp calls back on its worker threads, so the result is posted to the main looper
        // before any listener code runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.data(data);
                } else if (listener instanceof HttpAllListener) {
                    ((HttpAllListener<T>) listener).error(error);
                } else {
                    // The toast text may be null when the server sent no msg.
                    BaseTools.getInstance().showToast(error);
                }
            }
        });
    }
}
