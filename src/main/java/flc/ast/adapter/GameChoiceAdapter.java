/*
 * Lists resource beans in item_rv_game_choice_style rows. convert runs for each bound row and
 * places the bean's thumbnail into ivThumb after the base adapter's binding.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvGameChoiceStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class GameChoiceAdapter extends BaseDBRVAdapter<StkResBean, ItemRvGameChoiceStyleBinding> {
    public GameChoiceAdapter() {
        super(R.layout.item_rv_game_choice_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvGameChoiceStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvGameChoiceStyleBinding dataBinding = holder.getDataBinding();
        // Glide uses the adapter's context and replaces any earlier request on ivThumb, so a
        // reused row shows only the newly bound bean's image.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
