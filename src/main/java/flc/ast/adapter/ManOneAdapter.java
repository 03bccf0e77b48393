/*
 * Shows resource beans in item_rv_man_one_style rows. After the base binding, convert loads each
 * bean's thumbnail URL into the row's image view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvManOneStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class ManOneAdapter extends BaseDBRVAdapter<StkResBean, ItemRvManOneStyleBinding> {
    public ManOneAdapter() {
        super(R.layout.item_rv_man_one_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvManOneStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvManOneStyleBinding dataBinding = holder.getDataBinding();
        // Glide loads asynchronously and swaps out any previous request on ivThumb, so a recycled
        // row shows only the current bean.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
