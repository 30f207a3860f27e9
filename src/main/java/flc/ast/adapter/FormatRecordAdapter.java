/*
 * Shows saved files as image tiles in a staggered pattern. Each tile is a third of the screen
 * wide, its height is chosen from the item's 1-based position, and the file path is loaded into
 * the tile image with Glide.
 */
package flc.ast.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvFormatRecordStyleBinding;

import gzjm.jmbfq.whbfq.R;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FormatRecordAdapter extends BaseDBRVAdapter<File, ItemRvFormatRecordStyleBinding> {
    public FormatRecordAdapter() {
        super(R.layout.item_rv_format_record_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvFormatRecordStyleBinding> holder, File item) {
        super.convert(holder, item);
        ItemRvFormatRecordStyleBinding dataBinding = holder.getDataBinding();

        dataBinding.name.setText(item.getName());

        // The shift to 1-based makes the cases match tile numbers counted from one. A holder with
        // no position (-1) becomes 0 and falls to the default height.
        int position = holder.getAdapterPosition() + 1;
        ViewGroup.LayoutParams layoutParams = dataBinding.container.getLayoutParams();
        // Integer division: a 1080-pixel-wide screen gives 360-pixel tiles.
        layoutParams.width = ScreenUtils.getScreenWidth() / 3;
        // tile height depends on the item's position to form a staggered grid
        switch (position) {
            case 1:
            case 3:
            case 6:
            case 7:
            case 9:
            case 12:
                layoutParams.height = SizeUtils.dp2px(101.0F);
                break;
            case 2:
            case 4:
            case 5:
            case 8:
            case 10:
            case 11:
                layoutParams.height = SizeUtils.dp2px(193.0F);
                break;
            // Every position past 12 gets the same short height, so the staggered pattern covers
            // only the first twelve tiles. For example, the 13th item is 108dp tall.
            default:
                layoutParams.height = SizeUtils.dp2px(108.0F);
                break;
        }
        // The params are set back on the view so that it requests a layout with the new size.
        dataBinding.container.setLayoutParams(layoutParams);

        Glide.with(getContext()).load(item.getPath()).into(dataBinding.image);
    }

}
