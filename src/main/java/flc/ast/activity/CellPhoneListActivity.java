/*
 * Pages through the resources of one tag url into a grid. The refresh layout's listener owns
 * mPage: refresh sets it to 1 and load-more increments it, then getListData asks for that page of
 * 20. Page 1 replaces the adapter's list and later pages are appended to it. Subclasses change
 * only the adapter, the column count and which detail screen a tap opens, through the three
 * protected hooks.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.adapter.CellPhoneListAdapter;
import flc.ast.databinding.ActivityListBinding;

import gzjm.nybz.kids.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.a;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;

/**
 * Lists the resources at the url it is started with, 20 a page, as the home pages do: refresh
 * reloads page 1, load-more appends the next page. A tap opens the phone detail.
 */
public class CellPhoneListActivity extends BaseNoModelActivity<ActivityListBinding> {

    private BaseQuickAdapter<StkResBean, ?> mAdapter;
    /**
     * The 1-based page of the latest request; a failed load-more steps it back so the same page is
     * asked for again.
     */
    private int mPage;
    private String mUrl;

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, CellPhoneListActivity.class).putExtra("url", url));
    }

    protected BaseQuickAdapter<StkResBean, ?> createAdapter() {
        return new CellPhoneListAdapter();
    }

    protected int getSpanCount() {
        return 2;
    }

    protected void openDetail(String url) {
        CellPhoneDetailActivity.start(this, url);
    }

    /**
     * refresh only tells the reply which indicator to close; whether the list is replaced or
     * appended is decided by mPage, not by this flag.
     */
    private void getListData(boolean refresh) {
        StkResApi.getTagResourceList(this, mUrl, StkResApi.createParamMap(mPage, 20), new a<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> list) {
                // A failed or empty reply leaves the adapter untouched, so a failed refresh keeps
                // the rows already shown.
                if (success && !CollectionUtils.isEmpty(list)) {
                    if (mPage == 1) {
                        mAdapter.setList(list);
                    } else {
                        mAdapter.addData(list);
                    }
                }
                // && binds tighter than ||, so load-more stays open after a failure or after a
                // full page of 20, while a successful page shorter than 20, even an empty one,
                // ends paging. Example: 25 resources come back as 20 and then 5, and the second
                // reply closes with no more data.
                if (refresh) {
                    mDataBinding.refreshLayout.finishRefresh(success);
                } else if (!success || list != null && list.size() >= 20) {
                    // a failed page is asked for again on the next load-more
                    if (!success) mPage--;
                    mDataBinding.refreshLayout.finishLoadMore(success);
                } else {
                    mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        mUrl = getIntent().getStringExtra("url");
        mDataBinding.ivBack.setOnClickListener(this);
        // Subclasses choose the column count and adapter here: 2 columns by default, 1 for
        // computer wallpapers and 4 for icons.
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(this, getSpanCount()));
        mAdapter = createAdapter();
        mDataBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                getListData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                getListData(false);
            }
        });
        // autoRefresh fires onRefresh, so the first page loads by the same path as a manual pull.
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void onClickCallback(View view) {
        finish();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps within the fast-click interval are dropped, so a double tap opens only one detail
        // screen.
        if (FastClickUtil.isFastClick()) return;
        openDetail(mAdapter.getItem(position).getUrl());
    }
}
