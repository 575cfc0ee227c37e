/*
 * Gives typed access to the add-review screen: a CoordinatorLayout root with a tab strip, photo,
 * send and cancel buttons, a close icon, a content area, a spacer and a view named wall. inflate
 * creates the tree from the layout resource and delegates to bind. bind resolves nine children in
 * a fixed order, casts the root once more, and stops at the first absent view, throwing with its
 * resource name. A binding only holds these references and keeps no other state.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.ProgressButton;

public final class AddReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MKButton addPhoto;

  @NonNull
  public final ProgressButton addReviewDialogButton;

  @NonNull
  public final LinearLayout addReviewDialogButtonsParent;

  @NonNull
  public final MKButton cancelReviewButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout commonContentLayout;

  /**
   * Refers to the same object as rootView, so getRoot() and this field return one
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final SmartTabLayout viewpagertab;

  @NonNull
  public final View wall;

  /**
   * Private, so instances come only from bind, which passes every view only after finding it.
   */
  private AddReviewFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull MKButton addPhoto,
      @NonNull ProgressButton addReviewDialogButton,
      @NonNull LinearLayout addReviewDialogButtonsParent, @NonNull MKButton cancelReviewButton,
      @NonNull ImageView closeButton, @NonNull LinearLayout commonContentLayout,
      @NonNull CoordinatorLayout root, @NonNull Space space, @NonNull SmartTabLayout viewpagertab,
      @NonNull View wall) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addReviewDialogButton = addReviewDialogButton;
    this.addReviewDialogButtonsParent = addReviewDialogButtonsParent;
    this.cancelReviewButton = cancelReviewButton;
    this.closeButton = closeButton;
    this.commonContentLayout = commonContentLayout;
    this.root = root;
    this.space = space;
    this.viewpagertab = viewpagertab;
    this.wall = wall;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters resolve against it without attaching. With
    // attachToParent true, parent must be non-null because addView is then called on it directly.
    View root = inflater.inflate(R.layout.add_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReviewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are absent, only the first in this
    // sequence is named. For example, with both add_photo and close_button missing, the message
    // names add_photo.
    missingId: {
      id = R.id.add_photo;
      MKButton addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.add_review_dialog_button;
      ProgressButton addReviewDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (addReviewDialogButton == null) {
        break missingId;
      }

      id = R.id.add_review_dialog_buttons_parent;
      LinearLayout addReviewDialogButtonsParent = ViewBindings.findChildViewById(rootView, id);
      if (addReviewDialogButtonsParent == null) {
        break missingId;
      }

      id = R.id.cancel_review_button;
      MKButton cancelReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelReviewButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.common_content_layout;
      LinearLayout commonContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonContentLayout == null) {
        break missingId;
      }

      // This is the root cast again rather than a lookup, because ViewBindings.findChildViewById
      // searches only below rootView and skips the view itself.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.viewpagertab;
      SmartTabLayout viewpagertab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagertab == null) {
        break missingId;
      }

      id = R.id.wall;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View wall = ViewBindings.findChildViewById(rootView, id);
      if (wall == null) {
        break missingId;
      }

      // The root is cast a second time here, so a root that is not a CoordinatorLayout has already
      // failed at the earlier cast.
      return new AddReviewFragmentBinding((CoordinatorLayout) rootView, addPhoto,
          addReviewDialogButton, addReviewDialogButtonsParent, cancelReviewButton, closeButton,
          commonContentLayout, root, space, viewpagertab, wall);
    }
    // Builds the message from the full resource name of the id whose lookup failed, so the
    // exception identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
