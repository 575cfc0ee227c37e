/*
 * Wraps the inflated call_me_back_dialog layout and exposes its child views as typed fields, so
 * callers never search the view tree themselves. Both inflate methods build the tree and pass it
 * to bind. bind looks up each required child by id in a fixed order and creates the binding only
 * when all of them are found. A missing child stops construction with a NullPointerException
 * naming that id. The root must be a CallMeBackDialogView, or the casts in bind fail.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.CallMeBackDialogView;
import ua.telviro.ui.view.MKTextView;

public final class CallMeBackDialogBinding implements ViewBinding {
  @NonNull
  private final CallMeBackDialogView rootView;

  @NonNull
  public final ScrollView callMeBackDialogContent;

  @NonNull
  public final MKTextView callMeBackDialogMessage;

  @NonNull
  public final MKTextView callMeBackDialogTitle;

  /**
   * Same object as rootView and getRoot(). bind takes it from the root by a cast, not by an id
   * lookup.
   */
  @NonNull
  public final CallMeBackDialogView callMeBackView;

  @NonNull
  public final MKTextView closeDialog;

  private CallMeBackDialogBinding(@NonNull CallMeBackDialogView rootView,
      @NonNull ScrollView callMeBackDialogContent, @NonNull MKTextView callMeBackDialogMessage,
      @NonNull MKTextView callMeBackDialogTitle, @NonNull CallMeBackDialogView callMeBackView,
      @NonNull MKTextView closeDialog) {
    this.rootView = rootView;
    this.callMeBackDialogContent = callMeBackDialogContent;
    this.callMeBackDialogMessage = callMeBackDialogMessage;
    this.callMeBackDialogTitle = callMeBackDialogTitle;
    this.callMeBackView = callMeBackView;
    this.closeDialog = closeDialog;
  }

  @Override
  @NonNull
  public CallMeBackDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallMeBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallMeBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent lets the parent supply layout
    // params, and it makes inflate return the layout's own root rather than the parent. Attaching
    // is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.call_me_back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallMeBackDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.call_me_back_dialog_content;
      ScrollView callMeBackDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (callMeBackDialogContent == null) {
        break missingId;
      }

      id = R.id.call_me_back_dialog_message;
      MKTextView callMeBackDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (callMeBackDialogMessage == null) {
        break missingId;
      }

      id = R.id.call_me_back_dialog_title;
      MKTextView callMeBackDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (callMeBackDialogTitle == null) {
        break missingId;
      }

      // The cast runs before close_dialog is looked up, so a root of the wrong type throws
      // ClassCastException even if close_dialog is also missing.
      CallMeBackDialogView callMeBackView = (CallMeBackDialogView) rootView;

      id = R.id.close_dialog;
      MKTextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      return new CallMeBackDialogBinding((CallMeBackDialogView) rootView, callMeBackDialogContent,
          callMeBackDialogMessage, callMeBackDialogTitle, callMeBackView, closeDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
