package flc.ast.bean;

/**
 * One row of a format choice list: the label shown and returned, and whether the row is picked.
 */
public class FormatBean2 {
    public String name;
    /**
     * Public and mutable so callers can flip it in place.
     */
    public boolean selected;

    public FormatBean2(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
