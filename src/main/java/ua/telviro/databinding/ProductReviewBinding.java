/*
 * Wraps the view tree of the product_review layout, whose top view must be a LinearLayout, and
 * exposes thirteen required children as final fields. Callers get an instance in one of two ways:
 * inflate builds the tree, may add it to a parent, and then hands it to bind; or they pass an
 * already inflated tree to bind directly. bind searches for each child by id in field order and
 * constructs the object only when every child is found. Otherwise it throws a NullPointerException
 * naming the first absent id. After construction the object only holds fixed references and does
 * no further lookups.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import ua.telviro.R;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ProductReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView alreadyBought;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final MKTextView buttonComment;

  @NonNull
  public final MKTextView complain;

  @NonNull
  public final MKTextView dateTextView;

  @NonNull
  public final MKTextView nameTextView;

  @NonNull
  public final RecyclerView photosList;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final MKTextView reviewText;

  @NonNull
  public final MKImageView staffIcon;

  @NonNull
  public final LinearLayout votesBlockLayout;

  @NonNull
  public final MKTextView votesDown;

  @NonNull
  public final MKTextView votesUp;

  /**
   * Private, so instances come only from bind, and every field holds a view that was actually
   * found.
   */
  private ProductReviewBinding(@NonNull LinearLayout rootView, @NonNull MKTextView alreadyBought,
      @NonNull CircleImageView avatar, @NonNull MKTextView buttonComment,
      @NonNull MKTextView complain, @NonNull MKTextView dateTextView,
      @NonNull MKTextView nameTextView, @NonNull RecyclerView photosList,
      @NonNull SimpleRatingBar ratingBar, @NonNull MKTextView reviewText,
      @NonNull MKImageView staffIcon, @NonNull LinearLayout votesBlockLayout,
      @NonNull MKTextView votesDown, @NonNull MKTextView votesUp) {
    this.rootView = rootView;
    this.alreadyBought = alreadyBought;
    this.avatar = avatar;
    this.buttonComment = buttonComment;
    this.complain = complain;
    this.dateTextView = dateTextView;
    this.nameTextView = nameTextView;
    this.photosList = photosList;
    this.ratingBar = ratingBar;
    this.reviewText = reviewText;
    this.staffIcon = staffIcon;
    this.votesBlockLayout = votesBlockLayout;
    this.votesDown = votesDown;
    this.votesUp = votesUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no container, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params can be created; attachment is done by
    // hand next, so root is always the inflated top view and never the parent, which
    // LayoutInflater returns when it attaches itself.
    View root = inflater.inflate(R.layout.product_review, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is set before every lookup, so after a break it names exactly the view that was not
    // found. For example, if both avatar and votes_up are absent, the search stops at avatar and
    // only that name is reported.
    missingId: {
      id = R.id.already_bought;
      // findChildViewById returns null when no descendant has this id. The typed assignment casts
      // the result, so a view of another class carrying the id throws ClassCastException instead
      // of breaking.
      MKTextView alreadyBought = ViewBindings.findChildViewById(rootView, id);
      if (alreadyBought == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button_comment;
      MKTextView buttonComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonComment == null) {
        break missingId;
      }

      id = R.id.complain;
      MKTextView complain = ViewBindings.findChildViewById(rootView, id);
      if (complain == null) {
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

      id = R.id.photos_list;
      RecyclerView photosList = ViewBindings.findChildViewById(rootView, id);
      if (photosList == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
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

      id = R.id.votes_block_layout;
      LinearLayout votesBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (votesBlockLayout == null) {
        break missingId;
      }

      id = R.id.votes_down;
      MKTextView votesDown = ViewBindings.findChildViewById(rootView, id);
      if (votesDown == null) {
        break missingId;
      }

      id = R.id.votes_up;
      MKTextView votesUp = ViewBindings.findChildViewById(rootView, id);
      if (votesUp == null) {
        break missingId;
      }

      // All thirteen lookups succeeded here; casting rootView still throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ProductReviewBinding((LinearLayout) rootView, alreadyBought, avatar, buttonComment,
          complain, dateTextView, nameTextView, photosList, ratingBar, reviewText, staffIcon,
          votesBlockLayout, votesDown, votesUp);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so the
    // message ends with a name such as id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
