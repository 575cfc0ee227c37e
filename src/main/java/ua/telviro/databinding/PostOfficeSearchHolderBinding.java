/*
 * Binds the post_office_search_holder layout, rooted at a PostOfficeListItem, to its title text,
 * icons container, address container, attention image and main image. inflate passes the inflated
 * root to bind. bind looks up all five children in declaration order and stops at the first that
 * is absent. The root reaches the constructor only through a cast, so a root of another type fails
 * there. The root is exposed only through getRoot.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.address.offices.list.PostOfficeListItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class PostOfficeSearchHolderBinding implements ViewBinding {
  @NonNull
  private final PostOfficeListItem rootView;

  @NonNull
  public final MKTextView branchTitle;

  /**
   * Typed as LinearLayout. If the layout declares this id on a view of another type, assigning the
   * lookup result throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout iconsContainer;

  @NonNull
  public final LinearLayout postOfficeAddress;

  /**
   * Exposed like the other children. It must exist in the layout even if the caller keeps it
   * hidden, or bind fails.
   */
  @NonNull
  public final MKImageView postOfficeAttention;

  @NonNull
  public final MKImageView postOfficeImage;

  private PostOfficeSearchHolderBinding(@NonNull PostOfficeListItem rootView,
      @NonNull MKTextView branchTitle, @NonNull LinearLayout iconsContainer,
      @NonNull LinearLayout postOfficeAddress, @NonNull MKImageView postOfficeAttention,
      @NonNull MKImageView postOfficeImage) {
    this.rootView = rootView;
    this.branchTitle = branchTitle;
    this.iconsContainer = iconsContainer;
    this.postOfficeAddress = postOfficeAddress;
    this.postOfficeAttention = postOfficeAttention;
    this.postOfficeImage = postOfficeImage;
  }

  @Override
  @NonNull
  public PostOfficeListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PostOfficeSearchHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostOfficeSearchHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes root the list item itself rather than parent. addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.post_office_search_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostOfficeSearchHolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Five lookups in a fixed order. If branch_title, icons_container and post_office_address are
    // found but post_office_attention is missing, the exception names post_office_attention and
    // post_office_image is never searched.
    missingId: {
      id = R.id.branch_title;
      MKTextView branchTitle = ViewBindings.findChildViewById(rootView, id);
      if (branchTitle == null) {
        break missingId;
      }

      id = R.id.icons_container;
      LinearLayout iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.post_office_address;
      LinearLayout postOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeAddress == null) {
        break missingId;
      }

      id = R.id.post_office_attention;
      MKImageView postOfficeAttention = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeAttention == null) {
        break missingId;
      }

      id = R.id.post_office_image;
      MKImageView postOfficeImage = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeImage == null) {
        break missingId;
      }

      // The root cast comes last, after all five children are confirmed.
      return new PostOfficeSearchHolderBinding((PostOfficeListItem) rootView, branchTitle,
          iconsContainer, postOfficeAddress, postOfficeAttention, postOfficeImage);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
