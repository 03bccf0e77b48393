/*
 * Binds resource beans to item_rv_cell_phone_style rows and shows each bean's thumbnail. The
 * thumbnail is loaded from the bean's thumb URL every time the row is bound or rebound.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvCellPhoneStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class CellPhoneAdapter extends BaseDBRVAdapter<StkResBean, ItemRvCellPhoneStyleBinding> {
    public CellPhoneAdapter() {
        super(R.layout.item_rv_cell_phone_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvCellPhoneStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvCellPhoneStyleBinding dataBinding = holder.getDataBinding();
        // The load is asynchronous. Because Glide targets ivThumb directly, a row reused for
        // another bean drops its pending image in favour of the new one.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
