/*
 * Boots the app through its launcher intent rather than a named class, lets queued main-thread
 * work finish, then prints the launched screen's class name, the toolbar's first two texts and
 * each list row's title, one per line.
 */
package com.fentedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app as Android would, through the manifest's MAIN/LAUNCHER activity, on a screen tall
 * enough for the whole list, and prints what it shows. Run it with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no MAIN/LAUNCHER
        // activity, and the next line would then fail with a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Loading the class by name keeps the launcher choice in the manifest; this unchecked cast
        // is why the method suppresses warnings.
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, as a real launch would.
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Runs work posted to the main looper so the RecyclerView has laid out its rows before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Assumes the toolbar's first two children are TextViews; any other view there fails the
        // cast with a ClassCastException.
        ViewGroup toolbar = activity.findViewById(R.id.ll_back_toolbar);
        System.out.println("== " + main.getSimpleName() + ": [" + ((TextView) toolbar.getChildAt(0)).getText()
                + "] " + ((TextView) toolbar.getChildAt(1)).getText());
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // getChildCount counts only rows that were laid out, which is why the class asks for an
        // 800x1280dp screen: rows below a shorter screen would be missing from the printout.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println((i + 1) + ". " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText());
        }
    }
}
