/*
 * Gives typed access to one advantage item: the advantage_item_view layout, rooted in an
 * AdvantageItemView, with a title, a description and an icon. inflate builds the layout and bind
 * finds the three children by id under that root, producing one instance with final fields. If any
 * child is missing, bind throws NullPointerException naming the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.black.header.advantages.AdvantageItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class AdvantageItemViewBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to AdvantageItemView, so a root of any other
   * class makes bind throw ClassCastException.
   */
  @NonNull
  private final AdvantageItemView rootView;

  @NonNull
  public final MKTextView advantageDescription;

  @NonNull
  public final MKTextView advantageTitle;

  @NonNull
  public final MKImageView iconAdvantageBlack;

  private AdvantageItemViewBinding(@NonNull AdvantageItemView rootView,
      @NonNull MKTextView advantageDescription, @NonNull MKTextView advantageTitle,
      @NonNull MKImageView iconAdvantageBlack) {
    this.rootView = rootView;
    this.advantageDescription = advantageDescription;
    this.advantageTitle = advantageTitle;
    this.iconAdvantageBlack = iconAdvantageBlack;
  }

  @Override
  @NonNull
  public AdvantageItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvantageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvantageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is bound; attaching then happens
    // by hand.
    View root = inflater.inflate(R.layout.advantage_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvantageItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Description is looked up before title and icon, so if description and icon are both
      // missing, the message names advantage_description.
      id = R.id.advantage_description;
      MKTextView advantageDescription = ViewBindings.findChildViewById(rootView, id);
      if (advantageDescription == null) {
        break missingId;
      }

      id = R.id.advantage_title;
      MKTextView advantageTitle = ViewBindings.findChildViewById(rootView, id);
      if (advantageTitle == null) {
        break missingId;
      }

      id = R.id.icon_advantage_black;
      MKImageView iconAdvantageBlack = ViewBindings.findChildViewById(rootView, id);
      if (iconAdvantageBlack == null) {
        break missingId;
      }

      // Runs only once all three children were found.
      return new AdvantageItemViewBinding((AdvantageItemView) rootView, advantageDescription,
          advantageTitle, iconAdvantageBlack);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
