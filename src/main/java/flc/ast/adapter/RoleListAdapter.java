/*
 * Shows TvActorBean options as rows. Each row gets a fixed drawable, the actor's guess picture
 * that GtDataProvider returns as a bitmap for the item's image name, and a letter label chosen by
 * the row's adapter position.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.guesstv.lib.module.GtDataProvider;
import com.stark.guesstv.lib.module.bean.TvActorBean;

import flc.ast.databinding.ItemRvRoleListStyleBinding;

import gzjm.jmbfq.whbfq.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class RoleListAdapter extends BaseDBRVAdapter<TvActorBean, ItemRvRoleListStyleBinding> {

    // option labels shown per item position
    public String[] labels = new String[]{"A", "B", "C", "D"};

    public RoleListAdapter() {
        super(R.layout.item_rv_role_list_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvRoleListStyleBinding> holder, TvActorBean item) {
        super.convert(holder, item);
        ItemRvRoleListStyleBinding dataBinding = holder.getDataBinding();

        // Every row gets this same drawable, whatever the item is.
        dataBinding.image.setImageResource(R.drawable.aa3);

        int adapterPosition = holder.getAdapterPosition();
        dataBinding.guessImage.setImageBitmap(GtDataProvider.getGuessImgBitmap(item.imgName));
        // labels has four entries, so the list must hold at most four items. A fifth item
        // (position 4) or a holder with no position (-1) throws ArrayIndexOutOfBoundsException.
        dataBinding.label.setText(labels[adapterPosition]);
    }
}
