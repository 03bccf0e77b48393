/*
 * Shows a three-column grid of icon resources for one tag, fetched twenty at a time by
 * pull-to-refresh and load-more. getInstance keeps one static instance and puts the tag id in its
 * arguments under "path". initView reads it into mHashId and attaches a HotAdapter, then initData
 * configures the refresh layout and calls autoRefresh for the first fetch. Both listeners set
 * mPage before getHotIconData, which fills or extends the grid. Tapping an icon opens
 * IconDetailActivity with its url.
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

import flc.ast.activity.IconDetailActivity;
import flc.ast.adapter.HotAdapter;
import flc.ast.databinding.FragmentHot2Binding;

import gzjm.nybz.kids.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.a;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;

public class HotFragment extends BaseNoModelFragment<FragmentHot2Binding> {

    private HotAdapter mHotAdapter;
    /**
     * Page being requested, beginning at 1. It is advanced on load-more and stepped back when that
     * load fails.
     */
    private int mPage;
    /**
     * Tag id from the "path" argument, placed at the end of the request address.
     */
    private String mHashId;
    private static HotFragment sHotFragment;

    /**
     * Loads page mPage for the tag. The refresh flag chooses whether the header or the footer is
     * closed afterwards.
     */
    private void getHotIconData(boolean refresh) {
        String url = "http://resapi.example/api/tag/getTagResourceList/" + mHashId;
        // Pages hold 20 items, which is also the threshold below for deciding whether more remain.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(mPage, 20), new a<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> list) {
                // Failures and empty lists leave the grid unchanged. Page 1 replaces every item
                // and other pages are appended, so pages 1 and 2 of 20 each give 40 icons.
                if (success && !CollectionUtils.isEmpty(list)) {
                    if (mPage == 1) {
                        mHotAdapter.setList(list);
                    } else {
                        mHotAdapter.addData(list);
                    }
                }
                // On a pull-down only the header is closed, marked failed when success is false.
                if (refresh) {
                    mDataBinding.refreshLayout.finishRefresh(success);
                } else {
                    // a failed page is asked for again on the next load-more
                    if (!success) mPage--;
                    // a full or failed page means more items may follow
                    if (!success || list != null && list.size() >= 20) {
                        mDataBinding.refreshLayout.finishLoadMore(success);
                    } else {
                        // Reached after a successful page with fewer than 20 items, or a null or
                        // empty list. For example, page 2 returning 12 icons stops further
                        // load-more.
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
    public static HotFragment getInstance(String path) {
        // The check is repeated under the class lock so simultaneous callers build only one
        // instance.
        if (sHotFragment == null) {
            synchronized (HotFragment.class) {
                if (sHotFragment == null) {
                    sHotFragment = new HotFragment();
                    Bundle bundle = new Bundle();
                    // Stored in the arguments Bundle, which initView reads back.
                    bundle.putString("path", path);
                    sHotFragment.setArguments(bundle);
                }
            }
        }
        return sHotFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the next screen makes a new instance with its own tag
        sHotFragment = null;
    }

    @Override
    public int onCreate() {
        // Layout id whose binding holds rvList and refreshLayout.
        return R.layout.fragment_hot2;
    }

    @Override
    public void initView() {
        // Reset so a recreated view starts from page 1.
        mPage = 1;
        mHashId = getArguments().getString("path");
        // Without a tag id the grid stays unconfigured.
        if (TextUtils.isEmpty(mHashId)) {
            return;
        }
        // Three icons per row.
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mHotAdapter = new HotAdapter();
        mDataBinding.rvList.setAdapter(mHotAdapter);
        mHotAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh begins again at page 1 and replaces the list.
                mPage = 1;
                getHotIconData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; getHotIconData lowers it again if the request fails.
                mPage++;
                getHotIconData(false);
            }
        });
        // Calls onRefresh, which fetches the first page.
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Skips taps that FastClickUtil reports as too rapid.
        if (FastClickUtil.isFastClick()) return;
        if (adapter instanceof HotAdapter) {
            // Hands the url of the tapped icon to the detail screen.
            IconDetailActivity.start(mContext, mHotAdapter.getItem(position).getUrl());
        }
    }
}
