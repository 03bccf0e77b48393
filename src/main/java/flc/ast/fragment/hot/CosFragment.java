/*
 * Cosplay page: the first child tag fills a two-column grid. Rows for any further child tags are
 * still fetched by the base class but dropped here.
 */
package flc.ast.fragment.hot;

import androidx.recyclerview.widget.GridLayoutManager;

import flc.ast.adapter.CosAdapter;
import flc.ast.databinding.FragmentCosBinding;

import gzjm.nybz.kids.R;

import java.util.List;

import stark.common.bean.StkResBean;

/** Cosplay page: child tag 0 fills the CosAdapter list. */
public class CosFragment extends BaseHotFragment<FragmentCosBinding> {

    private CosAdapter mCosAdapter;

    @Override
    protected String getTagId() {
        return "Cs2pLaY9vNw";
    }

    @Override
    protected void onRowData(int index, List<StkResBean> resBeanList) {
        if (index == 0) {
            mCosAdapter.setList(resBeanList);
        }
    }

    @Override
    public void initView() {
        mCosAdapter = new CosAdapter();
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvList.setAdapter(mCosAdapter);
        // Registering the fragment as listener routes taps to BaseHotFragment's
        // onItemClickCallback, which opens the tapped picture.
        mCosAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_cos;
    }
}
