/*
 * Fills item_rv_ji_jia_two_style rows from resource beans. Each bound row gets the bean's
 * thumbnail loaded from its thumb URL into ivThumb.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvJiJiaTwoStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class JijiaTwoAdapter extends BaseDBRVAdapter<StkResBean, ItemRvJiJiaTwoStyleBinding> {
    public JijiaTwoAdapter() {
        super(R.layout.item_rv_ji_jia_two_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvJiJiaTwoStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvJiJiaTwoStyleBinding dataBinding = holder.getDataBinding();
        // The load is asynchronous. Glide replaces any pending request on this view when scrolling
        // reuses the row for another bean.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
