/*
 * Lists TvActorBean items by name only. The base adapter inflates the row layout and calls convert
 * for each row it binds, which copies the item's public name field into the row's text view and
 * leaves the bean's other fields unused.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.guesstv.lib.module.bean.TvActorBean;

import flc.ast.databinding.ItemRvMovieNameListStyleBinding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MovieNameListAdapter extends BaseDBRVAdapter<TvActorBean, ItemRvMovieNameListStyleBinding> {
    public MovieNameListAdapter() {
        super(R.layout.item_rv_movie_name_list_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvMovieNameListStyleBinding> holder, TvActorBean item) {
        super.convert(holder, item);
        ItemRvMovieNameListStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.name.setText(item.name);
    }
}
