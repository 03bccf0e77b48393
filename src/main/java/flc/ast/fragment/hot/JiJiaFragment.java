package flc.ast.fragment.hot;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.JijiaIconAdapter;
import flc.ast.adapter.JijiaThreeAdapter;
import flc.ast.adapter.JijiaTwoAdapter;
import flc.ast.bean.JijiaIconBean;
import flc.ast.databinding.FragmentJiJiaBinding;

import gzjm.nybz.kids.R;

import java.util.Collections;
import java.util.List;

import stark.common.bean.StkResBean;

/**
 * Mecha page: child tag 0 makes a JijiaIconAdapter row (its first resource as the cover, the rest
 * in the nested grid), child tag 1 the JijiaTwoAdapter row, child tag 2 the JijiaThreeAdapter row.
 */
public class JiJiaFragment extends BaseHotFragment<FragmentJiJiaBinding> {

    private JijiaIconAdapter mJijiaIconAdapter;
    private JijiaTwoAdapter mJijiaTwoAdapter;
    private JijiaThreeAdapter mJijiaThreeAdapter;

    @Override
    protected String getTagId() {
        return "Jj8mEcHa5Kq";
    }

    @Override
    protected void onRowData(int index, List<StkResBean> resBeanList) {
        if (index == 0) {
            mJijiaIconAdapter.setList(Collections.singletonList(new JijiaIconBean(resBeanList.get(0), resBeanList.subList(1, resBeanList.size()))));
        } else if (index == 1) {
            mJijiaTwoAdapter.setList(resBeanList);
        } else if (index == 2) {
            mJijiaThreeAdapter.setList(resBeanList);
        }
    }

    @Override
    protected StkResBean getTappedRes(BaseQuickAdapter<?, ?> adapter, int position) {
        // A tap on a row's cover arrives with the row; taps in its nested grid arrive with the
        // inner JijiaOneAdapter and the inner position.
        if (adapter instanceof JijiaIconAdapter) {
            return mJijiaIconAdapter.getItem(position).cover;
        }
        return super.getTappedRes(adapter, position);
    }

    @Override
    public void initView() {
        mJijiaIconAdapter = new JijiaIconAdapter();
        mDataBinding.rvIcon.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvIcon.setAdapter(mJijiaIconAdapter);
        mJijiaIconAdapter.setOnItemClickListener(this);
        mJijiaTwoAdapter = new JijiaTwoAdapter();
        mDataBinding.rvTwo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvTwo.setAdapter(mJijiaTwoAdapter);
        mJijiaTwoAdapter.setOnItemClickListener(this);
        mJijiaThreeAdapter = new JijiaThreeAdapter();
        mDataBinding.rvThree.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvThree.setAdapter(mJijiaThreeAdapter);
        mJijiaThreeAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ji_jia;
    }
}
