/*
 * Wraps the tablet menu-item layout, rooted at an ItemView, and exposes typed references to its
 * chevron image and title text. Both inflate methods end in bind, which resolves each child once,
 * so the fields never change after construction.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.market.ItemView;
import ua.telviro.ui.view.MKTextView;

public final class MarketNewMenuListItemViewTabletBinding implements ViewBinding {
    @NonNull
    private final ItemView rootView;

    @NonNull
    public final ImageView chevron;

    @NonNull
    public final MKTextView itemTitleText;

    private MarketNewMenuListItemViewTabletBinding(@NonNull ItemView rootView,
            @NonNull ImageView chevron, @NonNull MKTextView itemTitleText) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.itemTitleText = itemTitleText;
    }

    @Override
    @NonNull
    public ItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketNewMenuListItemViewTabletBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketNewMenuListItemViewTabletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below, so passing
        // attachToParent as true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.market_new_menu_list_item_view_tablet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketNewMenuListItemViewTabletBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The first missing child breaks out with id still set to that child. For example, if
        // chevron is found but item_title_text is not, the message names item_title_text.
        missingId: {
            id = R.id.chevron;
            ImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.item_title_text;
            MKTextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleText == null) {
                break missingId;
            }

            // The root itself must be an ItemView, or this cast throws ClassCastException.
            return new MarketNewMenuListItemViewTabletBinding((ItemView) rootView, chevron, itemTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
