// Stand-in for BannerViewPager's BaseBannerAdapter: names the page layout and binds one item to a page.
package com.zhpan.bannerview;

public abstract class BaseBannerAdapter<T> {

    /** The banner has a single view type, 0. */
    public abstract int getLayoutId(int viewType);

    public abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);
}
