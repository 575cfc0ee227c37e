/*
 * Provides typed references to the views of the prolong_view layout, whose root is a ProlongView.
 * inflate inflates the layout detached, adds it to parent if asked, and passes the root to bind.
 * bind resolves six children by id in order, takes the root itself as prolongView, and throws with
 * the first missing id. The root is therefore held twice, as rootView and as prolongView, and
 * getRoot returns it typed as ProlongView.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.details.ProlongView;
import ua.telviro.ui.view.MKTextView;

public final class ProlongViewBinding implements ViewBinding {
  /**
   * The same object as prolongView; both are set from the view passed to bind.
   */
  @NonNull
  private final ProlongView rootView;

  @NonNull
  public final MKTextView orderProlongMessage;

  @NonNull
  public final MKTextView orderStorageDate;

  @NonNull
  public final CardView prolongButton;

  @NonNull
  public final FrameLayout prolongButtonContainer;

  @NonNull
  public final MKTextView prolongButtonTextView;

  @NonNull
  public final ProlongView prolongView;

  @NonNull
  public final LinearLayout prolongViewContainer;

  private ProlongViewBinding(@NonNull ProlongView rootView, @NonNull MKTextView orderProlongMessage,
      @NonNull MKTextView orderStorageDate, @NonNull CardView prolongButton,
      @NonNull FrameLayout prolongButtonContainer, @NonNull MKTextView prolongButtonTextView,
      @NonNull ProlongView prolongView, @NonNull LinearLayout prolongViewContainer) {
    this.rootView = rootView;
    this.orderProlongMessage = orderProlongMessage;
    this.orderStorageDate = orderStorageDate;
    this.prolongButton = prolongButton;
    this.prolongButtonContainer = prolongButtonContainer;
    this.prolongButtonTextView = prolongButtonTextView;
    this.prolongView = prolongView;
    this.prolongViewContainer = prolongViewContainer;
  }

  @Override
  @NonNull
  public ProlongView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProlongViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProlongViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prolong_view, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProlongViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_prolong_message;
      // A failed lookup breaks out with id left at this view's id. For example, if prolong_button
      // is absent, the two text lookups succeed and the error names id/prolong_button.
      MKTextView orderProlongMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderProlongMessage == null) {
        break missingId;
      }

      id = R.id.order_storage_date;
      MKTextView orderStorageDate = ViewBindings.findChildViewById(rootView, id);
      if (orderStorageDate == null) {
        break missingId;
      }

      id = R.id.prolong_button;
      CardView prolongButton = ViewBindings.findChildViewById(rootView, id);
      if (prolongButton == null) {
        break missingId;
      }

      id = R.id.prolong_button_container;
      FrameLayout prolongButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (prolongButtonContainer == null) {
        break missingId;
      }

      id = R.id.prolong_button_text_view;
      MKTextView prolongButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (prolongButtonTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because ViewBindings.findChildViewById searches
      // only below rootView. A root that is not a ProlongView throws ClassCastException here,
      // before prolong_view_container is checked.
      ProlongView prolongView = (ProlongView) rootView;

      id = R.id.prolong_view_container;
      LinearLayout prolongViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (prolongViewContainer == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the cast above has succeeded.
      return new ProlongViewBinding((ProlongView) rootView, orderProlongMessage, orderStorageDate,
          prolongButton, prolongButtonContainer, prolongButtonTextView, prolongView,
          prolongViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
