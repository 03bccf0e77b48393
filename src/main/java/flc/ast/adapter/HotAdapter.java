/*
 * Binds resource beans to item_rv_hot_list_style rows. The base adapter stores the list, and
 * convert loads each bean's thumbnail URL into the row's image view whenever the row is bound.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvHotListStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class HotAdapter extends BaseDBRVAdapter<StkResBean, ItemRvHotListStyleBinding> {
    public HotAdapter() {
        super(R.layout.item_rv_hot_list_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvHotListStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvHotListStyleBinding dataBinding = holder.getDataBinding();
        // The load is asynchronous. Rebinding a recycled row replaces Glide's pending request on
        // ivThumb, so the previous bean's image is not left behind.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
