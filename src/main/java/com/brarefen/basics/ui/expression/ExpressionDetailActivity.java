/*
 * Shows one expression image large, with a horizontal strip of every expression from the list that
 * opened it, and lets the user save the shown image to the album. goExpressionDetailActivity packs
 * the list and the chosen index into the Intent, and initView reads them back to bind the first
 * URL and title and to fill the strip. A tap on a strip item only replaces the bound URL. The
 * download button asks for storage permission, downloads whatever URL is bound at that moment
 * through Glide, and saves it as a PNG.
 */
package com.brarefen.basics.ui.expression;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.gycy.dorobqb.R;
import com.brarefen.basics.adapter.RecyclerModelAdapter;
import com.brarefen.basics.base.adapter.BaseRecyclerAdapter;
import com.brarefen.basics.bean.ExpressionBean;
import com.brarefen.basics.databinding.ActivityExpressionDetailBinding;
import com.brarefen.basics.utils.BitmapUtil;
import com.brarefen.basics.utils.VTBStringUtils;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.XXPermissionManager;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class ExpressionDetailActivity extends BaseActivity<ActivityExpressionDetailBinding, BasePresenter> implements BaseRecyclerAdapter.OnItemClickListener<ExpressionBean> {

    private static String INTENT_DATA = "INTENT_DATA";
    private static String INTENT_INDEX = "INTENT_INDEX";

    /**
     * The list is cast to Serializable to fit the Intent extra, so callers must pass a
     * Serializable list implementation such as ArrayList or the cast throws ClassCastException;
     * index is the position of the item to show first.
     */
    public static void goExpressionDetailActivity(Context context, List<ExpressionBean> expressionBeans, int index) {
        Intent intent = new Intent(context, ExpressionDetailActivity.class);
        intent.putExtra(INTENT_DATA, (Serializable) expressionBeans);
        intent.putExtra(INTENT_INDEX, index);
        context.startActivity(intent);
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // If the activity is started without these extras, the list is null and the index falls
        // back to 0, so the get calls below fail. An index outside the list throws.
        List<ExpressionBean> expressionBeans = (List<ExpressionBean>) getIntent().getSerializableExtra(INTENT_DATA);
        int index = getIntent().getIntExtra(INTENT_INDEX, 0);
        binding.setUrl(expressionBeans.get(index).getUrl());
        binding.setTitle(expressionBeans.get(index).getClasses());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        RecyclerModelAdapter<ExpressionBean> adapter = new RecyclerModelAdapter<>(mContext);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerview.setAdapter(adapter);
        // Every item is tagged with view type 333 before the adapter gets it, so all of them
        // render in the same strip layout.
        for (int i = 0; i < expressionBeans.size(); i++) {
            // view type the adapter uses for these items
            expressionBeans.get(i).setViewType(333);
        }
        adapter.addAllAndClear(expressionBeans);

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.btn_down:
                // Only a grant of both storage permissions starts the download; if either is
                // refused the callback does nothing.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        if (allGranted) {
                            showLoadingDialog();
                            // binding.getUrl() is read when the button is pressed, so the saved
                            // file is whichever image the last strip tap selected, not necessarily
                            // the one at the launch index.
                            Glide.with(mContext)
                                    .downloadOnly()
                                    .load(binding.getUrl())
                                    .listener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            // A failed download only closes the loading dialog
                                            // with no message; returning false leaves Glide's own
                                            // failure handling in place.
                                            hideLoadingDialog();
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                            // The downloaded file is decoded into a bitmap and
                                            // written to the album as PNG before the toast and
                                            // dialog dismissal.
                                            BitmapUtil.save2Album(ImageUtils.getBitmap(resource), Bitmap.CompressFormat.PNG);
                                            ToastUtils.showLong("壁纸已保存到相册");
                                            hideLoadingDialog();
                                            return false;
                                        }
                                    }).submit();

                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_expression_detail);
    }

    @Override
    public void onItemClick(View view, int position, ExpressionBean viewModel) {
        // Only the image changes here; the title keeps the category of the item the activity was
        // launched with.
        binding.setUrl(viewModel.getUrl());
    }
}
