/*
 * Renders tag beans as tabs that show each tag's name. The row whose adapter position equals
 * selectedPosition gets white text and a selected container, and every other row gets gray text
 * and an unselected container.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvClassifyTabStyleBinding;

import gzjm.nybz.kids.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkTagResBean;

public class ClassifyTabAdapter extends BaseDBRVAdapter<StkTagResBean, ItemRvClassifyTabStyleBinding> {
    /**
     * Index of the highlighted tab, 0 by default, so the first row starts selected. Rows read it
     * only while being bound, so after changing it the caller has to refresh the affected rows.
     */
    public int selectedPosition;

    public ClassifyTabAdapter() {
        super(R.layout.item_rv_classify_tab_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvClassifyTabStyleBinding> holder, StkTagResBean item) {
        super.convert(holder, item);
        ItemRvClassifyTabStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.getName());
        // Example: with selectedPosition 2, only the row at position 2 turns white. Both branches
        // set color and selection, so a reused row never keeps the previous row's highlight.
        if (selectedPosition == holder.getAdapterPosition()) {
            dataBinding.tvName.setTextColor(Color.parseColor("#ffffff"));
            dataBinding.llContainer.setSelected(true);
        } else {
            dataBinding.tvName.setTextColor(Color.parseColor("#FF909090"));
            dataBinding.llContainer.setSelected(false);
        }
    }
}
