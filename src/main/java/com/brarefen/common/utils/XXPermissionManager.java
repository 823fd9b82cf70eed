/*
 * Checks each permission and collects the prompts of those not yet granted into the dialog text,
 * then either answers at once or shows the dialog. Confirming calls request, which registers a
 * launcher on the activity's result registry and launches the system request. The launcher's
 * callback unregisters it once the answer comes.
 */
package com.brarefen.common.utils;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.gycy.dorobqb.R;

import java.util.Map;

/**
 * Asks for runtime permissions after a confirm dialog that tells what they are for.
 */
public class XXPermissionManager {

    public interface PermissionListener {
        void requestResult(boolean allGranted);
    }

    /**
     * All granted already: requestResult(true) at once. Else a confirm dialog with message (and,
     * with showPrompts, the prompts of the permissions asked) whose confirm starts the system
     * request, answered through requestResult; cancel answers false.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(ComponentActivity activity, boolean showConfirm, boolean cancelable, String title, String message, boolean showPrompts, Map<String, String> prompts, PermissionListener listener, String... permissions) {
        // Starts true, so an empty permissions list reports true without any dialog.
        boolean allGranted = true;
        StringBuilder text = new StringBuilder(message);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                // With message M and two missing permissions whose prompts are P1 and P2, the text
                // becomes M, blank line, P1, blank line, P2.
                if (showPrompts && prompts != null && prompts.containsKey(permission)) {
                    text.append("\n\n").append(prompts.get(permission));
                }
            }
        }
        if (allGranted) {
            listener.requestResult(true);
        } else {
            // The cancel button and a back press or outside touch both report false; cancelable
            // decides whether the second can happen.
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(text)
                    .setCancelable(cancelable)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> request(activity, listener, permissions))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> listener.requestResult(false))
                    .setOnCancelListener(dialog -> listener.requestResult(false))
                    .show();
        }
    }

    private static void request(ComponentActivity activity, PermissionListener listener, String[] permissions) {
        // A one-element array lets the callback, written before the launcher exists, reach it to
        // unregister.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register("XXPermissionManager",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    // An empty result map counts as refused; otherwise every permission asked must
                    // come back true.
                    listener.requestResult(!result.isEmpty() && !result.containsValue(false));
                });
        launcher[0] = request;
        request.launch(permissions);
    }
}
