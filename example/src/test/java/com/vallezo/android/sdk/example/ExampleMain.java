package com.vallezo.android.sdk.example;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.vallezo.android.sdk.api.OnyxSdk;
import com.vallezo.android.sdk.pen.multiview.ExcludeRectInfo;
import com.vallezo.android.sdk.scribble.provider.RemoteNoteProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Starts the example app under Robolectric and prints what a few SDK calls return.
 * Run it with the command in the README; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleMain {

    @Test
    public void run() {
        ExampleApplication app = (ExampleApplication) RuntimeEnvironment.getApplication();
        print("OnyxSdk.getCurrentFirmware", OnyxSdk.getCurrentFirmware(app));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        View toolbar = new View(activity);
        View sidebar = new View(activity);
        root.addView(toolbar, new LinearLayout.LayoutParams(300, 60));
        root.addView(sidebar, new LinearLayout.LayoutParams(80, 400));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ExcludeRectInfo excludeRectInfo = new ExcludeRectInfo();
        excludeRectInfo.addExcludeView(Arrays.asList(toolbar, sidebar));
        print("ExcludeRectInfo.getExcludeRect", excludeRectInfo.getExcludeRect());

        RemoteNoteProvider notes = new RemoteNoteProvider();
        notes.createLibrary("example-library", null, "Library");
        notes.createNote("example-note", "example-library", "Note");
        print("RemoteNoteProvider.getNoteAbsolutePath", notes.getNoteAbsolutePath(app, "example-note", "/"));
    }

    static void print(String call, Object result) {
        System.out.println("[example] " + call + " -> " + result);
    }
}
