package ua.telviro.ui.tools;

/**
 * An entry of a searchable pick list (regions, cities, departments...).
 */
public interface NameIdSearchItem {
    /**
     * The text the search query is matched against.
     */
    String getStringForSearch();

    /**
     * The text shown in the list.
     */
    String getStringForView();

    /**
     * Why the entry cannot be chosen, shown under it; null when there is nothing to say.
     */
    default String getHint() {
        return null;
    }

    default boolean isAvailable() {
        return true;
    }

    /**
     * Entries that keep no selection state are never shown as selected.
     */
    default boolean isSelected() {
        return false;
    }

    default void setSelected(boolean selected) {
    }
}
