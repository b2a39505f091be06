package com.talvitro.readbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** Starts the backend stand-in and points the app at it; helpers to drive the app as a person would. */
public abstract class AppTestCase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start(0);
        System.setProperty(App.SERVER_PROPERTY, server.baseUrl());
    }

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    /** Each test starts from the seed data, on the same address. */
    @Before
    public void freshServer() throws IOException {
        int port = java.net.URI.create(server.baseUrl()).getPort();
        server.stop();
        server = BackendServer.start(port);
        // Answers come back in the order asked, so a late answer can't overwrite a newer one.
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().setMaxRequests(1);
    }

    /**
     * Lets the requests still under way answer while their screens are alive, and pending
     * main-thread work run (ButterKnife re-enables clicks there, app-wide).
     */
    protected static void settleRequests() {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down (refresh) or up (load more) as a person would, and lets it settle. */
    protected static void pull(View screen, boolean more) {
        SmartRefreshLayout layout = screen.findViewById(R.id.layout_refresh);
        settleRequests(); // a late answer to an earlier request would end this pull before it starts
        settle(() -> layout.getState() == RefreshState.None);
        if (more) layout.autoLoadMore();
        else layout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Like waitFor, moving the app's clock on (delayed posts, animations) until the condition holds. */
    protected static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Closes the activities a test opened, settled first, so nothing of this test reaches the next one. */
    @After
    public void closeActivities() {
        settleRequests();
        for (ActivityController<?> c : launched) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app
            }
        }
        launched.clear();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(App.SERVER_PROPERTY);
    }

    /** Idles the main looper until the condition holds (network answers arrive on it), for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) {
                okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
                fail("condition not met in time; last toast: " + ShadowToast.getTextOfLatestToast()
                        + "; requests under way: " + calls.runningCallsCount() + " + " + calls.queuedCallsCount() + " queued");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity that the given one started last, launched. */
    protected static <T extends Activity> T launchNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** Opens the launcher, which leads to the sign-in screen, and signs in there. */
    protected static LoginActivity openLogin() {
        MainActivity launcher = launch(MainActivity.class, null);
        return launchNext(launcher, LoginActivity.class);
    }

    /** Whether a dialog on screen shows the text. */
    protected static boolean dialogShows(String text) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppTest.texts(d.getWindow().getDecorView()).contains(text)) return true;
        }
        return false;
    }

    protected static void typeLogin(Activity login, String phone, String pass) {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pass)).setText(pass);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Signs in with the seeded user from the launcher and returns the main screen. */
    protected static MainActivity signIn() {
        LoginActivity login = openLogin();
        typeLogin(login, "13800000001", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = launchNext(login, MainActivity.class);
        settleRequests(); // the main screen's own answers (and the popups they open) come first
        return main;
    }
}
