/*
 * Builds POST requests to the app's server and runs them asynchronously on one shared
 * OkHttpClient. Each public method makes a body (JSON, an empty form, or a multipart file), and
 * enqueue hands the outcome to the caller's MyNetCall. success gets the raw Response and failed
 * gets the network IOException, both on OkHttp's own thread, so callers must move to the main
 * thread before touching views.
 */
package com.quaratra.teacherassistant.net;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's requests to its server. Each answers on OkHttp's thread through MyNetCall.
 */
public class Okhttp3Utils {
    /**
     * One instance, and so one client for the app, which lets all requests share OkHttp's
     * connection pool and dispatcher.
     */
    private static final Okhttp3Utils instance = new Okhttp3Utils();
    private final OkHttpClient client = new OkHttpClient();

    public interface MyNetCall {
        void success(Call call, Response response) throws IOException;

        void failed(Call call, IOException e);
    }

    public static Okhttp3Utils getInstance() {
        return instance;
    }

    /**
     * POST with a JSON body.
     */
    public void doPostJson(String url, String json, MyNetCall myNetCall) {
        RequestBody body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        enqueue(new Request.Builder().url(url).post(body).build(), myNetCall);
    }

    /**
     * POST with no body; the parameters are in the url's query string.
     */
    public void postDataAsynToNet(String url, MyNetCall myNetCall) {
        // OkHttp refuses a POST without a body, so an empty form body is sent.
        enqueue(new Request.Builder().url(url).post(new FormBody.Builder().build()).build(), myNetCall);
    }

    /**
     * Multipart POST of a local file (part "file") with the token.
     */
    public void doPostFileImag(String url, String filePath, String token, MyNetCall myNetCall) {
        File file = new File(filePath);
        // The token travels as a form field beside the file part, not in a header.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")))
                .build();
        enqueue(new Request.Builder().url(url).post(body).build(), myNetCall);
    }

    private void enqueue(Request request, MyNetCall myNetCall) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                myNetCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                myNetCall.success(call, response);
            }
        });
    }
}
