/*
 * Holds a tab's layout and title resource ids plus either an icon id or a deep-link path. Each
 * constructor sets at most one of those two, leaving the other null.
 */
package ua.telviro.ui.view.tabs;

public class TabItem {
    private int layoutId;
    private int titleId;
    /**
     * Boxed so that tabs built without an icon report null from getIconId.
     */
    private Integer iconId;
    private String deepLinkPath;

    public TabItem(int layoutId, int titleId, String path){
        this.layoutId = layoutId;
        this.titleId = titleId;
        deepLinkPath = path;
    }

    public String getDeepLinkPath() {
        return deepLinkPath;
    }

    public Integer getIconId() {
        return iconId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getTitleId() {
        return titleId;
    }

    public TabItem(int layoutId, int titleId, Integer iconId){
        this.titleId = titleId;
        // Unboxes the argument, so passing a null iconId throws NullPointerException.
        this.iconId = new Integer(iconId);
        this.layoutId = layoutId;
    }

    public TabItem(int layoutId, int titleId){
        this.layoutId = layoutId;
        this.titleId = titleId;
    }
}
