/*
 * Renders tag beans as tabs with a title and an indicator bar. Only the row at selectedPosition
 * gets the dark title color and a visible indicator; all others get a lighter color with the
 * indicator removed from layout.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvGameTabStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkTagResBean;

public class GameTabAdapter extends BaseDBRVAdapter<StkTagResBean, ItemRvGameTabStyleBinding> {
    /**
     * Defaults to 0, so the first tab is highlighted at start. convert reads it at bind time, so a
     * change has no visible effect until the rows are rebound.
     */
    public int selectedPosition;

    public GameTabAdapter() {
        super(R.layout.item_rv_game_tab_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvGameTabStyleBinding> holder, StkTagResBean item) {
        super.convert(holder, item);
        ItemRvGameTabStyleBinding dataBinding = holder.getDataBinding();
        // Both branches set color and visibility, so a reused row cannot carry over the previous
        // tab's highlight.
        if (selectedPosition == holder.getAdapterPosition()) {
            dataBinding.tvTitle.setTextColor(Color.parseColor("#FF313131"));
            dataBinding.vIndicator.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvTitle.setTextColor(Color.parseColor("#FF959394"));
            dataBinding.vIndicator.setVisibility(View.GONE);
        }
        dataBinding.tvTitle.setText(item.getName());
    }
}
