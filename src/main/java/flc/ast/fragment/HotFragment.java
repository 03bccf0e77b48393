/*
 * Shows a horizontal row of tab titles read from a string array above one container holding three
 * child fragments, one visible at a time. initView builds the fragment list, adds all three to the
 * child fragment manager with index 0 shown, and tapping a tab shows the fragment at that tab's
 * position and hides the others. No data is loaded by this fragment itself.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.HotTabAdapter;
import flc.ast.databinding.FragmentHotBinding;
import flc.ast.fragment.hot.CosFragment;
import flc.ast.fragment.hot.JiJiaFragment;
import flc.ast.fragment.hot.ManFragment;

import gzjm.nybz.kids.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class HotFragment extends BaseNoModelFragment<FragmentHotBinding> {

    private HotTabAdapter mHotTabAdapter;
    /**
     * A tab's position is used directly as the index into this list, so tab i shows fragment i;
     * the order here must match the order of the titles.
     */
    private List<Fragment> mFragmentList;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // mark the tapped tab as selected and show its page
        mHotTabAdapter.selectedPosition = position;
        // Rebinds every tab so the adapter can redraw them with the new selectedPosition.
        mHotTabAdapter.notifyDataSetChanged();
        // Shows the fragment at position and hides every other fragment in the list.
        FragmentUtils.showHide(position, mFragmentList);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.flStat);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new ManFragment());
        mFragmentList.add(new JiJiaFragment());
        mFragmentList.add(new CosFragment());
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mHotTabAdapter = new HotTabAdapter();
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvTab.setAdapter(mHotTabAdapter);
        mHotTabAdapter.setOnItemClickListener(this);
        List<String> titleList = Arrays.asList(getResources().getStringArray(R.array.hot_arr));
        mHotTabAdapter.setList(titleList);
        // All three fragments are added to flFragment at once, with index 0 the one left visible.
        FragmentUtils.add(getChildFragmentManager(), mFragmentList, R.id.flFragment, 0);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same back broadcast with a "close" extra of true as the other screens.
                Intent intent = new Intent("broadcast.back.personal.center.mine.xxd");
                intent.putExtra("close", true);
                getActivity().sendBroadcast(intent);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_hot;
    }

    @Override
    public int getPageType() {
        return 4;
    }
}
