// The start harness, written for this project: boots the app under Robolectric (its host here) as
// Android does - the Application from the manifest, then the manifest's launcher activity - with
// the app pointed at the server stand-in, follows the screens it starts, and saves pictures of them.
package com.brabenia.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

public class Launcher {

    /** The activities this harness started, so that a test's end can close them as the process's end does. */
    private static final java.util.List<ActivityController<?>> STARTED = new java.util.ArrayList<>();

    /**
     * Creates the content providers the manifest declares (libraries initialise themselves through
     * them, e.g. ProcessLifecycleOwner), which Android does when it starts the app's process and
     * Robolectric leaves out.
     */
    public static void installProviders() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * As when the app's process ends: the activities started here are destroyed, FileProvider's
     * roots forgotten, and androidx's process-wide lifecycle (one per JVM, which Robolectric doesn't
     * reset between tests) is stopped and its activity counts cleared.
     */
    public static void endProcess() {
        // answers still on their way would arrive in the next test's main looper
        waitFor("the app's requests answered", Launcher::answered);
        for (ActivityController<?> controller : STARTED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        STARTED.clear();
        // a new process starts with no tap made yet (Utils.isFastClick keeps the last one in a static)
        ReflectionHelpers.setStaticField(com.brabenia.app.util.Utils.class, "lastClickTime", 0L);
        // FileProvider keeps the folders of its roots process-wide; each test has its own folders
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        Object owner = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        if (registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        // requests sent as the process ends (its online time) reach the server before it stops; no one is left to answer
        for (int i = 0; calls().runningCallsCount() > 0; i++) {
            if (i == 1500) {
                throw new AssertionError("requests unanswered: " + calls().runningCalls());
            }
            sleep10();
        }
        // the server's stop leaves kept-alive connections open; the next test's server may get the same port
        client().connectionPool().evictAll();
    }

    private static okhttp3.OkHttpClient client() {
        return ReflectionHelpers.getStaticField(com.brabenia.app.http.ApiClient.class, "client");
    }

    private static okhttp3.Dispatcher calls() {
        return client().dispatcher();
    }

    /** Waits 10 ms of the machine's time (the looper's clock stays). */
    private static void sleep10() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity, as a tap on the app's icon does. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity the intent names, through its whole creation (create, start, resume). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            STARTED.add(controller);
            showOnTop();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** As when the user comes back to an activity from one it started: it pauses and resumes. */
    public static void comeBack(Activity activity) {
        for (ActivityController<?> controller : STARTED) {
            if (controller.get() == activity) {
                controller.pause().resume();
                idle();
            }
        }
    }

    /** As Android reports it: the newest activity still open is the top of the app's task. */
    private static void showOnTop() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            Activity activity = STARTED.get(i).get();
            if (!activity.isFinishing()) {
                android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
                task.topActivity = activity.getComponentName();
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class))
                        .setTasks(java.util.Collections.singletonList(task));
                return;
            }
        }
    }

    /** Leaves the activity as the back key does: once it has finished, Android destroys it. */
    public static void back(Activity activity) {
        activity.onBackPressed();
        idle();
        for (ActivityController<?> controller : STARTED) {
            if (controller.get() == activity && activity.isFinishing()) {
                controller.pause().stop().destroy();
            }
        }
        showOnTop();
        idle();
    }

    /** The intent of the next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the next activity the app asked for; fails if it asked for none. */
    public static <T extends Activity> T followNext() {
        Intent next = nextStarted();
        if (next == null) {
            throw new AssertionError("no activity was started");
        }
        return start(next);
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether every request the app sent through ApiClient is answered and its answer handed to the app. */
    public static boolean answered() {
        if (calls().runningCallsCount() > 0) {
            return false;
        }
        idle();
        return calls().runningCallsCount() == 0;
    }

    /** Lets time pass on the main looper (delayed posts, timers). */
    public static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (answers from the server arrive on it). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + Duration.ofSeconds(15).toMillis();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            sleep10();
            pass(10);
        }
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Saves a picture of the activity (and of its dialog, if one is showing) under target/screens. */
    public static void picture(Activity activity, String name) throws IOException {
        save(activity.getWindow().getDecorView(), name);
        Dialog dialog = latestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == null) {
            save(dialog.getWindow().getDecorView(), name + "_dialog");
        }
    }

    public static void save(View root, String name) throws IOException {
        int w = root.getWidth() > 0 ? root.getWidth() : 360;
        int h = root.getHeight() > 0 ? root.getHeight() : 640;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
    }
}
