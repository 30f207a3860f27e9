package flc.ast.bean;

/**
 * One file of the private folder, by its full path.
 */
public class FolderBean {
    /**
     * Final, so a bean stays tied to one file; another path needs a new bean.
     */
    private final String path;
    private boolean selected;

    public FolderBean(String path) {
        this.path = path;
    }

    /**
     * Returns the full path, which callers load and play from.
     */
    public String getPath() {
        return path;
    }

    /**
     * Nothing marks a file selected yet, so this stays false.
     */
    public boolean isSelected() {
        return selected;
    }
}
