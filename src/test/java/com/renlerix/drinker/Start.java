/*
 * Starts a stub server on the port of the drinker.server property, launches the app's launcher
 * activity, runs the main looper for about three seconds, then prints the visible text, visible
 * fragments and any showing dialog before rendering the screen to a PNG. The print helper walks
 * each view tree depth first, and a showing dialog's decor view is drawn as a dimmed, centred
 * layer over the activity.
 */
package com.renlerix.drinker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.net.URI;

import stubserver.StubServer;

/**
 * Starts the app as a user would, with Robolectric as its host: the stand-in server, then the
 * launcher activity through the manifest's MAIN/LAUNCHER intent. Prints what the first screen
 * shows and writes target/start.png. Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // The property must hold a URI with a port; if it is unset, URI.create throws on null.
        StubServer server = StubServer.start(URI.create(System.getProperty("drinker.server")).getPort());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.renlerix.drinker");
        // setup() drives the activity through create, start and resume before the looper loop
        // runs.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Idling repeatedly for three seconds of wall time lets work posted later from other
        // threads still run, which a single idle would miss.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        // The cast assumes the launcher activity is an AppCompatActivity; otherwise it throws
        // ClassCastException.
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                System.out.println("== open tab: " + f.getClass().getSimpleName());
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // top changes only when a dialog is showing, so the identity test below tells whether a
        // dialog layer exists.
        View top = activity.getWindow().getDecorView();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(top = dialog.getWindow().getDecorView());
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(png);
        screen.draw(canvas);
        if (top != screen) {
            // Alpha 120 of 255 dims the activity by about 47 percent black.
            canvas.drawARGB(120, 0, 0, 0);
            // Centres the dialog; for example, a 320-wide screen and 280-wide dialog shift it 20
            // pixels right.
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote target/start.png");
        server.shutdown();
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree from the dump.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
