/*
 * Binds FolderBean video items into grid tiles. The base adapter inflates the tile layout and
 * calls convert for each row. Each call passes the item's file path to Glide and to MediaUtil and
 * reads the item's selected flag.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.FolderBean;
import flc.ast.databinding.ItemRvLocalVideoStyleBinding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;

/**
 * Video tiles that take the folder item's file path for the thumbnail, duration and
 * selection mark.
 */
public class SecureVideoAdapter extends BaseDBRVAdapter<FolderBean, ItemRvLocalVideoStyleBinding> {

    public SecureVideoAdapter() {
        super(R.layout.item_rv_local_video_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvLocalVideoStyleBinding> holder, FolderBean item) {
        super.convert(holder, item);
        ItemRvLocalVideoStyleBinding dataBinding = holder.getDataBinding();

        Glide.with(dataBinding.image.getContext()).load(item.getPath()).into(dataBinding.image);
        // The duration is read from the file on every bind, so the work repeats each time a tile
        // is recycled. The mm:ss pattern has no hour field.
        dataBinding.duration.setText(TimeUtils.millis2String(MediaUtil.getDuration(item.getPath()), "mm:ss"));
        // Visibility is set both ways so that tiles recycled from a selected item lose the mark.
        dataBinding.selected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
