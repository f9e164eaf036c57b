/*
 * Keeps each test's app and the local API server in step. startServer resets the app's cached
 * state and publishes the server's base address as a system property before the app is launched.
 * waitFor and runFor advance the main looper while other threads answer requests, and visibleTexts
 * flattens a view tree into the texts on screen.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.seldelix.new_data_makeup_260403_1913.dao.DatabaseManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.LocalApiServer;

/** Shared by the tests and the start command: the local server, waiting, and reading a screen. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the stubs/ server and points the app's requests at it (the "vtb.api.base" setting).
     * Robolectric keeps static state from test to test: requests of an earlier test's app may still
     * be under way, so its server goes and what already came back is let through; then the cached
     * database and preferences of that app are dropped.
     */
    public static void startServer() throws Exception {
        LocalApiServer.stop();
        // Runs the looper for 200 ms, so callbacks for replies that already came back finish
        // before the caches are cleared.
        runFor(200);
        Field db = DatabaseManager.class.getDeclaredField("instance");
        db.setAccessible(true);
        // Nulling the singleton makes the next use create a new DatabaseManager. The field names
        // here are private, and getDeclaredField throws if a library's field is named differently.
        db.set(null, null);
        Field sp = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        sp.setAccessible(true);
        ((Map<?, ?>) sp.get(null)).clear();
        // The base address is published only after the resets, so the next app start sees a clean
        // state and the new server.
        System.setProperty("vtb.api.base", LocalApiServer.start());
    }

    /**
     * Runs the main looper, its clock moving on with real time, until the condition holds;
     * requests answer on other threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop once the 20 s deadline has passed.
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The real sleep lets request threads make progress while the looper's clock moves
                // 20 ms per round.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // This final idle runs everything already due, so even a condition that holds at once
        // drains the queue. That is why callers pass () -> true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, as waitFor does, for that many milliseconds of real time. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // For example, runFor(200) loops about ten rounds of 20 ms each.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree adds
        // nothing.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped. Traversal is depth first, with each view before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
