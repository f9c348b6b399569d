/*
 * Sends JSON requests to the app's server over one shared OkHttp client and delivers the parsed
 * answers to callbacks on the main thread. post and get build a request from serverUrl() plus a
 * path, and both hand it to send, which adds the userId header when a user id is known and
 * enqueues the call. Each answer body is parsed as a JSON object. A code other than 200 sends msg
 * to the failure callback; otherwise the whole object is mapped onto the requested type. Transport
 * errors and unparseable answers both reach failure as NETWORK_ERROR.
 */
package com.raldera.bwsc.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.UserInfoUtil;

/**
 * The app's one client of its server. Every request carries the logged-in user's id in the
 * "userId" header; answers are JSON objects {code, msg, ...} and reach the callbacks on the main
 * thread. The server's address is the system property "bwsc.server" (default: this machine).
 */
public final class ApiClient {
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8686/";
    public static final String NETWORK_ERROR = "网络连接异常";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ApiClient() {
    }

    public static String serverUrl() {
        return System.getProperty("bwsc.server", DEFAULT_SERVER);
    }

    public static <T> void post(String path, Object body, Class<T> type, Consumer<T> success, Consumer<String> failure) {
        RequestBody json = RequestBody.create(MediaType.get("application/json; charset=utf-8"), GSON.toJson(body));
        send(new Request.Builder().url(serverUrl() + path).post(json), type, success, failure);
    }

    public static <T> void get(String path, Map<String, ?> query, Class<T> type, Consumer<T> success, Consumer<String> failure) {
        HttpUrl.Builder url = HttpUrl.get(serverUrl() + path).newBuilder();
        if (query != null) {
            for (Map.Entry<String, ?> e : query.entrySet()) {
                // String.valueOf turns an Integer 2 into "2" and a null value into the text
                // "null"; addQueryParameter then encodes the value.
                url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        send(new Request.Builder().url(url.build()), type, success, failure);
    }

    private static <T> void send(Request.Builder request, Class<T> type, Consumer<T> success, Consumer<String> failure) {
        String userId = UserInfoUtil.getUserId();
        if (userId != null) request.header("userId", userId);
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this callback on its own thread, and posting to MAIN moves the
                // failure callback onto the UI thread.
                MAIN.post(() -> failure.accept(NETWORK_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                try {
                    JsonObject answer = GSON.fromJson(text, JsonObject.class);
                    // A missing code field makes get return null, which throws
                    // NullPointerException, and a body that is not JSON throws
                    // JsonSyntaxException; both land in the catch below.
                    if (answer.get("code").getAsInt() != 200) {
                        String msg = answer.has("msg") ? answer.get("msg").getAsString() : "";
                        MAIN.post(() -> failure.accept(msg));
                        return;
                    }
                    // The whole answer is mapped, not just data, so each bean's fields mirror the
                    // top-level keys code, msg and data.
                    T bean = GSON.fromJson(answer, type);
                    MAIN.post(() -> success.accept(bean));
                } catch (RuntimeException e) {
                    MAIN.post(() -> failure.accept(NETWORK_ERROR));
                }
            }
        });
    }
}
