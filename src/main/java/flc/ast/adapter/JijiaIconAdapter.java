/*
 * Each row shows a cover thumbnail plus a two-row, horizontally scrolling grid of that bean's
 * resources. The grid is built with a fresh JijiaOneAdapter every time the row binds.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.JijiaIconBean;
import flc.ast.databinding.ItemRvJijiaIconStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class JijiaIconAdapter extends BaseDBRVAdapter<JijiaIconBean, ItemRvJijiaIconStyleBinding> {
    public JijiaIconAdapter() {
        super(R.layout.item_rv_jijia_icon_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvJijiaIconStyleBinding> holder, JijiaIconBean item) {
        super.convert(holder, item);
        ItemRvJijiaIconStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(getContext()).load(item.cover.getThumbUrl()).into(dataBinding.ivThumb);

        // Nested horizontal list; its item clicks go to this adapter's listener
        dataBinding.rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        // A new inner adapter and layout manager are created on each bind, so a recycled row never
        // keeps the previous bean's items.
        JijiaOneAdapter listAdapter = new JijiaOneAdapter();
        dataBinding.rvList.setAdapter(listAdapter);
        listAdapter.setList(item.resBeanList);
        // The listener is copied at bind time, so it must be set on this adapter before rows bind.
        // Clicks report the inner adapter and the position within item.resBeanList.
        listAdapter.setOnItemClickListener(getOnItemClickListener());
    }
}
