/*
 * Requests Android runtime permissions and reports the outcome through one stored callback.
 * requestPermissions saves the callback and then either answers at once or issues a system request
 * with code 100. The hosting activity must forward its result to handlePermissionResult, which
 * calls the callback or, when showSettingsDialog is set, first shows a dialog that can send the
 * user to the app's system settings. Because the helper is one shared instance, a new request
 * replaces the callback of any request still pending.
 */
package com.quarator.byksellpad.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private static PermissionHelper instance;
    public static boolean showSettingsDialog = true;

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }

    private PermissionCallback callback;

    private PermissionHelper() {}

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public void requestPermissions(Activity context, String[] permissions, PermissionCallback permissionsResult) {
        callback = permissionsResult;
        // Below API 23 permissions are granted at install time, so the callback succeeds
        // immediately.
        if (Build.VERSION.SDK_INT < 23) {
            permissionsResult.onGranted();
            return;
        }

        List<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        // If any permission is missing, the whole array is requested, not only the missing
        // entries; if none is missing, onGranted runs without a prompt.
        if (mPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(context, permissions, 100);
        } else {
            permissionsResult.onGranted();
        }
    }

    public void handlePermissionResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        // Results that carry any other request code are ignored, and the callback is not called
        // for them.
        if (100 == requestCode) {
            // An empty result, which the platform delivers when the request is interrupted, counts
            // as a denial. So does any entry equal to -1, the value of
            // PackageManager.PERMISSION_DENIED. For example, the results {0, -1} lead to the
            // denied path.
            boolean hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                }
            }
            if (hasPermissionDismiss) {
                if (PermissionHelper.showSettingsDialog) {
                    showPermissionDeniedDialog(context);
                } else {
                    callback.onDenied();
                }
            } else {
                callback.onGranted();
            }
        }
    }

    AlertDialog settingsDialog;

    private void showPermissionDeniedDialog(final Activity context) {
        final String mPackName = context.getPackageName();
        if (settingsDialog == null) {
            settingsDialog = new AlertDialog.Builder(context)
                    .setMessage("权限已被禁用")
                    .setPositiveButton("手动给予", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens this app's details page in the system settings, then finishes
                            // the activity without calling the callback.
                            Uri packageURI = Uri.parse("package:" + mPackName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                            dismissDialog();
                            context.finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissDialog();
                            callback.onDenied();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // dismissDialog clears the field right after cancel(), so this check
                            // passes only for a cancel that did not go through it, such as a back
                            // press. This keeps the Cancel button from reporting a denial twice.
                            if (settingsDialog == dialog) {
                                settingsDialog = null;
                                callback.onDenied();
                            }
                        }
                    }).create();
        }

        settingsDialog.show();
    }

    private void dismissDialog() {
        if (settingsDialog != null) {
            settingsDialog.cancel();
            settingsDialog = null;
        }
    }
}
