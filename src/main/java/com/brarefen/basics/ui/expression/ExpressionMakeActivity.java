/*
 * Runs an expression maker in which the user builds an image in imageEditor from a frame
 * background, one picture sticker and any number of coloured text stickers, then saves it. One
 * horizontal recyclerview is shared by three tabs; each tab reloads the adapter with its own items
 * and sets funcationIndex for the layout. onItemClick tells the item kinds apart by item type or
 * category and applies each to the editor. textColorSelected carries the chosen colour from the
 * colour tab to the add-text button. The title bar's "生成" action asks for storage permission and
 * passes the CoreManager check, then renders the editor view to a JPEG in the album.
 */
package com.brarefen.basics.ui.expression;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gycy.dorobqb.R;
import com.brarefen.basecore.CoreManager;
import com.brarefen.basics.adapter.SimpleRecycleItemModel;
import com.brarefen.basics.adapter.RecyclerModelAdapter;
import com.brarefen.basics.base.adapter.BaseRecyclerAdapter;
import com.brarefen.basics.common.ExpressionItemProvider;
import com.brarefen.basics.databinding.ActivityExpressionMakeBinding;
import com.brarefen.basics.utils.BitmapUtil;
import com.brarefen.basics.utils.VTBStringUtils;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.XXPermissionManager;

public class ExpressionMakeActivity extends BaseActivity<ActivityExpressionMakeBinding, BasePresenter> implements BaseRecyclerAdapter.OnItemClickListener<SimpleRecycleItemModel> {


    private RecyclerModelAdapter<SimpleRecycleItemModel> modelRecyclerModelAdapter;

    /**
     * -1 until a frame item is tapped; afterwards holds that frame item's resource id.
     */
    private int mHuaKuangRes = -1;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // onClickCallback has cases for the ids of these title-bar views, tv_title_right and
        // iv_left_back.
        binding.includeTitle.tvTitleRight.setOnClickListener(this);
        binding.includeTitle.ivLeftBack.setOnClickListener(this);
        binding.includeTitle.tvTitle.setText("表情制作");
        binding.includeTitle.tvTitleRight.setText("生成");

    }

    /**
     * The currently selected text colour item, null until the text tab is opened. That tab sets it
     * in the same step that makes layoutTextImport visible.
     */
    private SimpleRecycleItemModel textColorSelected;

    @Override
    public void initView() {
        binding.setFuncationIndex(0);
        binding.layoutTextImport.setVisibility(View.INVISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets 16dp on its outer left and the last 16dp on its outer right,
                // and every inner edge gets 8dp. Two neighbours therefore sit 8+8 = 16dp apart,
                // matching the end margins. With a single item, position 0 takes the first branch,
                // so its right edge gets only 8dp.
                int left = (int) ConvertUtils.dp2px(16);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = left;
                    outRect.right = left / 2;
                } else if (parent.getChildAdapterPosition(view) == modelRecyclerModelAdapter.getItemCount() - 1) {
                    outRect.left = left / 2;
                    outRect.right = left;
                } else {
                    outRect.left = left / 2;
                    outRect.right = left / 2;
                }

            }
        });
        modelRecyclerModelAdapter = new RecyclerModelAdapter<>(mContext);
        binding.recyclerview.setAdapter(modelRecyclerModelAdapter);
        modelRecyclerModelAdapter.setOnItemClickListener(this);
        // The editor opens on the frame tab, matching funcationIndex 0 set above.
        modelRecyclerModelAdapter.addAllAndClear(ExpressionItemProvider.getFrameItems());
        CoreManager.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                binding.setFuncationIndex(0);
                // Each tab switch clears the editor's sticker selection before the strip content
                // is replaced.
                binding.imageEditor.clearSelection();
                binding.layoutTextImport.setVisibility(View.INVISIBLE);
                binding.recyclerview.setVisibility(View.VISIBLE);
                modelRecyclerModelAdapter.addAllAndClear(ExpressionItemProvider.getFrameItems());
                break;
            case R.id.tv_two:
                binding.setFuncationIndex(1);
                binding.imageEditor.clearSelection();
                binding.layoutTextImport.setVisibility(View.INVISIBLE);
                binding.recyclerview.setVisibility(View.VISIBLE);
                // 3333 is the category onItemClick checks to recognise these items as picture
                // stickers.
                modelRecyclerModelAdapter.addAllAndClear(ExpressionItemProvider.getImageItems(3333));
                break;
            case R.id.tv_three:
                binding.setFuncationIndex(2);
                binding.imageEditor.clearSelection();
                binding.layoutTextImport.setVisibility(View.VISIBLE);
                binding.recyclerview.setVisibility(View.VISIBLE);
                modelRecyclerModelAdapter.addAllAndClear(ExpressionItemProvider.getTextColorItems());
                //初始状态默认选中第一项
                modelRecyclerModelAdapter.getItem(0).selected.set(true);
                textColorSelected = modelRecyclerModelAdapter.getItem(0);
                break;
            case R.id.btn_add_text:
                //添加文字
                CharSequence text = binding.editText.getText();
                // Empty input shows a toast and returns without adding a sticker.
                if (ObjectUtils.isEmpty(text)) {
                    ToastUtils.showShort("添加文字不能为空");
                    return;
                }
                binding.imageEditor.clearSelection();
                // The text is drawn in the colour of textColorSelected, so it depends on the
                // colour tab having been opened first.
                binding.imageEditor.addTextSticker(text.toString(), textColorSelected.getColor());


                break;
            case R.id.tv_title_right:
                //生成
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        if (allGranted) {
                            CoreManager.getInstance().checkAndRun(ExpressionMakeActivity.this, new CoreManager.OnCheckCallback() {
                                @Override
                                public void onPass() {
                                    // The selection is cleared before capture so the saved bitmap
                                    // shows the editor without an active sticker selection.
                                    binding.imageEditor.clearSelection();
                                    // The editor view is drawn into a bitmap and stored as JPEG,
                                    // whereas the detail screen saves downloads as PNG.
                                    BitmapUtil.save2Album(BitmapUtil.loadBitmapFromView(binding.imageEditor), Bitmap.CompressFormat.JPEG);
                                    ToastUtils.showShort("作品已保存到相册");
                                }
                            });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


                break;
            case R.id.iv_left_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_expression_make);
    }

    @Override
    public void onItemClick(View view, int position, SimpleRecycleItemModel viewModel) {
        // Frame items carry item type 2222: the frame's resource id is kept and its background
        // resource is applied to the editor.
        if (viewModel.getItemType() == 2222) {
            mHuaKuangRes = viewModel.getResId();
            binding.imageEditor.setBackgroundResource(viewModel.getBackgroundResId());
        } else if (viewModel.getCategory() == 3333) {
            binding.imageEditor.clearImages();
            binding.imageEditor.addImageSticker(ImageUtils.getBitmap(viewModel.getResId()));
        } else if (viewModel.getItemType() == 4444) {
            // Moving the selected flag from the old item to the tapped one keeps exactly one
            // colour marked. textColorSelected is non-null here because colour items only appear
            // after the text tab has set it.
            textColorSelected.selected.set(false);
            viewModel.selected.set(true);
            textColorSelected = viewModel;
        }
    }
}
