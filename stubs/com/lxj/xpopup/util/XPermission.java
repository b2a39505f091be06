// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: runtime permission request through
// Android's permission API (a headless fragment on the calling activity receives the answer).
package com.lxj.xpopup.util;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XPermission {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    private XPermission(Context context, String... permissions) {
        this.context = context;
        List<String> declared = getDeclaredPermissions(context);
        for (String permission : permissions) {
            // A permission group stands for its single permissions; only those the manifest declares
            // can be granted, so only those are asked for.
            for (String single : expand(permission)) {
                if (declared.contains(single) && !this.permissions.contains(single)) {
                    this.permissions.add(single);
                }
            }
        }
    }

    public static XPermission create(Context context, String... permissions) {
        return new XPermission(context, permissions);
    }

    public XPermission callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        FragmentActivity activity = findActivity(context);
        // With no FragmentActivity behind the context, this stub reports denial without asking.
        // XPopup's XPermission instead starts its own permission activity.
        if (activity == null) {
            if (callback != null) {
                callback.onDenied();
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName())
                .commitAllowingStateLoss();
    }

    /**
     * Only the storage group is expanded in this stub, into its read and write permissions. Any
     * other group name stays as it is, matches no permission the manifest declares and is dropped,
     * whereas XPopup expands the other permission groups too.
     */
    private static List<String> expand(String permission) {
        if (Manifest.permission_group.STORAGE.equals(permission)) {
            return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Arrays.asList(permission);
    }

    private static List<String> getDeclaredPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new ArrayList<>();
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Asks for the permissions once it is added and removes itself when the answer arrives.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        SimpleCallback callback;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing is waiting for an answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            boolean granted = true;
            for (String permission : permissions) {
                if (!Boolean.TRUE.equals(result.get(permission))) {
                    granted = false;
                }
            }
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callback != null) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }
    }
}
