/*
 * Lists FormatBean2 entries by name and styles each row from the item's own selected flag.
 * Selection state therefore lives in the data, not in the adapter, and callers toggle the beans
 * and then rebind.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.FormatBean2;
import flc.ast.databinding.ItemRvFormatStyle1Binding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FormatAdapter1 extends BaseDBRVAdapter<FormatBean2, ItemRvFormatStyle1Binding> {
    public FormatAdapter1() {
        super(R.layout.item_rv_format_style1, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemRvFormatStyle1Binding> holder, FormatBean2 item) {
        super.convert(holder, item);
        ItemRvFormatStyle1Binding dataBinding = holder.getDataBinding();

        dataBinding.text.setText(item.name);
        // Selected rows get one text colour and a visible indicator. All other rows get a second
        // colour and a hidden indicator. Both cases are written so that a recycled row never keeps
        // the look of a selected one.
        if (item.selected) {
            dataBinding.text.setTextColor(Color.parseColor("#FFFFAEAE"));
            dataBinding.indicator.setVisibility(View.VISIBLE);
        } else {
            dataBinding.text.setTextColor(Color.parseColor("#FF292929"));
            dataBinding.indicator.setVisibility(View.GONE);
        }
    }
}
