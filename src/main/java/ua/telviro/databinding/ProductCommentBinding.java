/*
 * Binds the product comment layout: a RelativeLayout root with an avatar, name, date, review text,
 * a staff icon, an already-bought label and a top line. inflate either creates the layout detached
 * or also adds it to a parent, and then hands the root to bind. bind resolves all seven children
 * by id and throws a NullPointerException naming the first id it cannot find. A comment row can be
 * bound from a freshly inflated view or from an existing one passed to bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

/**
 * Each instance wraps one view tree, and its fields are set once and never reassigned.
 */
public final class ProductCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MKTextView alreadyBought;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final MKTextView dateTextView;

  @NonNull
  public final MKTextView nameTextView;

  @NonNull
  public final MKTextView reviewText;

  @NonNull
  public final MKImageView staffIcon;

  @NonNull
  public final View topLine;

  private ProductCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull MKTextView alreadyBought, @NonNull CircleImageView avatar,
      @NonNull MKTextView dateTextView, @NonNull MKTextView nameTextView,
      @NonNull MKTextView reviewText, @NonNull MKImageView staffIcon, @NonNull View topLine) {
    this.rootView = rootView;
    this.alreadyBought = alreadyBought;
    this.avatar = avatar;
    this.dateTextView = dateTextView;
    this.nameTextView = nameTextView;
    this.reviewText = reviewText;
    this.staffIcon = staffIcon;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes stay unresolved until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached here. parent only provides LayoutParams, and attaching happens
    // in the next step only when asked.
    View root = inflater.inflate(R.layout.product_comment, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the absent view, so the message after the block names
    // exactly that view.
    missingId: {
      id = R.id.already_bought;
      MKTextView alreadyBought = ViewBindings.findChildViewById(rootView, id);
      if (alreadyBought == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      MKTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      MKTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.review_text;
      MKTextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.staff_icon;
      MKImageView staffIcon = ViewBindings.findChildViewById(rootView, id);
      if (staffIcon == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root makes this cast throw
      // ClassCastException.
      return new ProductCommentBinding((RelativeLayout) rootView, alreadyBought, avatar,
          dateTextView, nameTextView, reviewText, staffIcon, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
