/*
 * Builds one tab of the expression catalogue: a three-column grid filled from a bundled JSON
 * asset, keeping only the entries whose category matches the string given to newInstance. onCreate
 * copies that string from the arguments into mClasses. initView then creates the adapter before
 * initData fills it, because initData writes into that adapter. A tapped cell passes the
 * CoreManager check and then opens ExpressionDetailActivity with the whole filtered list and the
 * tapped position.
 */
package com.brarefen.basics.ui.expression;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.gycy.dorobqb.R;
import com.brarefen.basecore.CoreManager;
import com.brarefen.basics.adapter.RecyclerModelAdapter;
import com.brarefen.basics.base.adapter.BaseRecyclerAdapter;
import com.brarefen.basics.bean.ExpressionBean;
import com.brarefen.basics.databinding.FragmentExpressionListBinding;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ExpressionListFragment extends BaseFragment<FragmentExpressionListBinding, BasePresenter> implements BaseRecyclerAdapter.OnItemClickListener<ExpressionBean> {

    private String mClasses;
    private final static String KEY_ARGS_CLASSES = "KEY_ARGS_CLASSES";
    private RecyclerModelAdapter<ExpressionBean> mExpressionBeanRecyclerModelAdapter;

    /**
     * Each array element is expected to be an object with "classes" and "url" strings; optString
     * yields an empty string when a key is absent.
     */
    private void initData() throws JSONException {
        String json = ResourceUtils.readAssets2String("biaoqing_bao_data.json");
        JSONArray myJsonArray = new JSONArray(json);
        List<ExpressionBean> expressionBeans = new ArrayList<>();
        for (int i = 0; i < myJsonArray.length(); i++) {
            final String classes = myJsonArray.optJSONObject(i).optString("classes");
            // The entry's category must be a case-insensitive substring of mClasses, not the
            // reverse. For example, mClasses "Cat,Dog" keeps an entry with classes "dog". An entry
            // with no "classes" key gives "", which every tab keeps. mClasses is null if the
            // fragment was made without arguments, and this line then throws.
            if (mClasses.toUpperCase().contains(classes.toUpperCase())) {
                ExpressionBean bean = new ExpressionBean();
                bean.setClasses(classes);
                bean.setUrl(myJsonArray.optJSONObject(i).optString("url"));
                expressionBeans.add(bean);
            }
        }
        // Replaces whatever the adapter held, so calling initData again does not duplicate cells.
        mExpressionBeanRecyclerModelAdapter.addAllAndClear(expressionBeans);
    }

    public static ExpressionListFragment newInstance(String mClasses) {
        ExpressionListFragment fragment = new ExpressionListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ARGS_CLASSES, mClasses);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_expression_list;

    }

    @Override
    public void initView() {
        binding.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        mExpressionBeanRecyclerModelAdapter = new RecyclerModelAdapter<>(mContext);
        mExpressionBeanRecyclerModelAdapter.setOnItemClickListener(this);
        binding.recyclerview.setAdapter(mExpressionBeanRecyclerModelAdapter);
        try {
            initData();
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the grid stays empty.
            e.printStackTrace();
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mClasses = getArguments().getString(KEY_ARGS_CLASSES);
        }
    }

    @Override
    public void onItemClick(View view, int position, ExpressionBean viewModel) {
        CoreManager.getInstance().checkAndRun(getActivity(), new CoreManager.OnCheckCallback() {
            @Override
            public void onPass() {
                // The adapter's own list is passed, so position indexes the same filtered order
                // the user saw.
                ExpressionDetailActivity.goExpressionDetailActivity(mContext, mExpressionBeanRecyclerModelAdapter.getAllDatas(), position);

            }
        });
    }

}
