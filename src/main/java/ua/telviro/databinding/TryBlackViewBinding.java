/*
 * Binds the try_black_view layout, whose root is a TryView, to typed references for eleven
 * descendants plus the root itself. The inflate overloads inflate the layout and pass the result
 * to bind, and bind can also be called on a view inflated elsewhere. Lookups run in a fixed order,
 * and the first one that comes back null aborts binding with a NullPointerException naming that
 * ID. When all succeed, the private constructor stores every reference in final fields. The root
 * appears twice: as the private rootView behind getRoot and as the public tryBlackView field.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.try_black.TryView;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;

public final class TryBlackViewBinding implements ViewBinding {
  /**
   * getRoot returns this typed as TryView, so callers get the custom root class without a cast.
   */
  @NonNull
  private final TryView rootView;

  @NonNull
  public final MKImageView conditionsLeftIcon;

  @NonNull
  public final RecyclerView conditionsRecyclerView;

  @NonNull
  public final MKImageView conditionsShowMoreIcon;

  @NonNull
  public final MKButton getBlackButton;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final MKImageView nortazoBlackIcon;

  @NonNull
  public final ConstraintLayout showFullInfo;

  @NonNull
  public final TextView termTextView;

  @NonNull
  public final LinearLayout tryBlackFullInfoContainer;

  /**
   * Same object as rootView; it is set by casting the root, not by a child lookup.
   */
  @NonNull
  public final TryView tryBlackView;

  @NonNull
  public final LinearLayout tryViewContainer;

  /**
   * Takes the root separately from tryBlackView, although bind passes the same view for both.
   */
  private TryBlackViewBinding(@NonNull TryView rootView, @NonNull MKImageView conditionsLeftIcon,
      @NonNull RecyclerView conditionsRecyclerView, @NonNull MKImageView conditionsShowMoreIcon,
      @NonNull MKButton getBlackButton, @NonNull TextView headerTextView,
      @NonNull TextView hintTextView, @NonNull MKImageView nortazoBlackIcon,
      @NonNull ConstraintLayout showFullInfo, @NonNull TextView termTextView,
      @NonNull LinearLayout tryBlackFullInfoContainer, @NonNull TryView tryBlackView,
      @NonNull LinearLayout tryViewContainer) {
    this.rootView = rootView;
    this.conditionsLeftIcon = conditionsLeftIcon;
    this.conditionsRecyclerView = conditionsRecyclerView;
    this.conditionsShowMoreIcon = conditionsShowMoreIcon;
    this.getBlackButton = getBlackButton;
    this.headerTextView = headerTextView;
    this.hintTextView = hintTextView;
    this.nortazoBlackIcon = nortazoBlackIcon;
    this.showFullInfo = showFullInfo;
    this.termTextView = termTextView;
    this.tryBlackFullInfoContainer = tryBlackFullInfoContainer;
    this.tryBlackView = tryBlackView;
    this.tryViewContainer = tryViewContainer;
  }

  @Override
  @NonNull
  public TryView getRoot() {
    return rootView;
  }

  @NonNull
  public static TryBlackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the result carries no container layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryBlackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to create layout params here. Attaching happens by hand below, so
    // bind always receives the layout's own root rather than the parent. With attachToParent true,
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.try_black_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryBlackViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the first missing
    // view. Every view earlier in this sequence is known to exist at that point.
    missingId: {
      id = R.id.conditions_left_icon;
      MKImageView conditionsLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (conditionsLeftIcon == null) {
        break missingId;
      }

      id = R.id.conditions_recycler_view;
      RecyclerView conditionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.conditions_show_more_icon;
      MKImageView conditionsShowMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (conditionsShowMoreIcon == null) {
        break missingId;
      }

      id = R.id.get_black_button;
      MKButton getBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (getBlackButton == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.hint_text_view;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.nortazo_black_icon;
      MKImageView nortazoBlackIcon = ViewBindings.findChildViewById(rootView, id);
      if (nortazoBlackIcon == null) {
        break missingId;
      }

      id = R.id.show_full_info;
      ConstraintLayout showFullInfo = ViewBindings.findChildViewById(rootView, id);
      if (showFullInfo == null) {
        break missingId;
      }

      id = R.id.term_text_view;
      TextView termTextView = ViewBindings.findChildViewById(rootView, id);
      if (termTextView == null) {
        break missingId;
      }

      id = R.id.try_black_full_info_container;
      LinearLayout tryBlackFullInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackFullInfoContainer == null) {
        break missingId;
      }

      // The root is not searched for by ID. The cast throws ClassCastException if rootView is not
      // a TryView, and it runs before the last lookup.
      TryView tryBlackView = (TryView) rootView;

      id = R.id.try_view_container;
      LinearLayout tryViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (tryViewContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new TryBlackViewBinding((TryView) rootView, conditionsLeftIcon, conditionsRecyclerView,
          conditionsShowMoreIcon, getBlackButton, headerTextView, hintTextView, nortazoBlackIcon,
          showFullInfo, termTextView, tryBlackFullInfoContainer, tryBlackView, tryViewContainer);
    }
    // Example: if hint_text_view is missing, the header check has already passed, id equals
    // R.id.hint_text_view, and the message names that resource in package:id/hint_text_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
