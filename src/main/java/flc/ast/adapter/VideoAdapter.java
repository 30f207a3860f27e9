package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ItemRvVideoStyleBinding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Grid of device videos: a thumbnail from the file path and a mark when the item is checked.
 */
public class VideoAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvVideoStyleBinding> {

    public VideoAdapter() {
        super(R.layout.item_rv_video_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvVideoStyleBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ItemRvVideoStyleBinding dataBinding = holder.getDataBinding();
        // Glide takes a frame of the video file as the thumbnail and replaces any earlier load
        // into this recycled view.
        Glide.with(getContext()).load(item.getPath()).into(dataBinding.ivImage);
        // Set both ways so a recycled tile does not keep another item's mark.
        dataBinding.ivSelected.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
    }
}
