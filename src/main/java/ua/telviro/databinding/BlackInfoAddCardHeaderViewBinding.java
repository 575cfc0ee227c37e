/*
 * Maps a header layout rooted in a BlackInfoAddCardHeaderView onto nine typed child fields: a
 * LinearLayout, a RecyclerView, five text views, an icon and a CardView named tryBlackButton.
 * Callers get a binding either by inflating the layout, with or without a parent, or by passing an
 * already inflated root to bind. Both paths end in bind, which checks every child and throws if
 * one is absent. Nothing here sets up content; the fields are plain references for the caller to
 * fill and wire.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.black.header.BlackInfoAddCardHeaderView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class BlackInfoAddCardHeaderViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the public child fields.
   */
  @NonNull
  private final BlackInfoAddCardHeaderView rootView;

  @NonNull
  public final LinearLayout addCardLayout;

  /**
   * This class attaches no adapter or layout manager to the list.
   */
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

  private BlackInfoAddCardHeaderViewBinding(@NonNull BlackInfoAddCardHeaderView rootView,
      @NonNull LinearLayout addCardLayout, @NonNull RecyclerView advantagesList,
      @NonNull MKTextView advantagesTitle, @NonNull MKTextView buyOptionsHint,
      @NonNull MKImageView iconBlack, @NonNull MKTextView price,
      @NonNull MKTextView shortDescription, @NonNull MKTextView title,
      @NonNull CardView tryBlackButton) {
    this.rootView = rootView;
    this.addCardLayout = addCardLayout;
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
  public BlackInfoAddCardHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackInfoAddCardHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackInfoAddCardHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is read with attach off even when a parent is given. The parent only provides
    // layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.black_info_add_card_header_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this branch runs only on the caller's attachToParent
      // flag.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackInfoAddCardHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The nine lookups run in field order, and each sets id before searching, so when the block is
    // left, id is the one that failed. If price and title are both absent, the message names
    // price.
    missingId: {
      id = R.id.add_card_layout;
      LinearLayout addCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCardLayout == null) {
        break missingId;
      }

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

      // Reached only when all nine lookups succeeded; the root cast assumes the layout's top
      // element is a BlackInfoAddCardHeaderView.
      return new BlackInfoAddCardHeaderViewBinding((BlackInfoAddCardHeaderView) rootView,
          addCardLayout, advantagesList, advantagesTitle, buyOptionsHint, iconBlack, price,
          shortDescription, title, tryBlackButton);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
