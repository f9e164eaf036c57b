/*
 * Drives the app from its launcher intent to the screen that launcher opens, with the stub server
 * started first so the app's requests are answered. launch is shared with the other tests: it
 * builds the launcher activity, takes the intent that activity started and builds that one as
 * well, each through setup and visible. start then waits for the first-run flag, prints the
 * visible texts and draws the decor view into a PNG.
 */
package com.seldelix.new_data_makeup_260403_1913;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): runs the app in its host as the manifest starts it, with the stubs/
 * server answering, then prints the texts on the screen it reaches and writes target/start.png.
 * Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Activity screen = launch();
        // First start: wait for the download to finish (SP "initData"); later starts skip it.
        TestSupport.waitFor(() -> com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("initData"));
        View decor = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : TestSupport.visibleTexts(decor)) {
            System.out.println(text);
        }
        // The bitmap takes the decor view's size as laid out after visible(); the target directory
        // must already exist, or FileOutputStream throws.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start.png");
    }

    /** The manifest's launcher activity, then the activity it starts. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = start(intent);
        // Relies on the launcher having started another activity; with none, the intent is null
        // and start throws.
        return start(shadowOf(launcher).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is resolved by name from the intent's component, so only explicit intents work
        // here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }
}
