/*
 * Shows a two-column grid of resources for one tag, fetched twenty at a time through
 * pull-to-refresh and load-more. getInstance keeps one static instance and stores the tag id in
 * its arguments under "path". initView copies that id into mHashId and attaches a ComputeAdapter,
 * and initData sets up the refresh layout and calls autoRefresh to start the first fetch.
 * onRefresh and onLoadMore set mPage before getComputerData, so mPage is the page whose result
 * arrives. A tapped item opens ComputerDetailActivity with its url.
 */
package flc.ast.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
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

import flc.ast.activity.ComputerDetailActivity;
import flc.ast.adapter.ComputeAdapter;
import flc.ast.databinding.FragmentComputerBinding;

import gzjm.nybz.kids.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.a;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;

public class ComputerFragment extends BaseNoModelFragment<FragmentComputerBinding> {

    private ComputeAdapter mComputeAdapter;
    /**
     * Page being requested, starting at 1. It is raised by load-more and lowered again when that
     * load fails.
     */
    private int mPage;
    /**
     * Tag id read from the "path" argument and appended to the request address.
     */
    private String mHashId;
    private static ComputerFragment sComputerFragment;

    /**
     * Fetches page mPage of the tag. The refresh flag decides whether the header or the footer is
     * closed once the result arrives.
     */
    private void getComputerData(boolean refresh) {
        String url = "http://resapi.example/api/tag/getTagResourceList/" + mHashId;
        // Each request asks for 20 items, the same size used below to judge whether further pages
        // exist.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(mPage, 20), new a<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> list) {
                // Nothing changes on failure or an empty list. Page 1 replaces the grid and any
                // later page is appended, so after a pull-down only the first 20 items remain.
                if (success && !CollectionUtils.isEmpty(list)) {
                    if (mPage == 1) {
                        mComputeAdapter.setList(list);
                    } else {
                        mComputeAdapter.addData(list);
                    }
                }
                // For a pull-down only the header is finished, showing failure when success is
                // false.
                if (refresh) {
                    mDataBinding.refreshLayout.finishRefresh(success);
                } else {
                    // a failed page is asked for again on the next load-more
                    if (!success) mPage--;
                    // a full or failed page means more items may follow
                    if (!success || list != null && list.size() >= 20) {
                        mDataBinding.refreshLayout.finishLoadMore(success);
                    } else {
                        // Reached on success with fewer than 20 items, or with a null or empty
                        // list. For example, page 4 returning 5 items ends load-more for good
                        // until the next refresh.
                        mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    /**
     * The path is stored only when the first instance is made. Later calls, until that instance
     * is destroyed, return it and ignore their argument.
     */
    public static ComputerFragment getInstance(String path) {
        // The check is repeated inside the class lock so that concurrent callers end up sharing
        // one instance.
        if (sComputerFragment == null) {
            synchronized (ComputerFragment.class) {
                if (sComputerFragment == null) {
                    sComputerFragment = new ComputerFragment();
                    Bundle bundle = new Bundle();
                    // Saved in the arguments Bundle, from which initView reads it.
                    bundle.putString("path", path);
                    sComputerFragment.setArguments(bundle);
                }
            }
        }
        return sComputerFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the next screen makes a new instance with its own tag
        sComputerFragment = null;
    }

    @Override
    public int onCreate() {
        // Layout id whose binding provides rvList and refreshLayout.
        return R.layout.fragment_computer;
    }

    @Override
    public void initView() {
        // Reset so that a rebuilt view begins at the first page.
        mPage = 1;
        mHashId = getArguments().getString("path");
        // With no tag id the grid is left without a layout manager or adapter.
        if (TextUtils.isEmpty(mHashId)) {
            return;
        }
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mComputeAdapter = new ComputeAdapter();
        mDataBinding.rvList.setAdapter(mComputeAdapter);
        // The fragment itself receives item clicks.
        mComputeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Classic header and footer used to show refresh and load-more progress.
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Any refresh restarts at page 1, so its result replaces the list.
                mPage = 1;
                getComputerData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request and undone in getComputerData on failure.
                mPage++;
                getComputerData(false);
            }
        });
        // Fires onRefresh, which loads page 1 for the first time.
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps that FastClickUtil judges too quick after the previous one are ignored.
        if (FastClickUtil.isFastClick()) return;
        if (adapter instanceof ComputeAdapter) {
            // Opens the detail screen for the url of the item at this position.
            ComputerDetailActivity.start(mContext, mComputeAdapter.getItem(position).getUrl());
        }
    }
}
