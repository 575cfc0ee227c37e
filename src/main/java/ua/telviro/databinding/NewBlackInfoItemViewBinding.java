/*
 * Turns the new_black_info_item_view layout into an object with typed references to its advantages
 * list, description, image and title. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each child by id in a fixed order. It either returns a binding holding all
 * four plus the root cast to BlackInfoItemView, or throws naming the first id that is absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.black.BlackInfoItemView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.WidthBasedImageView;

public final class NewBlackInfoItemViewBinding implements ViewBinding {
  @NonNull
  private final BlackInfoItemView rootView;

  @NonNull
  public final RecyclerView blackInfoItemAdvantagesList;

  @NonNull
  public final MKTextView blackItemDescription;

  @NonNull
  public final WidthBasedImageView blackItemImage;

  @NonNull
  public final MKTextView blackItemTitle;

  private NewBlackInfoItemViewBinding(@NonNull BlackInfoItemView rootView,
      @NonNull RecyclerView blackInfoItemAdvantagesList, @NonNull MKTextView blackItemDescription,
      @NonNull WidthBasedImageView blackItemImage, @NonNull MKTextView blackItemTitle) {
    this.rootView = rootView;
    this.blackInfoItemAdvantagesList = blackInfoItemAdvantagesList;
    this.blackItemDescription = blackItemDescription;
    this.blackItemImage = blackItemImage;
    this.blackItemTitle = blackItemTitle;
  }

  @Override
  @NonNull
  public BlackInfoItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBlackInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater has no container to build the root's layout params from, and
    // the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBlackInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done by hand below because inflating with attach set would return the parent instead of the
    // layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.new_black_info_item_view, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBlackInfoItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the id that
      // was not found.
      id = R.id.black_info_item_advantages_list;
      RecyclerView blackInfoItemAdvantagesList = ViewBindings.findChildViewById(rootView, id);
      if (blackInfoItemAdvantagesList == null) {
        break missingId;
      }

      id = R.id.black_item_description;
      MKTextView blackItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (blackItemDescription == null) {
        break missingId;
      }

      id = R.id.black_item_image;
      WidthBasedImageView blackItemImage = ViewBindings.findChildViewById(rootView, id);
      if (blackItemImage == null) {
        break missingId;
      }

      id = R.id.black_item_title;
      MKTextView blackItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackItemTitle == null) {
        break missingId;
      }

      return new NewBlackInfoItemViewBinding((BlackInfoItemView) rootView,
          blackInfoItemAdvantagesList, blackItemDescription, blackItemImage, blackItemTitle);
    }
    // Converts the numeric id into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
