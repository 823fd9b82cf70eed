package com.brarefen.common.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gycy.dorobqb.R;

import java.lang.reflect.ParameterizedType;

/**
 * Activity whose layout is bound to its binding B by setDataBindingLayout, called after
 * super.onCreate; clicks handed to it go to onClickCallback.
 */
public abstract class BaseActivity<B, P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    protected B binding;
    protected Context mContext;
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Sets the layout, makes its binding, then runs initView and bindEvent.
     */
    protected void setDataBindingLayout(int layoutId) {
        setContentView(layoutId);
        // The first child of android.R.id.content is the root of the layout just set.
        binding = bind(getClass(), ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initView();
        bindEvent();
    }

    /**
     * Binds root with the static bind(View) of the binding class that owner names as its first
     * type argument.
     */
    @SuppressWarnings("unchecked")
    static <B> B bind(Class<?> owner, View root) {
        // getClass() must extend this class directly with B given as a class, or one of the casts
        // fails.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) owner.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // bind is static, so there is no receiver.
            return (B) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            // A missing bind method, or one that throws, comes out unchecked.
            throw new IllegalStateException(e);
        }
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            // Made on the first call; later calls show the same dialog again.
            mLoadingDialog = ProgressDialog.show(this, null, getString(R.string.loading));
        } else {
            mLoadingDialog.show();
        }
    }

    /**
     * May be called from a worker thread: Dialog.dismiss posts itself to the main thread.
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
