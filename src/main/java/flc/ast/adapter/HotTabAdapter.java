/*
 * Renders string labels as tabs, pairing the label at position i with the drawable at
 * imageResIds[i]. Only the row at selectedPosition is marked selected and shows its indicator.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvHotTabStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class HotTabAdapter extends BaseDBRVAdapter<String, ItemRvHotTabStyleBinding> {
    /**
     * Icons are looked up by adapter position, so the list can hold at most three labels; a fourth
     * row would index past this array and throw.
     */
    public int[] imageResIds = new int[]{
            R.drawable.atm1, R.drawable.jj1, R.drawable.cos1
    };
    /**
     * Starts at 0, so the first tab is selected. convert reads it per bind, so rows restyle only
     * after a refresh.
     */
    public int selectedPosition;

    public HotTabAdapter() {
        super(R.layout.item_rv_hot_tab_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvHotTabStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvHotTabStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.ivIcon.setImageResource(imageResIds[holder.getAdapterPosition()]);
        if (selectedPosition == holder.getAdapterPosition()) {
            dataBinding.tvName.setSelected(true);
            dataBinding.vIndicator.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvName.setSelected(false);
            dataBinding.vIndicator.setVisibility(View.GONE);
        }
        dataBinding.tvName.setText(item);
    }
}
