package ua.telviro.ui.tools;

/**
 * A pick-list entry with an id and a name, as the address API returns them. Always available.
 */
public class NameIdSearchItemImp implements NameIdSearchItem {
    public String name;
    public int id;

    private transient boolean mIsSelected;

    /**
     * Whether two picks stand for the same entry: both null, or the same id. A null and a non-null
     * pick differ, so the first pick always counts as a change.
     */
    public static boolean compareNameIdSearchItems(NameIdSearchItemImp first, NameIdSearchItemImp second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.id == second.id;
    }

    @Override
    public String getStringForSearch() {
        return name;
    }

    @Override
    public String getStringForView() {
        return name;
    }

    @Override
    public String getHint() {
        return null;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }
}
