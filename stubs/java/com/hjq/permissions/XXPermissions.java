/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served): runtime permissions through the platform.
 * isGranted checks each permission (ContextCompat.checkSelfPermission). request(callback): when all are
 * granted already, onGranted(all, true) at once; else the missing ones are asked for with the Activity's
 * ActivityResultRegistry (RequestMultiplePermissions, i.e. Activity.requestPermissions; under Robolectric:
 * ShadowActivity.getLastRequestedPermission, then activity.onRequestPermissionsResult) and the result is
 * reported: onGranted(all, true) if everything is granted, else onDenied(denied, never) followed by
 * onGranted(granted, false) when some were granted. A plain android.app.Activity is asked, as the library does,
 * through a fragment of its own (android.app.Fragment.requestPermissions): the Activity hands the system's
 * answer to that fragment (under Robolectric: the request intent among the started activities, answered
 * with ShadowActivity.receiveResult and the names/results extras).
 * Not done: special permissions (overlay, install, storage manager ...) and the library's permission-page jumps.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger REQUEST_KEYS = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (permission != null && !this.permissions.contains(permission)) {
                    this.permissions.add(permission);
                }
            }
        }
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions)).isEmpty();
    }

    public void request(final OnPermissionCallback callback) {
        // The library also checks, in debug builds, that each permission is declared in the
        // manifest. That check is not done here.
        if (permissions.isEmpty()) {
            throw new IllegalArgumentException("The requested permission cannot be empty");
        }
        final List<String> asked = new ArrayList<>(permissions);
        List<String> denied = getDenied(context, asked);
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted(asked, true);
            }
            return;
        }
        Activity activity = findActivity(context);
        if (!(activity instanceof ComponentActivity)) {
            PermissionFragment fragment = new PermissionFragment();
            fragment.asked = asked;
            fragment.callback = callback;
            activity.getFragmentManager().beginTransaction().add(fragment, null).commitNow();
            fragment.requestPermissions(denied.toArray(new String[0]), REQUEST_KEYS.incrementAndGet());
            return;
        }
        final ComponentActivity componentActivity = (ComponentActivity) activity;
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(componentActivity.getActivityResultRegistry().register(
                "XXPermissions#" + REQUEST_KEYS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher.get(0).unregister();
                        report(componentActivity, asked, result, callback);
                    }
                }));
        launcher.get(0).launch(denied.toArray(new String[0]));
    }

    private static void report(Activity activity, List<String> asked, Map<String, Boolean> result,
                               OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : asked) {
            boolean ok = Boolean.TRUE.equals(result.get(permission))
                    || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permission);
        }
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        boolean never = false;
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                never = true;
                break;
            }
        }
        callback.onDenied(denied, never);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }

    /** The request of a plain Activity; the Activity hands the answer to this fragment, which then goes. */
    public static final class PermissionFragment extends android.app.Fragment {
        private List<String> asked;
        private OnPermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            Map<String, Boolean> result = new HashMap<>();
            for (int i = 0; i < names.length; i++) {
                result.put(names[i], results[i] == PackageManager.PERMISSION_GRANTED);
            }
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            report(activity, asked, result, callback);
        }
    }

    private static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
