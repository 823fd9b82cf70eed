/*
 * Two static helpers: one hides the soft keyboard for the focused view of an Activity, and the
 * other builds a map from storage permission names to the prompt text shown for them.
 */
package com.brarefen.basics.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {
    //隐藏键盘
    public static void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The cast requires the Context to be an Activity; any other Context throws
            // ClassCastException here.
            Activity mActivity = (Activity) context;
            // With no focused view there is no window token to hide from, so nothing happens.
            if (mActivity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    //存储权限
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> prompts = new HashMap<>();
        // Both storage permissions map to identical text, so a lookup by either key gives the same
        // prompt.
        prompts.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n  " +
                "用于在表情包或图片编辑保存等场景中读取和写入相册和文件内容\n\n\n");
        prompts.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n  " +
                "用于在表情包或图片编辑保存等场景中读取和写入相册和文件内容\n\n\n");
        return prompts;
    }
}
