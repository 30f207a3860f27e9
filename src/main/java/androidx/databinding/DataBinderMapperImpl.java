package androidx.databinding;

import android.view.View;

import gzjm.jmbfq.whbfq.R;

/**
 * The mapper that the data binding generator would write: a layout, by its name, to its
 * flc.ast.databinding ...BindingImpl (item_rv_format_style1 to ItemRvFormatStyle1BindingImpl),
 * and a root tag such as "layout/activity_home_0" to its layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Builds the class from the layout's entry name: item_rv_format_style1 gives
        // flc.ast.databinding.ItemRvFormatStyle1, and BindingImpl is appended.
        StringBuilder name = new StringBuilder("flc.ast.databinding.");
        for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
            // Each part between underscores needs at least one character, since its first one is
            // upper-cased.
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(name + "BindingImpl")
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ClassNotFoundException e) {
            // A layout without a binding, inflated plainly.
            return null;
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure, such as no (component, view) constructor, is raised
            // instead of returning null.
            throw new IllegalStateException("Binding of " + name + " failed", e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) {
            // 0 stands for "no layout".
            return 0;
        }
        try {
            // Drops "layout/" (7 characters) and the suffix after the last underscore, so
            // "layout/activity_home_0" gives the field activity_home.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name with no matching R.layout field also gives 0.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
