/*
 * Binds resource beans to item_rv_man_two_style rows. The base adapter holds the list, and convert
 * loads the bean's thumbnail into ivThumb on each bind.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvManTwoStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class ManTwoAdapter extends BaseDBRVAdapter<StkResBean, ItemRvManTwoStyleBinding> {
    public ManTwoAdapter() {
        super(R.layout.item_rv_man_two_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvManTwoStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvManTwoStyleBinding dataBinding = holder.getDataBinding();
        // The image arrives asynchronously. A rebind of this reused row replaces the earlier Glide
        // request on the same view.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
