/*
 * Builds a screen with a grid of chosen resources, a row of category tabs and one wallpaper list
 * that switches between a three-column phone grid and a single-column computer list. initData
 * loads the choice grid and the child tags; the tag result fills the tab row and loads the first
 * tag's resources as phone wallpapers. Tapping tab 0 reloads phone wallpapers for that tag and any
 * other tab loads computer wallpapers, each time swapping rvWallpaper's layout manager and
 * adapter. Item taps open a phone or computer detail screen with the item's URL.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.CellPhoneDetailActivity;
import flc.ast.activity.ComputerDetailActivity;
import flc.ast.adapter.GameChoiceAdapter;
import flc.ast.adapter.GameTabAdapter;
import flc.ast.adapter.WallpaperComputerAdapter;
import flc.ast.adapter.WallpaperPhoneAdapter;
import flc.ast.databinding.FragmentGameBinding;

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

public class GameFragment extends BaseNoModelFragment<FragmentGameBinding> {

    /**
     * Holds the child tags; its selectedPosition is set on each tab tap.
     */
    private GameTabAdapter mGameTabAdapter;
    private GameChoiceAdapter mGameChoiceAdapter;
    /**
     * Both wallpaper adapters are created once in initView and take turns being attached to the
     * same rvWallpaper view.
     */
    private WallpaperPhoneAdapter mWallpaperPhoneAdapter;
    private WallpaperComputerAdapter mWallpaperComputerAdapter;

    private void getChoiceData() {
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/iaBjqljjEBp", StkResApi.createParamMap(1, 20), new a<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> resBeanList) {
                if (success) {
                    // Unlike the other loaders here, a successful result goes to setList without
                    // an emptiness check.
                    mGameChoiceAdapter.setList(resBeanList);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getClassifyData() {
        StkResApi.getChildTagList(this, "http://resapi.example/api/tag/getChildTagList/oSmeFEBkFQl", StkResApi.createParamMap(1, 20), new a<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> resBeanList) {
                if (success) {
                    if (!CollectionUtils.isEmpty(resBeanList)) {
                        mGameTabAdapter.setList(resBeanList);
                        // The first tag is loaded with the phone layout, matching tab 0, which
                        // onItemClickCallback also treats as phone wallpapers.
                        getPhoneWallpaper(resBeanList.get(0).getHashid());
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getComputerWallpaper(String hashId) {
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/" + hashId, StkResApi.createParamMap(1, 20), new a<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> resBeanList) {
                if (success) {
                    if (!CollectionUtils.isEmpty(resBeanList)) {
                        // A new vertical layout manager is set each time because rvWallpaper may
                        // currently hold the three-column phone grid; it is set before the adapter
                        // is swapped in.
                        mDataBinding.rvWallpaper.setLayoutManager(new LinearLayoutManager(mContext));
                        mWallpaperComputerAdapter.setList(resBeanList);
                        mDataBinding.rvWallpaper.setAdapter(mWallpaperComputerAdapter);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void getPhoneWallpaper(String hashId) {
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/" + hashId, StkResApi.createParamMap(1, 20), new a<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> resBeanList) {
                // The list is shown whenever it has items, whatever the success flag says; the
                // toast appears only on failure with an empty list. For example success=false with
                // 20 items still shows them, and success=true with no items does nothing.
                if (!CollectionUtils.isEmpty(resBeanList)) {
                    mDataBinding.rvWallpaper.setLayoutManager(new GridLayoutManager(mContext, 3));
                    mWallpaperPhoneAdapter.setList(resBeanList);
                    mDataBinding.rvWallpaper.setAdapter(mWallpaperPhoneAdapter);
                } else if (!success) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (FastClickUtil.isFastClick()) return;
        if (adapter instanceof GameTabAdapter) {
            // mark the tapped tab as selected
            mGameTabAdapter.selectedPosition = position;
            // Rebinds every tab so the adapter can redraw them with the new selectedPosition.
            mGameTabAdapter.notifyDataSetChanged();
            // Only position 0 is treated as phone wallpapers: tapping the tab at position 2, for
            // example, loads that tag's resources into the computer list.
            if (position == 0) {
                getPhoneWallpaper(mGameTabAdapter.getItem(position).getHashid());
            } else {
                getComputerWallpaper(mGameTabAdapter.getItem(position).getHashid());
            }
        } else if (adapter instanceof GameChoiceAdapter) {
            // Items from the choice grid open the phone detail screen, the same screen as phone
            // wallpapers.
            CellPhoneDetailActivity.start(mContext, mGameChoiceAdapter.getItem(position).getUrl());
        } else if (adapter instanceof WallpaperPhoneAdapter) {
            CellPhoneDetailActivity.start(mContext, mWallpaperPhoneAdapter.getItem(position).getUrl());
        } else if (adapter instanceof WallpaperComputerAdapter) {
            ComputerDetailActivity.start(mContext, mWallpaperComputerAdapter.getItem(position).getUrl());
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.flStat);
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mGameTabAdapter = new GameTabAdapter();
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvTab.setAdapter(mGameTabAdapter);
        mGameTabAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("broadcast.back.personal.center.mine.xxd");
                intent.putExtra("close", true);
                getActivity().sendBroadcast(intent);
            }
        });
        mGameChoiceAdapter = new GameChoiceAdapter();
        mDataBinding.rvChoice.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDataBinding.rvChoice.setAdapter(mGameChoiceAdapter);
        mGameChoiceAdapter.setOnItemClickListener(this);
        mWallpaperPhoneAdapter = new WallpaperPhoneAdapter();
        // Sets the phone grid before any data arrives; the wallpaper adapter itself is attached
        // only when a wallpaper request returns items.
        mDataBinding.rvWallpaper.setLayoutManager(new GridLayoutManager(mContext, 3));
        mWallpaperPhoneAdapter.setOnItemClickListener(this);
        mWallpaperComputerAdapter = new WallpaperComputerAdapter();
        mWallpaperComputerAdapter.setOnItemClickListener(this);
        // Shows today's date as a four-digit year, month and day separated by dots.
        mDataBinding.tvDate.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd"));
    }

    @Override
    public void initData() {
        getChoiceData();
        getClassifyData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_game;
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
