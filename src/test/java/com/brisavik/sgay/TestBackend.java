package com.brisavik.sgay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import server.Store;
import server.StubServer;

/**
 * Test support: the stand-in backend, started once per test JVM on a free port with the app's
 * setting pointed at it; waiting on the main looper for answers; a freshly registered user.
 */
public final class TestBackend {

    private static StubServer server;
    /** Rx tasks running now (requests on their way, answers being handed to the main looper). */
    private static final AtomicInteger WORKING = new AtomicInteger();
    private static final AtomicLong PHONES = new AtomicLong(System.nanoTime() % 100000000L);

    private TestBackend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("sgay.base.url", server.baseUrl());
            System.setProperty("sgay.image.url", server.baseUrl() + "upload/");
            io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(task -> () -> {
                WORKING.incrementAndGet();
                try {
                    task.run();
                } finally {
                    WORKING.decrementAndGet();
                }
            });
        }
        return server;
    }

    /** What the backend holds now. */
    public static Store store() {
        return server().store();
    }

    /** Runs the main looper until the condition holds (answers arrive on it), at most 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until every request the app sent is answered and handled: no Rx work
     *  running and nothing due on the main looper, twice in a row (at most 30 s). */
    public static void waitForAnswers() {
        int[] quiet = {0};
        waitFor(() -> {
            quiet[0] = WORKING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0;
            return quiet[0] >= 2;
        });
    }

    /** A phone number no test has used in this JVM. */
    public static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000L);
    }

    /** Registers a new user with the backend (captcha, SMS code, register) and returns its login. */
    public static LoginUserInfo registerUser(String phone, String password) {
        JsonObject captcha = call("portal/captcha/virtual", new JsonObject(), null);
        String answer = captcha.getAsJsonObject("data").get("captcha").getAsString();
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", phone);
        sms.addProperty("verifyCode", answer);
        sms.addProperty("imageId", answer);
        call("portal/mobile/verificationCode", sms, null);
        JsonObject register = new JsonObject();
        register.addProperty("mobile", phone);
        register.addProperty("password", password);
        register.addProperty("verificationCode", StubServer.lastSmsCode(phone));
        JsonObject answerRegister = call("microprogram/page/user/userRegister", register, null);
        return new Gson().fromJson(answerRegister.get("data"), LoginUserInfo.class);
    }

    /** Registers a new user and stores its login in the app, as a password login does. */
    public static LoginUserInfo signIn() {
        LoginUserInfo info = registerUser(newPhone(), "abc12345");
        UserDataManager.getInstance().saveLoginUserInfo(info);
        return info;
    }

    /** A POST of a JSON body to the backend; returns the envelope, failing unless code is 200. */
    public static JsonObject call(String path, JsonObject body, String jwt) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (jwt != null) {
                c.setRequestProperty("jwt", jwt);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(bytes);
            }
            JsonObject envelope = JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 200) {
                throw new AssertionError(path + ": " + envelope);
            }
            return envelope;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
