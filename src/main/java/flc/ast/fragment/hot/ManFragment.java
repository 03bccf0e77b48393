/*
 * Anime page with two rows: the first child tag fills a horizontal strip and the second a vertical
 * list. Both are fed by BaseHotFragment and open the phone detail on tap, and data for any other
 * child tag is fetched but ignored.
 */
package flc.ast.fragment.hot;

import androidx.recyclerview.widget.LinearLayoutManager;

import flc.ast.adapter.ManOneAdapter;
import flc.ast.adapter.ManTwoAdapter;
import flc.ast.databinding.FragmentManBinding;

import gzjm.nybz.kids.R;

import java.util.List;

import stark.common.bean.StkResBean;

/** Anime page: child tag 0 fills the ManOneAdapter row, child tag 1 the ManTwoAdapter row. */
public class ManFragment extends BaseHotFragment<FragmentManBinding> {

    private ManOneAdapter mManOneAdapter;
    private ManTwoAdapter mManTwoAdapter;

    @Override
    protected String getTagId() {
        return "Ah3nQeM7rTz";
    }

    @Override
    protected void onRowData(int index, List<StkResBean> resBeanList) {
        // Either row may arrive first; the index, not the order of replies, picks the adapter.
        if (index == 0) {
            mManOneAdapter.setList(resBeanList);
        } else if (index == 1) {
            mManTwoAdapter.setList(resBeanList);
        }
    }

    @Override
    public void initView() {
        mManOneAdapter = new ManOneAdapter();
        mDataBinding.rvOne.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvOne.setAdapter(mManOneAdapter);
        // Both adapters share this fragment as tap listener, and the default getTappedRes fits
        // because both are filled with StkResBean lists.
        mManOneAdapter.setOnItemClickListener(this);
        mManTwoAdapter = new ManTwoAdapter();
        mDataBinding.rvTwo.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvTwo.setAdapter(mManTwoAdapter);
        mManTwoAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_man;
    }
}
