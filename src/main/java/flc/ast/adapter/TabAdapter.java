package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvTabStyleBinding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Text tabs; the tab at selectedPosition is drawn bold and dark, with an indicator bar under it
 * when showIndicator is set.
 */
public class TabAdapter extends BaseDBRVAdapter<String, ItemRvTabStyleBinding> {
    /**
     * Callers set this and refresh the rows themselves.
     */
    public int selectedPosition;
    /**
     * When false, the indicator takes no space in any row.
     */
    public boolean showIndicator = true;

    public TabAdapter() {
        super(R.layout.item_rv_tab_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvTabStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvTabStyleBinding dataBinding = holder.getDataBinding();
        // Compared by layout position. A value outside the list, such as -1, leaves every tab
        // unselected.
        boolean selected = holder.getLayoutPosition() == selectedPosition;
        dataBinding.tvTab.setText(item);
        dataBinding.tvTab.setSelected(selected);
        // Colour and weight are set in both states because rows are recycled.
        dataBinding.tvTab.setTextColor(selected ? Color.parseColor("#222222") : Color.parseColor("#999999"));
        dataBinding.tvTab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        if (showIndicator) {
            // INVISIBLE keeps every tab the same height.
            dataBinding.vIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        } else {
            dataBinding.vIndicator.setVisibility(View.GONE);
        }
    }
}
