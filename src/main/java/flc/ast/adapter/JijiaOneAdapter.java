/*
 * Binds resource beans to item_rv_ji_jia_one_style rows, loading each bean's thumbnail URL into
 * the image view. JijiaIconAdapter also uses it as the nested grid inside its rows.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvJiJiaOneStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class JijiaOneAdapter extends BaseDBRVAdapter<StkResBean, ItemRvJiJiaOneStyleBinding> {
    public JijiaOneAdapter() {
        super(R.layout.item_rv_ji_jia_one_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvJiJiaOneStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvJiJiaOneStyleBinding dataBinding = holder.getDataBinding();
        // The asynchronous Glide load replaces any earlier request on ivThumb when the row is
        // rebound.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
