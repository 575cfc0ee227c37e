/*
 * Binds a header layout rooted in a BlackInfoBuyHeaderView to six typed fields: two RecyclerViews,
 * three text views and a LinearLayout container. inflate turns the layout into views and passes
 * the root to bind. bind locates the six children by id in a fixed order, then constructs the
 * binding or reports the first id it could not find.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.black.header.BlackInfoBuyHeaderView;
import ua.telviro.ui.view.MKTextView;

public final class BlackInfoBuyHeaderViewBinding implements ViewBinding {
  @NonNull
  private final BlackInfoBuyHeaderView rootView;

  @NonNull
  public final RecyclerView advantagesList;

  @NonNull
  public final MKTextView advantagesTitle;

  /**
   * A LinearLayout distinct from the root, found by its own id like the other children.
   */
  @NonNull
  public final LinearLayout buyOptionsContainer;

  @NonNull
  public final MKTextView buyOptionsHint;

  @NonNull
  public final RecyclerView buyOptionsList;

  @NonNull
  public final MKTextView title;

  private BlackInfoBuyHeaderViewBinding(@NonNull BlackInfoBuyHeaderView rootView,
      @NonNull RecyclerView advantagesList, @NonNull MKTextView advantagesTitle,
      @NonNull LinearLayout buyOptionsContainer, @NonNull MKTextView buyOptionsHint,
      @NonNull RecyclerView buyOptionsList, @NonNull MKTextView title) {
    this.rootView = rootView;
    this.advantagesList = advantagesList;
    this.advantagesTitle = advantagesTitle;
    this.buyOptionsContainer = buyOptionsContainer;
    this.buyOptionsHint = buyOptionsHint;
    this.buyOptionsList = buyOptionsList;
    this.title = title;
  }

  @Override
  @NonNull
  public BlackInfoBuyHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackInfoBuyHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller adds it
    // wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackInfoBuyHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the flag is honored only by the explicit addView below, so the
    // view is added at most once.
    View root = inflater.inflate(R.layout.black_info_buy_header_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackInfoBuyHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in this order: advantages list, advantages title, options container, options
    // hint, options list, title. For instance, if only buy_options_list is missing, the first four
    // lookups pass and the message names buy_options_list.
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

      id = R.id.buy_options_container;
      LinearLayout buyOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyOptionsContainer == null) {
        break missingId;
      }

      id = R.id.buy_options_hint;
      MKTextView buyOptionsHint = ViewBindings.findChildViewById(rootView, id);
      if (buyOptionsHint == null) {
        break missingId;
      }

      id = R.id.buy_options_list;
      RecyclerView buyOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (buyOptionsList == null) {
        break missingId;
      }

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six children exist here; the cast needs the root element to be a
      // BlackInfoBuyHeaderView.
      return new BlackInfoBuyHeaderViewBinding((BlackInfoBuyHeaderView) rootView, advantagesList,
          advantagesTitle, buyOptionsContainer, buyOptionsHint, buyOptionsList, title);
    }
    // The message appends the resource name of id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
