/*
 * Shows a list of resource beans in the item_rv_wallpaper_two_style row layout. Each time a row is
 * bound, it loads that bean's thumbnail URL into the row's image view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvWallpaperTwoStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class CartoonComputerAdapter extends BaseDBRVAdapter<StkResBean, ItemRvWallpaperTwoStyleBinding> {
    public CartoonComputerAdapter() {
        super(R.layout.item_rv_wallpaper_two_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvWallpaperTwoStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvWallpaperTwoStyleBinding dataBinding = holder.getDataBinding();
        // Glide loads the image asynchronously with the adapter's context. Binding a recycled row
        // replaces any earlier request on ivThumb, so the row does not keep the previous bean's
        // image.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
