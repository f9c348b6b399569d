package com.raldera.bwsc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.stub.BackendServer;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import unnamed.UserInfoUtil;

/** Starts the backend stand-in for a test, logs a user in, and waits for server answers. */
public final class TestSupport {
    private TestSupport() {
    }

    /** A fresh backend stand-in on a free port, with the app pointed at it. */
    public static BackendServer startServer() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("bwsc.server", server.url());
        return server;
    }

    /** Saves the server's user as the logged-in one, as the login screen does. */
    public static LoginUserInfoBean login(BackendServer server, int userId) {
        try (InputStreamReader in = new InputStreamReader(new URL(server.url() + "user/info?userId=" + userId).openStream(), StandardCharsets.UTF_8)) {
            LoginUserInfoBean bean = new Gson().fromJson(in, LoginUserInfoBean.class);
            UserInfoUtil.saveLoginInfo(bean);
            return bean;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast with this text. */
    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
