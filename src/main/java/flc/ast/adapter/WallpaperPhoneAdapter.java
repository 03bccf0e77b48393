/*
 * Shows resource beans in item_rv_phone_wallpaper_style rows. convert runs per bound row and loads
 * the bean's thumbnail URL into the row's image view after the base binding.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvPhoneWallpaperStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class WallpaperPhoneAdapter extends BaseDBRVAdapter<StkResBean, ItemRvPhoneWallpaperStyleBinding> {
    public WallpaperPhoneAdapter() {
        super(R.layout.item_rv_phone_wallpaper_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvPhoneWallpaperStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvPhoneWallpaperStyleBinding dataBinding = holder.getDataBinding();
        // The Glide load is asynchronous and targets ivThumb directly. Binding a reused row
        // replaces any request still pending there, so only the current bean's thumbnail appears.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
