package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Item binding for a name option of the movie quiz. Only the name is a field; GuessMovieActivity
 * finds ivBg, ivRet and tvName by id.
 * Layout: item_rv_movie_name_list_style.
 */
public abstract class ItemRvMovieNameListStyleBinding extends ViewDataBinding {
    /**
     * The only mapped view: slot 1, id tvName. ivBg and ivRet have no field here and are reached
     * only by id lookup.
     */
    @NonNull
    public final TextView name;

    /**
     * The argument order must match the casts in ItemRvMovieNameListStyleBindingImpl.
     */
    public ItemRvMovieNameListStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }
}
