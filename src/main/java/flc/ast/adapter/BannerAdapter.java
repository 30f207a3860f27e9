/*
 * Binds StkResBean resources into banner pages. The banner library asks getLayoutId for the page
 * layout, then calls bindData for each page to fill in the name and description and to load the
 * thumbnail URL into a rounded image with Glide.
 */
package flc.ast.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class BannerAdapter extends BaseBannerAdapter<StkResBean> {

    @Override
    public int getLayoutId(int viewType) {
        // Every page uses this one layout, whatever viewType is passed.
        return R.layout.item_banner_style;
    }

    @Override
    public void bindData(BaseViewHolder<StkResBean> holder, StkResBean data, int position, int pageSize) {
        RoundImageView roundImageView = holder.findViewById(R.id.ivImg);
        TextView tvDesc = holder.findViewById(R.id.tvDesc);
        TextView tvName = holder.findViewById(R.id.tvName);

        tvName.setText(data.getName());
        tvDesc.setText(data.getDesc());
        Glide.with(roundImageView.getContext()).load(data.getThumbUrl()).into(roundImageView);
    }
}
