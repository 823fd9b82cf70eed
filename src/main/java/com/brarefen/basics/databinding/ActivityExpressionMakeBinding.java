/*
 * Looks up the maker screen's views once from its root: the sticker editor, the text entry row, a
 * list and three tab labels. setFuncationIndex marks exactly one label selected for index 0, 1 or
 * 2, and none for any other value. setOnClickListener gives one listener to the three labels and
 * the add-text button.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.widget.view.sticker.ImageEditorView;
import com.gycy.dorobqb.R;

/**
 * Binding of layout activity_expression_make: funcationIndex marks the chosen one of the three
 * tabs.
 */
public class ActivityExpressionMakeBinding implements ViewBinding {
    private final View root;
    public final LayoutTitleBinding includeTitle;
    public final ImageEditorView imageEditor;
    public final LinearLayout layoutTextImport;
    public final EditText editText;
    public final Button btnAddText;
    public final RecyclerView recyclerview;
    public final TextView tvOne;
    public final TextView tvTwo;
    public final TextView tvThree;

    private ActivityExpressionMakeBinding(View root) {
        this.root = root;
        includeTitle = LayoutTitleBinding.bind(root.findViewById(R.id.include_title));
        imageEditor = root.findViewById(R.id.image_editor);
        layoutTextImport = root.findViewById(R.id.layout_text_import);
        editText = root.findViewById(R.id.edit_text);
        btnAddText = root.findViewById(R.id.btn_add_text);
        recyclerview = root.findViewById(R.id.recyclerview);
        tvOne = root.findViewById(R.id.tv_one);
        tvTwo = root.findViewById(R.id.tv_two);
        tvThree = root.findViewById(R.id.tv_three);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityExpressionMakeBinding bind(View view) {
        return new ActivityExpressionMakeBinding(view);
    }

    public void setFuncationIndex(int index) {
        // For example, index 1 selects tvTwo and clears tvOne and tvThree, while -1 clears all
        // three.
        tvOne.setSelected(index == 0);
        tvTwo.setSelected(index == 1);
        tvThree.setSelected(index == 2);
    }

    /**
     * The title bar's back view and the editor get no listener here; the shared listener has to
     * tell these four views apart by id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        tvOne.setOnClickListener(listener);
        tvTwo.setOnClickListener(listener);
        tvThree.setOnClickListener(listener);
        btnAddText.setOnClickListener(listener);
    }
}
