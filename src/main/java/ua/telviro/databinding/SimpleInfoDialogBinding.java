/*
 * Binds simple_info_dialog, a ConstraintLayout root with two MKTextViews and a ScrollView, all of
 * them required. Inflation always goes through bind, which checks message, message_close and
 * message_scroll_view in that order. It builds the binding only when every one is found; otherwise
 * it throws NullPointerException naming the first absent id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class SimpleInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKTextView message;

  @NonNull
  public final MKTextView messageClose;

  @NonNull
  public final ScrollView messageScrollView;

  /**
   * Private, so instances exist only through bind, and all three fields are non-null.
   */
  private SimpleInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MKTextView message,
      @NonNull MKTextView messageClose, @NonNull ScrollView messageScrollView) {
    this.rootView = rootView;
    this.message = message;
    this.messageClose = messageClose;
    this.messageScrollView = messageScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root rather than parent; a
    // non-null parent is still needed if attachToParent is true.
    View root = inflater.inflate(R.layout.simple_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleInfoDialogBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id.
    int id;
    // Example: if message_close and message_scroll_view are both absent, the break after the
    // second lookup leaves id at message_close, and only that name is reported.
    missingId: {
      id = R.id.message;
      // The lookup covers all descendants, so message is found even if it is nested inside the
      // scroll view or another container.
      MKTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_close;
      MKTextView messageClose = ViewBindings.findChildViewById(rootView, id);
      if (messageClose == null) {
        break missingId;
      }

      id = R.id.message_scroll_view;
      ScrollView messageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (messageScrollView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new SimpleInfoDialogBinding((ConstraintLayout) rootView, message, messageClose,
          messageScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
