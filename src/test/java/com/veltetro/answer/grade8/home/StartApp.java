/*
 * Serves as a runnable entry point and as a helper for the other tests. start prints the
 * launcher's chapters and can open one, open builds and sets up any activity named by an intent,
 * and shown lays out a RecyclerView and describes each child it placed.
 */
package com.veltetro.answer.grade8.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: starts the app under Robolectric as a phone's launcher does, from
 * the manifest's launcher entry, and prints the chapters it lists. With -Dchapter="Chapter 5" it
 * taps that row and prints what the opened chapter screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so the activity started is whichever one
        // the manifest marks as the launcher.
        Activity launcher = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ListView chapters = launcher.findViewById(R.id.chapter_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < chapters.getCount(); i++) names.add(chapters.getItemAtPosition(i).toString());
        System.out.println(launcher.getTitle() + "\n  " + String.join("\n  ", names));

        String chapter = System.getProperty("chapter");
        if (chapter == null) return;
        // A name must match a listed row exactly, such as Chapter 5.
        if (!names.contains(chapter)) throw new IllegalArgumentException("No chapter named " + chapter);
        shadowOf(chapters).performItemClick(names.indexOf(chapter));
        // The tap only records the intent and does not start the activity, so the intent is taken
        // here and started.
        Activity screen = open(shadowOf(launcher).getNextStartedActivity());
        System.out.println("\n" + chapter + " (" + screen.getLocalClassName() + ")");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is showing is printed; getLatestDialog can also return one that was
        // already dismissed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText()
                    + " / " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        }
        System.out.println("  " + String.join("\n  ", shown(screen.findViewById(R.id.recycler_view))));
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and becoming visible, so the
        // screen's views are in place when it returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** What a list shows, row by row: a row's image label, or an ad slot and whether it shows an ad. */
    public static List<String> shown(RecyclerView list) {
        // A fixed size of 480 by 4000 pixels forces a layout pass; only rows that fit within 4000
        // pixels become children and are reported.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof ImageView) rows.add("page " + row.getContentDescription());
            else rows.add(row.getHeight() == 0 ? "ad slot, no ad" : "ad slot, ad shown");
        }
        return rows;
    }
}
