/*
 * Shows a borderless, full-screen dialog for editing a string, anchored to the bottom of the
 * window. The constructor that takes text builds the window and views, fills the input with that
 * text and shows the dialog straight away. Every edit is copied into a preview text view. The
 * commit button passes the current input to the registered listener and then closes the dialog.
 * The click handler reads the listener field only when tapped, so a listener set right after
 * construction still takes effect.
 */
package com.brarefen.basics.widget.view.sticker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.gycy.dorobqb.R;

public class EditTextDialog extends Dialog {
    private EditText editText;
    /**
     * Initial text for the input; it must be non-null when the two-argument constructor runs,
     * because initViews reads its length.
     */
    private String text;
    private OnCommitListener listener;

    /**
     * Only applies the theme: no views are built and nothing is shown, so editText stays null on
     * this path.
     */
    public EditTextDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @SuppressLint("PrivateResource")
    public EditTextDialog(Context context, String text) {
        this(context, com.kwad.sdk.R.style.Base_Theme_AppCompat_Dialog);
        this.text = text;
        initWindow();
    }

    private void initWindow() {
        //去除dialog边框
        Window window = getWindow();
        // This request has to come before setContentView in initViews, because Android refuses
        // window features once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //宽屏，高屏
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Both dimensions fill the parent, so the transparent dialog covers the whole screen.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // Views are built and the dialog is shown from within the constructor, so the caller gets
        // back a dialog that is already visible.
        initViews();
        show();
    }

    private void initViews() {
        setContentView(R.layout.dialog_edit_text);
        final TextView textView = findViewById(R.id.tvText);
        editText = findViewById(R.id.etText);
        TextView commitView = findViewById(R.id.tvCommit);
        focusInput(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors every change in the input into the preview text view.
                String text = s.toString();
                textView.setText(text);
            }
        });
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap neither commits nor dismisses the dialog.
                if (listener != null) {
                    listener.onCommit(editText.getText().toString());
                    dismiss();
                }
            }
        });
        // Setting the text fires the watcher above, so the preview shows the initial text at once.
        editText.setText(text);
        // Puts the cursor after the last character; this is where text must not be null.
        editText.setSelection(text.length());
    }

    public void setOnCommitListener(OnCommitListener listener) {
        this.listener = listener;
    }

    public interface OnCommitListener {
        void onCommit(String text);
    }

    /**
     * Makes the field focusable even in touch mode, focuses it and asks the window to keep the
     * soft keyboard visible, so typing can start without a tap.
     */
    public void focusInput(EditText et) {
        //请求获得焦点
        et.setFocusable(true);
        //设置触摸模式中能够获得焦点
        et.setFocusableInTouchMode(true);
        //设置触摸聚焦
        et.requestFocus();
        //始终显示软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
