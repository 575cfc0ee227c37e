/*
 * Holds typed references to the children of a popup menu item layout rooted at a ListMenuItemView:
 * a shortcut text, a submenu arrow image and a title. Both inflate methods funnel into bind. bind
 * looks up every child by id and creates a binding only when all three are present. Otherwise it
 * throws before any instance exists, so the public fields are never null.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class AbcPopupMenuItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ListMenuItemView rootView;

    @NonNull
    public final TextView shortcut;

    @NonNull
    public final ImageView submenuarrow;

    @NonNull
    public final MKTextView title;

    private AbcPopupMenuItemLayoutBinding(@NonNull ListMenuItemView rootView, @NonNull TextView shortcut,
            @NonNull ImageView submenuarrow, @NonNull MKTextView title) {
        this.rootView = rootView;
        this.shortcut = shortcut;
        this.submenuarrow = submenuarrow;
        this.title = title;
    }

    @Override
    @NonNull
    public ListMenuItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static AbcPopupMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbcPopupMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so a parent only lends layout parameters and the call
        // returns the new root instead of the parent. Attaching is done separately below, and it
        // throws if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.abc_popup_menu_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbcPopupMenuItemLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so leaving this block at the first missing child
        // leaves exactly that id for the message at the end.
        missingId: {
            id = R.id.shortcut;
            TextView shortcut = ViewBindings.findChildViewById(rootView, id);
            if (shortcut == null) {
                break missingId;
            }

            id = R.id.submenuarrow;
            ImageView submenuarrow = ViewBindings.findChildViewById(rootView, id);
            if (submenuarrow == null) {
                break missingId;
            }

            id = R.id.title;
            MKTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new AbcPopupMenuItemLayoutBinding((ListMenuItemView) rootView, shortcut,
                    submenuarrow, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
