/*
 * Holds typed references to the views of one popup menu item: a LinearLayout root, an ImageView
 * for the checked state and an MKTextView title. Both inflate overloads build the tree from
 * main_popup_menu_item_content_layout and pass its root to bind. bind looks up each required child
 * by id and either returns a binding or throws, naming the first id it could not find. The private
 * root field and mainPopupMenuItemContent point at the same LinearLayout.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class MainPopupMenuItemContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedItemState;

  @NonNull
  public final LinearLayout mainPopupMenuItemContent;

  @NonNull
  public final MKTextView title;

  private MainPopupMenuItemContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedItemState, @NonNull LinearLayout mainPopupMenuItemContent,
      @NonNull MKTextView title) {
    this.rootView = rootView;
    this.checkedItemState = checkedItemState;
    this.mainPopupMenuItemContent = mainPopupMenuItemContent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopupMenuItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopupMenuItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root matching layout params, but attaching
    // waits for addView below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.main_popup_menu_item_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopupMenuItemContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, so if both checked_item_state and title are absent, the
      // exception names checked_item_state.
      id = R.id.checked_item_state;
      ImageView checkedItemState = ViewBindings.findChildViewById(rootView, id);
      if (checkedItemState == null) {
        break missingId;
      }

      // The root itself serves as this view; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout mainPopupMenuItemContent = (LinearLayout) rootView;

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MainPopupMenuItemContentLayoutBinding((LinearLayout) rootView, checkedItemState,
          mainPopupMenuItemContent, title);
    }
    // The stored id is turned into its full resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
