/*
 * Drives the whole app on Robolectric's main looper while the test decides the steps. The
 * constructor clears process statics, starts a BackendServer from SEED and publishes its base URL
 * as a system property, so it must run before any screen starts. activities mirrors the back stack
 * with the top last. settle advances it: it takes each intent the app started from the shadow
 * application and either builds that activity, records it in outside, or starts or stops a
 * service. Helpers such as onDuty build on one another and each ends settled; shutdown tears
 * everything down.
 */
package com.Telvirex.Driver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a device would under Robolectric: starts the backend stand-in and points the
 * app at it, launches the manifest's launcher activity, and follows what the app starts (activities,
 * results, services) on the main looper.
 */
public class AppDriver {
    /**
     * The seed file the backend is loaded from; the path is relative to the directory the tests
     * run in.
     */
    public static final File SEED = new File("stubs/backend/seed.json");

    /**
     * The Robolectric application that all shadows and preferences below act on.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    public final BackendServer backend;
    /**
     * Controllers for the app's own screens, bottom first; top() returns the last one.
     */
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * Running services, one controller per class; startService reuses an existing one.
     */
    public final List<ServiceController<? extends Service>> services = new ArrayList<>();
    /** Intents for other apps (dialler, browser, WeChat …) that the app started. */
    public final List<Intent> outside = new ArrayList<>();

    public AppDriver() throws Exception {
        // Statics are reset before the new backend starts, so a socket or session left by an
        // earlier test is closed first.
        newProcess();
        backend = BackendServer.start(SEED);
        // shutdown clears this property again, after the screens are destroyed and before the
        // server stops.
        System.setProperty("telvirex.backend", backend.baseUrl());
    }

    /**
     * Each test is a fresh start of the app's process: statics left by an earlier test in the same
     * sandbox are set back as a new process has them.
     */
    private static void newProcess() throws Exception {
        // Clearing EventBus's default instance drops every subscriber that an earlier test's pages
        // registered.
        setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // -1 restores the click guard's no-click-yet state, so the first click of a test is never
        // swallowed as a repeat.
        setStatic(com.tellevik.upbc.cashier.util.CommonUtil.class, "lastClickTime", -1L);
        // Null, as before any page was created; the next addActivity makes a new stack.
        setStatic(com.tellevik.upbc.cashier.util.AccountUtils.class, "activityStack", null);
        setStatic(com.tellevik.upbc.cashier.voice.VoiceUtil.class, "instance", null);
        com.tellevik.upbc.cashier.state.AppState.reset();
        com.tellevik.upbc.cashier.common.HashKeyProvider.getInstance().clear();
        setStatic(com.tellevik.upbc.cashier.share.ShareHelper.class, "instance", null);
        // The socket singleton is stopped rather than replaced, so its heartbeat and connection
        // end before the new backend is up.
        com.tellevik.upbc.cashier.socket.SocketClient.getInstance().stopHeartbeat();
        com.tellevik.upbc.cashier.socket.SocketClient.getInstance().disconnect();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        // getDeclaredField needs the exact field name; renaming one of these statics makes every
        // test fail here with NoSuchFieldException.
        java.lang.reflect.Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        // The null receiver works because the fields are static.
        field.set(null, value);
    }

    public void shutdown() {
        // Destroys screens from the top down, each going through pause and stop first.
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = activities.remove(i);
            controller.pause().stop().destroy();
        }
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
        services.clear();
        System.clearProperty("telvirex.backend");
        // The server stops last, after the screens that could still call it are destroyed.
        backend.shutdown();
    }

    /** Location permission granted, GPS on, and a last known fix in city area code adCode. */
    public void deviceWithLocation(double lat, double lng, String adCode) {
        // An empty address for tests that don't check it.
        deviceWithLocation(lat, lng, adCode, "");
    }

    public void deviceWithLocation(double lat, double lng, String adCode, String address) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("adcode", adCode);
        extras.putString("address", address);
        location.setExtras(extras);
        // simulateLocation makes this the last known fix and delivers it to listeners already
        // registered.
        shadowOf(manager).simulateLocation(location);
    }

    /** Starts the launcher activity and follows the app until it is idle. */
    public Activity launch() {
        // The launcher intent comes from the manifest, so a change of launcher activity is
        // followed automatically.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        return settle();
    }

    /** Starts a screen by its intent, as the app or the system would, and settles. */
    public Activity open(Intent intent) {
        start(intent);
        return settle();
    }

    /** A later start: privacy already agreed; launches and lets the start screen's 2 s pass. */
    public Activity laterStart() {
        com.tellevik.upbc.cashier.util.PrefsUtil.putBoolean(app, "isReadPrivacy", true);
        launch();
        // advance runs the looper clock through the 2 s so the start screen's delayed work runs;
        // the screen then on top is returned.
        return advance(Duration.ofSeconds(2));
    }

    /** A start of the app on which the seeded driver logged in earlier (a valid token is stored). */
    public MainActivity loggedInStart() {
        // The cast throws ClassCastException when the start ends on any screen other than
        // MainActivity, for example when a running order reopens its screen; use
        // loggedInLaterStart then.
        return (MainActivity) loggedInLaterStart();
    }

    /** As loggedInStart, for a start that goes on past home (an order still running reopens its screen). */
    public Activity loggedInLaterStart() {
        com.tellevik.upbc.cashier.util.PrefsUtil.putString(app, "has_guide", "1");
        // The backend issues the token for its first seeded driver, so the stored token belongs to
        // drivers.get(0).
        com.tellevik.upbc.cashier.util.PrefsUtil.putString(app, "token",
                backend.state().issueToken(backend.state().drivers.get(0)));
        return laterStart();
    }

    /** Logged in, linked and on duty on the home screen. */
    public MainActivity onDuty() {
        MainActivity main = loggedInStart();
        backend.State.Driver seeded = backend.state().drivers.get(0);
        // Waits until the backend has recorded the socket link before the duty toggle is clicked,
        // and then until the backend holds serverStatus 1 for the seeded driver.
        waitFor(() -> backend.calls().contains("socket:link"));
        click(R.id.main_order_state);
        waitFor(() -> seeded.serverStatus == 1);
        return main;
    }

    /** On duty, the platform dispatches this order to the seeded driver. */
    public void dispatched(String orderCode) {
        onDuty();
        // Dispatch goes by the driver's phone, the same value orderRunning writes into an order.
        backend.dispatchOrder(backend.state().drivers.get(0).phone, orderCode);
    }

    /** The order is the seeded driver's and still running (e.g. from before the app's start). */
    public void orderRunning(String orderCode) {
        // Only the backend's record changes here; nothing is sent to the app.
        backend.State.Order order = backend.state().order(orderCode);
        order.status = "running";
        order.driverPhone = backend.state().drivers.get(0).phone;
    }

    /** Settles until the condition holds (e.g. a socket reply arrived), for at most 5 s. */
    public void waitFor(java.util.function.BooleanSupplier condition) {
        // The 5 s deadline is wall-clock time from currentTimeMillis, not the looper's clock.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            // Each round runs due main-looper tasks, then sleeps 10 ms so network and socket
            // threads can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        // Once the condition holds, settle lets whatever it triggered run to the end.
        settle();
    }

    public Activity top() {
        // Null when no screen is open, for example after the last one finished.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /** Runs the main looper and what the app starts until nothing happens for a while. */
    public Activity settle() {
        ShadowApplication shadowApp = shadowOf(app);
        // quiet counts consecutive rounds with nothing to do. Thirty such rounds of about 10 ms
        // each, roughly 0.3 s, end the loop.
        int quiet = 0;
        // The 3000-round cap ends the loop even if the app keeps starting things, and the screen
        // on top is returned then.
        for (int round = 0; round < 3000 && quiet < 30; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean acted = false;
            // Finishing screens are removed from the top down, so the indexes below stay valid
            // during removal.
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (activities.get(i).get().isFinishing()) {
                    finish(i);
                    acted = true;
                }
            }
            // Only one started activity is taken per round; any others wait for later rounds.
            Intent next = shadowApp.getNextStartedActivity();
            // An intent with no component, with another package, or naming an undeclared class
            // goes to outside instead of being built; callPhone's ACTION_DIAL intent has no
            // component and lands here.
            if (next != null && (next.getComponent() == null || !app.getPackageName().equals(next.getComponent().getPackageName())
                    || !declared(next))) {
                outside.add(next);
                acted = true;
            } else if (next != null) {
                start(next);
                acted = true;
            }
            Intent service = shadowApp.getNextStartedService();
            if (service != null) {
                startService(service);
                acted = true;
            }
            Intent stopped = shadowApp.getNextStoppedService();
            if (stopped != null) {
                stopService(stopped);
                acted = true;
            }
            // Pending HTTP calls or ARouter tasks keep the loop going, with 10 ms sleeps so their
            // threads can finish; a round that acted goes straight on to the next.
            if (acted || backgroundWork()) {
                quiet = 0;
                sleep(acted ? 0 : 10);
            } else {
                quiet++;
                sleep(10);
            }
        }
        return top();
    }

    /** Requests in flight (the app's OkHttp client) or navigations in ARouter's pool. */
    private static boolean backgroundWork() {
        try {
            // Reads HttpHelper's static client by reflection; a null client, before the first
            // request, counts as idle.
            java.lang.reflect.Field clientField = com.tellevik.upbc.cashier.http.HttpHelper.class.getDeclaredField("client");
            clientField.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) clientField.get(null);
            // Running plus queued calls: one queued call with none running still counts as busy.
            if (client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0) {
                return true;
            }
            // Reads _ARouter's static executor; its active tasks plus its queued ones count as
            // work.
            java.lang.reflect.Field executorField = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("executor");
            executorField.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor executor = (java.util.concurrent.ThreadPoolExecutor) executorField.get(null);
            return executor.getActiveCount() + executor.getQueue().size() > 0;
        } catch (ReflectiveOperationException e) {
            // Any reflection failure stops the test rather than being read as idle.
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app's clock run on (delayed tasks, timers), then settles. */
    public Activity advance(Duration duration) {
        // idleFor moves the main-looper clock forward and runs whatever falls due, such as a 2 s
        // postDelayed, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        return settle();
    }

    /**
     * Activities the manifest declares; others (a library's screens such as the photo picker, whose
     * manifest entries a device build merges in) are handled like other apps' screens: kept in outside.
     */
    private boolean declared(Intent intent) {
        try {
            // A successful lookup is all that counts: the component is declared in the manifest.
            app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        // Needs an explicit component, because load reads its class name.
        Class<? extends Activity> cls = (Class<? extends Activity>) load(intent);
        // A singleTask screen already open is reused, and nothing new is built.
        if (singleTaskOnStack(intent, cls)) {
            return;
        }
        if (!activities.isEmpty()) {
            // The current top goes to stopped before the new screen is set up; finish later
            // restarts and resumes it.
            activities.get(activities.size() - 1).pause().stop();
        }
        // setup drives create, start, post-create, resume and visible.
        activities.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /**
     * A singleTask screen already on the stack comes to the front as a device brings it: the screens above
     * it are finished and it gets the intent through onNewIntent.
     */
    private boolean singleTaskOnStack(Intent intent, Class<? extends Activity> cls) {
        int launchMode;
        try {
            // An undeclared activity has no activity info and is treated as a standard launch.
            launchMode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        if (launchMode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
            return false;
        }
        // Searches from the top, so the highest instance of the class is the one reused.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).get().getClass() == cls) {
                // Screens above are finished from the top down, and each finish(above) also
                // removes that screen from the list.
                for (int above = activities.size() - 1; above > i; above--) {
                    activities.get(above).get().finish();
                    finish(above);
                }
                // When screens were above it, the last finish(above) has already restarted and
                // resumed this screen, so it gets onNewIntent while resumed.
                activities.get(i).newIntent(intent);
                return true;
            }
        }
        return false;
    }

    private void finish(int index) {
        // Removal comes first, so activities.size() afterwards equals the old index exactly when
        // the removed screen was on top.
        ActivityController<? extends Activity> controller = activities.remove(index);
        Activity finished = controller.get();
        // With three screens, finish(2) leaves size 2, so wasTop is true; finish(0) also leaves
        // size 2, so it is false.
        boolean wasTop = index == activities.size();
        if (wasTop && index > 0) {
            Activity below = activities.get(index - 1).get();
            int resultCode = shadowOf(finished).getResultCode();
            Intent result = shadowOf(finished).getResultIntent();
            try {
                // The screen below gets the result in onActivityResult, matched by the finished
                // screen's own intent. The shadow throws when that intent was not started for a
                // result from below, and the exception is ignored.
                shadowOf(below).receiveResult(finished.getIntent(), resultCode, result);
            } catch (RuntimeException notStartedForResult) {
                // the finished screen was not started for a result
            }
        }
        if (wasTop) {
            // Only the top screen is running; lower ones were already stopped by start, so they
            // are only destroyed.
            controller.pause().stop();
        }
        controller.destroy();
        // The screen below comes back, unless it is finishing too (all screens closed at once)
        if (wasTop && !activities.isEmpty() && !activities.get(activities.size() - 1).get().isFinishing()) {
            // restart then resume brings the new top back from stopped.
            activities.get(activities.size() - 1).restart().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        Class<? extends Service> cls = (Class<? extends Service>) load(intent);
        for (ServiceController<? extends Service> running : services) {
            if (running.get().getClass() == cls) {
                // Starting a running service again only delivers another onStartCommand, with
                // start id services.size() + 1; with one service running, that is 2.
                running.startCommand(0, services.size() + 1);
                return;
            }
        }
        // A new service is created and gets start id 1.
        services.add(Robolectric.buildService(cls, intent).create().startCommand(0, 1));
    }

    private void stopService(Intent intent) {
        // A copy is iterated because matching controllers are removed inside the loop.
        for (ServiceController<? extends Service> running : new ArrayList<>(services)) {
            // Matches by the class name in the stop intent's component.
            if (running.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                running.destroy();
                services.remove(running);
            }
        }
    }

    public boolean serviceRunning(Class<? extends Service> cls) {
        for (ServiceController<? extends Service> running : services) {
            if (running.get().getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    private static Class<?> load(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test with IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * As the user picks this photo in PictureSelector's album (or takes it on its camera screen), the
     * top screen being the library's: the library hands the (compressed) file to the listener the app
     * gave forResult, then closes. (Album and camera need a device's media store and camera.)
     */
    public Activity pickPhoto(File photo) {
        Activity picker = top();
        // Only a screen whose class is in the com.luck.picture.lib package counts as the picker.
        if (!picker.getClass().getName().startsWith("com.luck.picture.lib.")) {
            throw new AssertionError("no photo picker open, top is " + picker);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // The result goes straight to the static listener the app registered. It holds one JPEG
        // whose path, real path and compressed path are all this file, inside a mutable ArrayList
        // rather than List.of's immutable list.
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
        // Finishing the picker lets settle remove it and pass any result to the screen below.
        picker.finish();
        return settle();
    }

    /** A photo file in the app's cache with content of its own (so each has its own hash). */
    public File photoFile(String name) throws IOException {
        // A second file with the same name overwrites the first in the cache directory.
        File file = new File(app.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("test photo " + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Clicks the view with this id on the top screen, then settles. */
    public Activity click(int id) {
        View view = top().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " on " + top());
        }
        view.performClick();
        // One second of looper time passes after the click, so tasks posted with shorter delays
        // run before settling. SystemClock.elapsedRealtime moves on by 1000 ms too, so consecutive
        // clicks never fall within CommonUtil's 500 ms guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return settle();
    }

    /**
     * Sets the text directly, with no key events or focus change. If the id is missing from the
     * top screen, setText fails with NullPointerException; if the view is not a TextView, the cast
     * throws ClassCastException.
     */
    public void type(int id, String text) {
        ((TextView) top().findViewById(id)).setText(text);
    }

    /** The shown screen's views as text: class, id, text and screen bounds. */
    public String describe() {
        // Writes one header line with the screen class and decor size, then one indented line per
        // visible view.
        StringBuilder out = new StringBuilder();
        Activity activity = top();
        View root = activity.getWindow().getDecorView();
        out.append("==== ").append(activity.getClass().getName())
                .append(" (").append(root.getWidth()).append("x").append(root.getHeight()).append(" px)\n");
        describe(root, 1, out);
        return out.toString();
    }

    private void describe(View view, int depth, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect r = new Rect();
        // The global rect is in window coordinates and is clipped to the part that is visible.
        view.getGlobalVisibleRect(r);
        StringBuilder line = new StringBuilder();
        // Two spaces per level of depth; the decor view starts at depth 1.
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" @id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id created at run time has no name
            }
        }
        // Text is quoted only when it is non-empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        line.append(' ').append(r.toShortString());
        out.append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Draws the shown screen into a PNG file. */
    public File screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        // At least 1×1, because createBitmap rejects zero sizes, which a screen has before its
        // first layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // A white background, so transparent parts of the window come out white in the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // Parent directories are created as needed; existing ones are left as they are.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
