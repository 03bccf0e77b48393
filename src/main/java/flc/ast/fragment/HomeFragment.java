/*
 * Builds the home page's tabs from the server. One request asks for the child tags of HOME_TAG_ID,
 * and the first three become both the tab strip and three child fragments, each given its tag's
 * hash id. Tapping a tab moves the adapter's selection and shows the fragment at the same index.
 * Nothing appears until that reply arrives, and a failed reply only shows its message as a toast.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.ClassifyTabAdapter;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.fragment.home.CellPhoneFragment;
import flc.ast.fragment.home.ComputerFragment;

import gzjm.nybz.kids.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.a;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkTagResBean;

/**
 * The home tag's child tags as tabs over three pages: phone wallpapers, computer wallpapers and
 * hot icons, one tag each.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    public static final String HOME_TAG_ID = "Hm7cKd2WqLe";

    private ClassifyTabAdapter mClassifyTabAdapter;
    private List<Fragment> mFragmentList;

    private void getClassifyData() {
        StkResApi.getChildTagList(this, "http://resapi.example/api/tag/getChildTagList/" + HOME_TAG_ID, StkResApi.createParamMap(1, 20), new a<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> resBeanList) {
                if (success) {
                    // Fewer than three child tags, or none, leave the page blank with no message,
                    // and any tags past the third are dropped. Tabs and fragments are built in the
                    // same callback, so no tab can be tapped before mFragmentList exists.
                    if (!CollectionUtils.isEmpty(resBeanList) && resBeanList.size() >= 3) {
                        mClassifyTabAdapter.setList(resBeanList.subList(0, 3));
                        mFragmentList = new ArrayList<>();
                        mFragmentList.add(CellPhoneFragment.getInstance(resBeanList.get(0).getHashid()));
                        mFragmentList.add(ComputerFragment.getInstance(resBeanList.get(1).getHashid()));
                        mFragmentList.add(flc.ast.fragment.home.HotFragment.getInstance(resBeanList.get(2).getHashid()));
                        FragmentUtils.add(getChildFragmentManager(), mFragmentList, R.id.flContent, 0);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // notifyDataSetChanged redraws every tab, so the old selection is cleared as well as the
        // new one drawn.
        mClassifyTabAdapter.selectedPosition = position;
        mClassifyTabAdapter.notifyDataSetChanged();
        // position can index mFragmentList directly because the tab list holds the same three tags
        // in the same order.
        FragmentUtils.showHide(position, mFragmentList);
    }

    @Override
    public void initView() {
        mClassifyTabAdapter = new ClassifyTabAdapter();
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvTab.setAdapter(mClassifyTabAdapter);
        mClassifyTabAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getClassifyData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
