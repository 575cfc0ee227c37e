/*
 * Wraps the inflated black_info_try_header_view layout in an object that holds typed references to
 * its root and eight child views. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order and fails on the first one that is absent, and the root must itself be a
 * BlackInfoTryHeaderView. All fields are final, so a binding keeps pointing at the same views for
 * as long as it is held.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.black.header.BlackInfoTryHeaderView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BlackInfoTryHeaderViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the custom header
   * view rather than a plain View.
   */
  @NonNull
  private final BlackInfoTryHeaderView rootView;

  @NonNull
  public final RecyclerView advantagesList;

  @NonNull
  public final MKTextView advantagesTitle;

  @NonNull
  public final MKTextView buyOptionsHint;

  @NonNull
  public final MKImageView iconBlack;

  @NonNull
  public final MKTextView price;

  @NonNull
  public final MKTextView shortDescription;

  @NonNull
  public final MKTextView title;

  @NonNull
  public final CardView tryBlackButton;

  private BlackInfoTryHeaderViewBinding(@NonNull BlackInfoTryHeaderView rootView,
      @NonNull RecyclerView advantagesList, @NonNull MKTextView advantagesTitle,
      @NonNull MKTextView buyOptionsHint, @NonNull MKImageView iconBlack,
      @NonNull MKTextView price, @NonNull MKTextView shortDescription, @NonNull MKTextView title,
      @NonNull CardView tryBlackButton) {
    this.rootView = rootView;
    this.advantagesList = advantagesList;
    this.advantagesTitle = advantagesTitle;
    this.buyOptionsHint = buyOptionsHint;
    this.iconBlack = iconBlack;
    this.price = price;
    this.shortDescription = shortDescription;
    this.title = title;
    this.tryBlackButton = tryBlackButton;
  }

  @Override
  @NonNull
  public BlackInfoTryHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackInfoTryHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackInfoTryHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; a given parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.black_info_try_header_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackInfoTryHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // just tried. For example, if advantages_list is found but advantages_title is not, the
    // message names advantages_title and no later view is checked.
    missingId: {
      id = R.id.advantages_list;
      RecyclerView advantagesList = ViewBindings.findChildViewById(rootView, id);
      if (advantagesList == null) {
        break missingId;
      }

      id = R.id.advantages_title;
      MKTextView advantagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (advantagesTitle == null) {
        break missingId;
      }

      id = R.id.buy_options_hint;
      MKTextView buyOptionsHint = ViewBindings.findChildViewById(rootView, id);
      if (buyOptionsHint == null) {
        break missingId;
      }

      id = R.id.icon_black;
      MKImageView iconBlack = ViewBindings.findChildViewById(rootView, id);
      if (iconBlack == null) {
        break missingId;
      }

      id = R.id.price;
      MKTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.short_description;
      MKTextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_black_button;
      CardView tryBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a BlackInfoTryHeaderView.
      return new BlackInfoTryHeaderViewBinding((BlackInfoTryHeaderView) rootView, advantagesList,
          advantagesTitle, buyOptionsHint, iconBlack, price, shortDescription, title,
          tryBlackButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
