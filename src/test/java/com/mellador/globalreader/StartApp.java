package com.mellador.globalreader;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.ReplacementServer;

/**
 * The README's start command: launches the manifest's launcher activity in Robolectric with
 * WonderFic as the Application and the replacement server as its API server, prints the visible
 * views with their texts (the consent dialog on a first start, then, after its Agree, the screen
 * that follows once the store page has loaded: a new user's check-in prompt) and writes a PNG.
 * System property {@code link} (optional) is a deep link to open instead of the plain launch;
 * {@code screenshot} names the PNG (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ReplacementServer server = AppHost.startServer();
        try {
            Activity activity = AppHost.launch(AppHost.launchIntent(System.getProperty("link"))).get();
            System.out.println("== " + activity.getClass().getName());
            System.out.print(AppHost.describe(activity));
            if (AppHost.click(activity, "splash__access_dialog__agree")) {
                AppHost.finishStorePage(activity);
                AppHost.waitFor(() -> AppHost.findView(activity, "dialog_check_in_button") != null);
                System.out.println("== after Agree");
                System.out.print(AppHost.describe(activity));
            }
            File png = new File(System.getProperty("screenshot", "target/screen.png"));
            AppHost.screenshot(activity, png);
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
