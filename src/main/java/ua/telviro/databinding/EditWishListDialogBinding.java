/*
 * Binds the edit_wish_list_dialog layout, whose RelativeLayout root holds several parts. It has a
 * close frame, an icon, a Material text input with its layout, three text labels, a ProgressView,
 * a switch and a save button. inflate hands the inflated tree to bind. bind looks up ten of these
 * by id and uses the root itself for container. Any missing lookup ends in a NullPointerException
 * naming the first absent view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.ProgressView;

public final class EditWishListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MKImageView createIcon;

  @NonNull
  public final TextInputEditText editDialogNameEditTextView;

  @NonNull
  public final TextInputLayout editDialogNameInputLayout;

  @NonNull
  public final MKTextView editWishListTitle;

  @NonNull
  public final MKTextView editWishSubtitle;

  @NonNull
  public final MKTextView editWishTitle;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final SwitchButton publicSwitcher;

  @NonNull
  public final MKButton saveWishListButton;

  /**
   * container arrives as the same object as rootView, so the binding holds the root under two
   * names.
   */
  private EditWishListDialogBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout close,
      @NonNull RelativeLayout container, @NonNull MKImageView createIcon,
      @NonNull TextInputEditText editDialogNameEditTextView,
      @NonNull TextInputLayout editDialogNameInputLayout, @NonNull MKTextView editWishListTitle,
      @NonNull MKTextView editWishSubtitle, @NonNull MKTextView editWishTitle,
      @NonNull ProgressView progressView, @NonNull SwitchButton publicSwitcher,
      @NonNull MKButton saveWishListButton) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.createIcon = createIcon;
    this.editDialogNameEditTextView = editDialogNameEditTextView;
    this.editDialogNameInputLayout = editDialogNameInputLayout;
    this.editWishListTitle = editWishListTitle;
    this.editWishSubtitle = editWishSubtitle;
    this.editWishTitle = editWishTitle;
    this.progressView = progressView;
    this.publicSwitcher = publicSwitcher;
    this.saveWishListButton = saveWishListButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditWishListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditWishListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so parent only provides layout params; the root is added to parent
    // next, only when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_wish_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditWishListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the view that was not found;
    // container has no lookup and can never be the reported one.
    missingId: {
      id = R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // container is the root view itself, cast rather than searched, so it never fails a lookup
      // and getRoot() returns this same object. If the root is not a RelativeLayout, this cast
      // throws ClassCastException before any later view is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.create_icon;
      MKImageView createIcon = ViewBindings.findChildViewById(rootView, id);
      if (createIcon == null) {
        break missingId;
      }

      id = R.id.edit_dialog_name_edit_text_view;
      // The editable field and its TextInputLayout wrapper are looked up separately; each must be
      // present or binding fails.
      TextInputEditText editDialogNameEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (editDialogNameEditTextView == null) {
        break missingId;
      }

      id = R.id.edit_dialog_name_input_layout;
      TextInputLayout editDialogNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDialogNameInputLayout == null) {
        break missingId;
      }

      id = R.id.edit_wish_list_title;
      MKTextView editWishListTitle = ViewBindings.findChildViewById(rootView, id);
      if (editWishListTitle == null) {
        break missingId;
      }

      id = R.id.edit_wish_subtitle;
      MKTextView editWishSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (editWishSubtitle == null) {
        break missingId;
      }

      id = R.id.edit_wish_title;
      MKTextView editWishTitle = ViewBindings.findChildViewById(rootView, id);
      if (editWishTitle == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.public_switcher;
      SwitchButton publicSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (publicSwitcher == null) {
        break missingId;
      }

      id = R.id.save_wish_list_button;
      MKButton saveWishListButton = ViewBindings.findChildViewById(rootView, id);
      if (saveWishListButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new EditWishListDialogBinding((RelativeLayout) rootView, close, container, createIcon,
          editDialogNameEditTextView, editDialogNameInputLayout, editWishListTitle,
          editWishSubtitle, editWishTitle, progressView, publicSwitcher, saveWishListButton);
    }
    // Resolves the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
