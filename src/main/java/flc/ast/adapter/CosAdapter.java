/*
 * Shows resource beans in item_rv_cos_style rows. Each bind runs the base binding and then loads
 * the bean's thumbnail URL into the image view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvCosStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class CosAdapter extends BaseDBRVAdapter<StkResBean, ItemRvCosStyleBinding> {
    public CosAdapter() {
        super(R.layout.item_rv_cos_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvCosStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvCosStyleBinding dataBinding = holder.getDataBinding();
        // The image arrives asynchronously. Since Glide targets ivThumb itself, rebinding a reused
        // row replaces whatever load was still pending there.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
