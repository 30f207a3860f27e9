/*
 * Shows format names as rows and marks exactly one of them with an indicator. The row is picked by
 * comparing the public selectedPosition with each row's adapter position at bind time.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvFormatTargetStyleBinding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FormatAdapter extends BaseDBRVAdapter<String, ItemRvFormatTargetStyleBinding> {
    /**
     * Index of the highlighted row. It starts at 0, so the first row is marked until a caller
     * changes it. Rows are redrawn only when convert runs again, so a change needs an adapter
     * refresh before the mark moves.
     */
    public int selectedPosition;

    public FormatAdapter() {
        super(R.layout.item_rv_format_target_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvFormatTargetStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvFormatTargetStyleBinding dataBinding = holder.getDataBinding();

        // Visibility is set in both branches because recycled views keep the previous row's
        // indicator state.
        if (selectedPosition == holder.getAdapterPosition()) {
            dataBinding.indicator.setVisibility(View.VISIBLE);
        } else {
            dataBinding.indicator.setVisibility(View.GONE);
        }

        dataBinding.text.setText(item);
    }
}
