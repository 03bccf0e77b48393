/*
 * Hosts the four top-level pages in one container and switches between them by hiding all but one.
 * mTabs and mFragmentList share positions, so tab i shows fragment i, and selectTab keeps the tab
 * selection and the visible page in step. A broadcast receiver, registered in initView and removed
 * in onDestroy, lets other screens send the user back to the first tab.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.CartoonFragment;
import flc.ast.fragment.GameFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.HotFragment;

import gzjm.nybz.kids.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Four bottom tabs, Home / Game / Cartoon / Hot, over one container. The pages' back buttons send
 * the close broadcast, which returns to the Home tab.
 */
public class MainActivity extends BaseNoModelActivity<ActivityMainBinding> {

    public static final String ACTION_BACK = "broadcast.back.personal.center.mine.xxd";

    private List<Fragment> mFragmentList;
    private View[] mTabs;

    /**
     * Only a broadcast that carries close=true switches tabs; one without that extra is ignored.
     */
    private final BroadcastReceiver mBackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("close", false)) {
                selectTab(0);
            }
        }
    };

    @Override
    protected int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new GameFragment());
        mFragmentList.add(new CartoonFragment());
        mFragmentList.add(new HotFragment());
        // All four fragments are added at once and index 0 is shown, so each page keeps its state
        // while it is hidden.
        FragmentUtils.add(getSupportFragmentManager(), mFragmentList, R.id.flContainer, 0);
        mTabs = new View[]{mDataBinding.tvHome, mDataBinding.tvGame, mDataBinding.tvCartoon, mDataBinding.tvHot};
        for (View tab : mTabs) {
            tab.setOnClickListener(this);
        }
        // Only the first tab starts selected, which matches the fragment shown by the add call
        // above.
        mTabs[0].setSelected(true);
        registerReceiver(mBackReceiver, new IntentFilter(ACTION_BACK));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        // The clicked view is matched by identity against each tab, giving the index it shares
        // with mFragmentList.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == view) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        FragmentUtils.showHide(index, mFragmentList);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mBackReceiver);
        super.onDestroy();
    }
}
