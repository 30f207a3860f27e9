package flc.ast.bean;

/**
 * One format tile: its icon resource and the text shown under it.
 */
public class FormatBean {
    /**
     * A resource id; neither field changes after construction.
     */
    private final int icon;
    private final String desc;

    public FormatBean(int icon, String desc) {
        this.icon = icon;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }
}
