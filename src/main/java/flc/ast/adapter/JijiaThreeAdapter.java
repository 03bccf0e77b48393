/*
 * Lists resource beans in item_rv_ji_jia_three_style rows. convert runs the base binding, then
 * loads each bean's thumbnail URL into the row's image view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvJiJiaThreeStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class JijiaThreeAdapter extends BaseDBRVAdapter<StkResBean, ItemRvJiJiaThreeStyleBinding> {
    public JijiaThreeAdapter() {
        super(R.layout.item_rv_ji_jia_three_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvJiJiaThreeStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvJiJiaThreeStyleBinding dataBinding = holder.getDataBinding();
        // Glide ties the request to the adapter's context. Rebinding a reused row cancels the
        // earlier load on ivThumb, so no stale image shows.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
