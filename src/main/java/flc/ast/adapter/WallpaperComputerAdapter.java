/*
 * Lists resource beans in item_rv_wallpaper_computer_style rows. Each time a row is bound, the
 * base adapter binds first, then the bean's thumbnail URL is loaded into ivThumb.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvWallpaperComputerStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class WallpaperComputerAdapter extends BaseDBRVAdapter<StkResBean, ItemRvWallpaperComputerStyleBinding> {
    public WallpaperComputerAdapter() {
        super(R.layout.item_rv_wallpaper_computer_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvWallpaperComputerStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvWallpaperComputerStyleBinding dataBinding = holder.getDataBinding();
        // Glide uses the adapter's context and clears any earlier load on ivThumb. Without that, a
        // row reused while scrolling would briefly show the previous bean's image.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
