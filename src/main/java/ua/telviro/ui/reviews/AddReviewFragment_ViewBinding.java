/*
 * Fills nine view fields of an AddReviewFragment from a given root view and clears them again. It
 * offers only the two-argument constructor, so the caller must pass the inflated layout that holds
 * every id. No click listeners are attached. unbind nulls each field once, and any later call
 * throws.
 */
package ua.telviro.ui.reviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.ProgressButton;

public class AddReviewFragment_ViewBinding implements Unbinder {
  private AddReviewFragment target;

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent.
   * findRequiredViewAsType also throws if the view is not of the given class. Fields assigned
   * before the failing lookup stay set.
   */
  @UiThread
  public AddReviewFragment_ViewBinding(AddReviewFragment target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.common_content_layout, "field 'contentLayout'", ViewGroup.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
    target.addReviewButton = Utils.findRequiredViewAsType(source, R.id.add_review_dialog_button, "field 'addReviewButton'", ProgressButton.class);
    target.addPhotoButton = Utils.findRequiredViewAsType(source, R.id.add_photo, "field 'addPhotoButton'", MKButton.class);
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_review_button, "field 'cancelButton'", MKButton.class);
    target.wall = Utils.findRequiredView(source, R.id.wall, "field 'wall'");
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be reached after this.target is nulled
    // to mark the binding as used.
    AddReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.smartTabLayout = null;
    target.closeButton = null;
    target.addReviewButton = null;
    target.addPhotoButton = null;
    target.space = null;
    target.cancelButton = null;
    target.wall = null;
    target.root = null;
  }
}
