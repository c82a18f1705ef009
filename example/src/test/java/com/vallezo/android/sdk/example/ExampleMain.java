/*
 * Runs the example app under Robolectric. A stub cloud server starts once, on the port named by
 * the CloudConf host property, and then one test runs through a firmware lookup, view exclusion
 * rectangles, a note path, search history and an email login, printing each result. The login is
 * asynchronous, so the test keeps running the main looper until the callback's onFinally is
 * called.
 */
package com.vallezo.android.sdk.example;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.vallezo.android.sdk.api.OnyxSdk;
import com.vallezo.android.sdk.data.model.EmailLoginBody;
import com.vallezo.android.sdk.data.model.SearchHistory;
import com.vallezo.android.sdk.data.request.LoginWithEmailRequest;
import com.vallezo.android.sdk.data.utils.CloudConf;
import com.vallezo.android.sdk.rx.RxCallback;
import com.vallezo.android.sdk.data.provider.SearchHistoryProvider;
import com.vallezo.android.sdk.pen.multiview.ExcludeRectInfo;
import com.vallezo.android.sdk.scribble.provider.RemoteNoteProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.vallezo.stub.cloud.CloudServer;

import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the example app under Robolectric and prints what a few SDK calls return.
 * Run it with the command in the README; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleMain {

    @BeforeClass
    public static void startCloudServer() throws Exception {
        // The login step below uses this account. If the host property is unset, URI.create fails
        // on null and the class's tests do not run.
        new CloudServer().account("reader@example.org", "secret")
                .start(URI.create(System.getProperty(CloudConf.HOST_PROPERTY)).getPort());
    }

    @Test
    public void run() {
        ExampleApplication app = (ExampleApplication) RuntimeEnvironment.getApplication();
        print("OnyxSdk.getCurrentFirmware", OnyxSdk.getCurrentFirmware(app));

        // setup takes the activity through create, start and resume, so views can be attached to
        // it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        View toolbar = new View(activity);
        View sidebar = new View(activity);
        root.addView(toolbar, new LinearLayout.LayoutParams(300, 60));
        root.addView(sidebar, new LinearLayout.LayoutParams(80, 400));
        activity.setContentView(root);
        // Measuring and laying out by hand gives the views real bounds. The root is horizontal, so
        // the toolbar spans x 0 to 300 and height 60, and the sidebar spans x 300 to 380 and
        // height 400.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ExcludeRectInfo excludeRectInfo = new ExcludeRectInfo();
        excludeRectInfo.addExcludeView(Arrays.asList(toolbar, sidebar));
        print("ExcludeRectInfo.getExcludeRect", excludeRectInfo.getExcludeRect());

        RemoteNoteProvider notes = new RemoteNoteProvider();
        notes.createLibrary("example-library", null, "Library");
        // The note's parent argument is the id of the library created just above.
        notes.createNote("example-note", "example-library", "Note");
        print("RemoteNoteProvider.getNoteAbsolutePath", notes.getNoteAbsolutePath(app, "example-note", "/"));

        SearchHistory search = new SearchHistory();
        search.setIdString("/books/example.pdf");
        search.setContent("chapter 3");
        SearchHistoryProvider.addSearchHistory(search);
        // The lookup uses the same id string and content as the entry that was just added.
        print("SearchHistoryProvider.getSearchHistory", SearchHistoryProvider.getSearchHistory("/books/example.pdf", "chapter 3").getContent());

        EmailLoginBody body = new EmailLoginBody();
        body.email = "reader@example.org";
        body.password = "secret";
        // The flag is set in onFinally, so the loop below ends whether the login succeeds or
        // fails.
        AtomicBoolean done = new AtomicBoolean();
        app.getCloudManager().submit(app, new LoginWithEmailRequest(app.getCloudManager()).setBody(body),
                new RxCallback<LoginWithEmailRequest>() {
                    @Override
                    public void onNext(LoginWithEmailRequest request) {
                        print("LoginWithEmailRequest.getOnyxAccount", request.getOnyxAccount().email);
                    }

                    @Override
                    public void onError(Throwable e) {
                        print("LoginWithEmailRequest failed", e);
                    }

                    @Override
                    public void onFinally() {
                        done.set(true);
                    }
                });
        while (!done.get()) {
            // Robolectric's main looper runs posted work only when it is idled, so each pass
            // delivers any callbacks that are waiting.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void print(String call, Object result) {
        // Every line carries the "[example]" prefix followed by "call -> result", which marks it
        // apart from other test output.
        System.out.println("[example] " + call + " -> " + result);
    }
}
