/*
 * Builds a screen of three lists filled from a remote resource API: an icon strip with a header
 * image, a horizontal phone list and a vertical computer list. initData loads the icon resources,
 * then fetches a child-tag list whose first two entries supply the hash IDs for loading the phone
 * and computer lists. The same stored hash IDs later build the URLs that the "more" buttons pass
 * to the list screens. Every callback writes into adapters that initView creates, so initView must
 * have run before a result arrives.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.CellPhoneDetailActivity;
import flc.ast.activity.CellPhoneListActivity;
import flc.ast.activity.ComputerDetailActivity;
import flc.ast.activity.ComputerListActivity;
import flc.ast.activity.IconDetailActivity;
import flc.ast.activity.IconListActivity;
import flc.ast.adapter.CartoonComputerAdapter;
import flc.ast.adapter.CartoonPhoneAdapter;
import flc.ast.adapter.IconAdapter;
import flc.ast.databinding.FragmentCartoonBinding;

import gzjm.nybz.kids.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.a;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class CartoonFragment extends BaseNoModelFragment<FragmentCartoonBinding> {

    private CartoonComputerAdapter mCartoonComputerAdapter;
    private CartoonPhoneAdapter mCartoonPhoneAdapter;
    private IconAdapter mIconAdapter;
    /**
     * Hash IDs of the first and second child tags. Both stay unset until getClassifyData gets a
     * successful, non-empty result, so until then onClickCallback shows the no-data toast instead
     * of opening a list screen.
     */
    private String mCellPhoneHashId;
    private String mComputerHashId;

    private void getClassifyData() {
        // Uses the same createParamMap(1, 20) arguments as every other request in this screen.
        StkResApi.getChildTagList(this, "http://resapi.example/api/tag/getChildTagList/jdaiFrmMjG8", StkResApi.createParamMap(1, 20), new a<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> resBeanList) {
                if (success) {
                    if (!CollectionUtils.isEmpty(resBeanList)) {
                        // Which list gets which tag depends only on the order the server returns:
                        // index 0 becomes the phone category and index 1 the computer category.
                        mCellPhoneHashId = resBeanList.get(0).getHashid();
                        mComputerHashId = resBeanList.get(1).getHashid();
                        // The two requests run independently and fill separate adapters, so the
                        // order in which they finish does not matter.
                        getPhotoData(mCellPhoneHashId);
                        getComputerData(mComputerHashId);
                    }
                } else {
                    // On failure the server message is shown and both hash IDs keep their previous
                    // values.
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getComputerData(String hashId) {
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/" + hashId, StkResApi.createParamMap(1, 20), new a<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> resBeanList) {
                if (success) {
                    if (!CollectionUtils.isEmpty(resBeanList)) {
                        // The list is only replaced when a successful result has items; an empty
                        // success leaves whatever the adapter already shows.
                        mCartoonComputerAdapter.setList(resBeanList);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getIconChoiceData() {
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/QHX1PYczLk6", StkResApi.createParamMap(1, 20), new a<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> resBeanList) {
                if (success) {
                    if (!CollectionUtils.isEmpty(resBeanList)) {
                        // The header shows the thumbnail of the last resource in the page: with 20
                        // items that is index 19, and with a single item it is the same item as
                        // the first cell.
                        Glide.with(getContext()).load(resBeanList.get(resBeanList.size() - 1).getThumbUrl()).into(mDataBinding.ivHeader);
                        mIconAdapter.setList(resBeanList);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getPhotoData(String hashId) {
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/" + hashId, StkResApi.createParamMap(1, 20), new a<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> resBeanList) {
                if (success) {
                    if (!CollectionUtils.isEmpty(resBeanList)) {
                        mCartoonPhoneAdapter.setList(resBeanList);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivMore1) {
            if (!TextUtils.isEmpty(mCellPhoneHashId)) {
                // The list URL is the tag resource path with the stored hash ID appended, the same
                // form getPhotoData uses for the first page.
                CellPhoneListActivity.start(mContext, "http://resapi.example/api/tag/getTagResourceList/" + mCellPhoneHashId);
            } else {
                ToastUtils.showShort(R.string.no_data_query_tips);
            }
        } else if (id == R.id.ivMore2) {
            if (!TextUtils.isEmpty(mComputerHashId)) {
                ComputerListActivity.start(mContext, "http://resapi.example/api/tag/getTagResourceList/" + mComputerHashId);
            } else {
                ToastUtils.showShort(R.string.no_data_query_tips);
            }
        } else if (id == R.id.llIconMore) {
            // The icon list uses a fixed tag path, the same one getIconChoiceData loads, so it
            // needs no stored ID and has no empty check; it also passes a title string.
            IconListActivity.start(mContext, "http://resapi.example/api/tag/getTagResourceList/QHX1PYczLk6", getString(R.string.choice_icon_title));
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps that FastClickUtil.isFastClick flags are dropped, so a quick double tap does not
        // open two detail screens.
        if (FastClickUtil.isFastClick()) return;
        // The instanceof checks find which of the three adapters sent the tap; the item is then
        // read from the matching field, which holds that same adapter instance.
        if (adapter instanceof CartoonPhoneAdapter) {
            CellPhoneDetailActivity.start(mContext, mCartoonPhoneAdapter.getItem(position).getUrl());
        } else if (adapter instanceof CartoonComputerAdapter) {
            ComputerDetailActivity.start(mContext, mCartoonComputerAdapter.getItem(position).getUrl());
        } else if (adapter instanceof IconAdapter) {
            IconDetailActivity.start(mContext, mIconAdapter.getItem(position).getUrl());
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.flStat);
        // Top padding equal to the status bar height keeps the header row below the status bar.
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        // Each list gets its layout manager, its adapter and this fragment as item click listener;
        // the icon and phone lists scroll horizontally, the computer list uses the default
        // vertical layout.
        mDataBinding.rvIcon.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mIconAdapter = new IconAdapter();
        mDataBinding.rvIcon.setAdapter(mIconAdapter);
        mIconAdapter.setOnItemClickListener(this);
        mDataBinding.rvPhone.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mCartoonPhoneAdapter = new CartoonPhoneAdapter();
        mDataBinding.rvPhone.setAdapter(mCartoonPhoneAdapter);
        mCartoonPhoneAdapter.setOnItemClickListener(this);
        mDataBinding.rvComputer.setLayoutManager(new LinearLayoutManager(mContext));
        mCartoonComputerAdapter = new CartoonComputerAdapter();
        mDataBinding.rvComputer.setAdapter(mCartoonComputerAdapter);
        mCartoonComputerAdapter.setOnItemClickListener(this);
        mDataBinding.ivMore1.setOnClickListener(this);
        mDataBinding.ivMore2.setOnClickListener(this);
        mDataBinding.llIconMore.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button does not touch the activity directly; it sends a broadcast with
                // a "close" extra of true and leaves the handling to whatever receiver registers
                // that action.
                Intent intent = new Intent("broadcast.back.personal.center.mine.xxd");
                intent.putExtra("close", true);
                getActivity().sendBroadcast(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The icon request and the tag request are independent; only the phone and computer lists
        // wait for the tag result.
        getIconChoiceData();
        getClassifyData();
    }

    @Override
    public int onCreate() {
        // Returns the layout resource the base class inflates, rather than creating anything
        // itself.
        return R.layout.fragment_cartoon;
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
