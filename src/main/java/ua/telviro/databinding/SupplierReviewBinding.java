/*
 * Binds one supplier review layout, a LinearLayout root, to sixteen typed fields: text views,
 * images including a CircleImageView, a RecyclerView, a SimpleRatingBar and two nested layouts.
 * The inflate overloads inflate the layout detached and pass the root to bind. bind checks the
 * sixteen ids in alphabetical order of their names and throws on the first one absent, so a
 * binding exists only when every field is non-null.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public final class SupplierReviewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is typed LinearLayout because bind casts the
   * root to that type.
   */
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
  public final MKImageView goToProductImage;

  @NonNull
  public final RelativeLayout goToProductLayout;

  @NonNull
  public final MKTextView nameTextView;

  @NonNull
  public final RecyclerView photosList;

  @NonNull
  public final MKTextView productNameTextView;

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
   * Seventeen parameters, many of the same MKTextView type, so a call that swaps two of them still
   * compiles. The argument order in bind must track this list.
   */
  private SupplierReviewBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView alreadyBought, @NonNull CircleImageView avatar,
      @NonNull MKTextView buttonComment, @NonNull MKTextView complain,
      @NonNull MKTextView dateTextView, @NonNull MKImageView goToProductImage,
      @NonNull RelativeLayout goToProductLayout, @NonNull MKTextView nameTextView,
      @NonNull RecyclerView photosList, @NonNull MKTextView productNameTextView,
      @NonNull SimpleRatingBar ratingBar, @NonNull MKTextView reviewText,
      @NonNull MKImageView staffIcon, @NonNull LinearLayout votesBlockLayout,
      @NonNull MKTextView votesDown, @NonNull MKTextView votesUp) {
    this.rootView = rootView;
    this.alreadyBought = alreadyBought;
    this.avatar = avatar;
    this.buttonComment = buttonComment;
    this.complain = complain;
    this.dateTextView = dateTextView;
    this.goToProductImage = goToProductImage;
    this.goToProductLayout = goToProductLayout;
    this.nameTextView = nameTextView;
    this.photosList = photosList;
    this.productNameTextView = productNameTextView;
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
  public static SupplierReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent only supplies layout parameters. The addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.supplier_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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

      id = R.id.go_to_product_image;
      MKImageView goToProductImage = ViewBindings.findChildViewById(rootView, id);
      if (goToProductImage == null) {
        break missingId;
      }

      id = R.id.go_to_product_layout;
      RelativeLayout goToProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (goToProductLayout == null) {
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

      id = R.id.product_name_text_view;
      MKTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // findChildViewById is generic, so the cast to SimpleRatingBar happens at this assignment. A
      // view of another type under rating_bar throws ClassCastException here rather than breaking
      // out.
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

      // Reached only when all sixteen lookups returned non-null views. The root cast happens last,
      // after every id has been checked.
      return new SupplierReviewBinding((LinearLayout) rootView, alreadyBought, avatar,
          buttonComment, complain, dateTextView, goToProductImage, goToProductLayout, nameTextView,
          photosList, productNameTextView, ratingBar, reviewText, staffIcon, votesBlockLayout,
          votesDown, votesUp);
    }
    // Worked case: if photos_list is absent, the eight earlier lookups succeed and id holds
    // R.id.photos_list at the break. The thrown message names photos_list, and the seven ids after
    // it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
