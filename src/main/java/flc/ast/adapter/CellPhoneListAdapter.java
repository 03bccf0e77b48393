/*
 * Fills item_rv_wallpaper_cell_phone_list_style rows from resource beans. convert runs once per
 * bound row, delegating to the base adapter and then loading the bean's thumbnail URL into the
 * row's image view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvWallpaperCellPhoneListStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class CellPhoneListAdapter extends BaseDBRVAdapter<StkResBean, ItemRvWallpaperCellPhoneListStyleBinding> {
    public CellPhoneListAdapter() {
        super(R.layout.item_rv_wallpaper_cell_phone_list_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvWallpaperCellPhoneListStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvWallpaperCellPhoneListStyleBinding dataBinding = holder.getDataBinding();
        // The Glide request is tied to the adapter's context and to ivThumb. When scrolling reuses
        // this row, the next bind replaces this request instead of stacking a second image on it.
        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivThumb);
    }
}
