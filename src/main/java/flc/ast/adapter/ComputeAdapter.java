/*
 * Binds resource beans to item_rv_computer_style rows, with the base adapter holding the list and
 * convert loading each bean's thumbnail URL into the row's image view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvComputerStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class ComputeAdapter extends BaseDBRVAdapter<StkResBean, ItemRvComputerStyleBinding> {
    public ComputeAdapter() {
        super(R.layout.item_rv_computer_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvComputerStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvComputerStyleBinding dataBinding = holder.getDataBinding();
        // Glide fetches asynchronously and cancels the previous load on ivThumb when the row is
        // rebound for a different bean.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
