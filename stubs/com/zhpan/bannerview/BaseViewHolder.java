// Stand-in for BannerViewPager's BaseViewHolder: holds one inflated banner page and finds its views.
package com.zhpan.bannerview;

import android.util.SparseArray;
import android.view.View;

/**
 * This stub's holder is a plain class, while the library's holder is a RecyclerView.ViewHolder.
 */
public class BaseViewHolder<T> {

    private final View mItemView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        mItemView = itemView;
    }

    public View getItemView() {
        return mItemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mItemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }
}
