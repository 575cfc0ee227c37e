package ua.telviro.ui.tools;

/**
 * A pick-list entry with an id and a name, as the address API returns them. Always available.
 */
public class NameIdSearchItemImp implements NameIdSearchItem {
    public String name;
    public int id;

    private transient boolean mIsSelected;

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
