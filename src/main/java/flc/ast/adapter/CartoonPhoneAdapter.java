/*
 * Lists resource beans in the item_rv_wallpaper_one_style row layout. The base adapter keeps the
 * data and creates the views, and convert fills each row with its bean's thumbnail.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvWallpaperOneStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class CartoonPhoneAdapter extends BaseDBRVAdapter<StkResBean, ItemRvWallpaperOneStyleBinding> {
    public CartoonPhoneAdapter() {
        super(R.layout.item_rv_wallpaper_one_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvWallpaperOneStyleBinding> holder, StkResBean item) {
        // The base binding step runs first; only then does the row's image view get the thumbnail.
        // Rebinding a reused row starts a new Glide load that replaces the earlier one.
        super.convert(holder, item);
        ItemRvWallpaperOneStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
