/*
 * Binds the done_cash_back_fragment layout, whose FrameLayout root also serves as the container
 * field and holds a button and a text view. The inflate overloads inflate without attaching, add
 * the root to the parent when attachToParent is true, and call bind. bind finds the button and
 * then the text view by id, throwing NullPointerException with the resource name of the first one
 * missing. container needs no lookup.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class DoneCashBackFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKButton cashBackAgreeButton;

  @NonNull
  public final MKTextView cashBackDoneTextView;

  @NonNull
  public final FrameLayout container;

  /**
   * bind gives container and rootView the same object.
   */
  private DoneCashBackFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MKButton cashBackAgreeButton, @NonNull MKTextView cashBackDoneTextView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.cashBackAgreeButton = cashBackAgreeButton;
    this.cashBackDoneTextView = cashBackDoneTextView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoneCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoneCashBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the FrameLayout itself, which bind casts; passing
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.done_cash_back_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoneCashBackFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cash_back_agree_button;
      MKButton cashBackAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (cashBackAgreeButton == null) {
        break missingId;
      }

      id = R.id.cash_back_done_text_view;
      MKTextView cashBackDoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashBackDoneTextView == null) {
        break missingId;
      }

      // The root itself is the container, so it cannot be missing and is cast rather than searched
      // for.
      FrameLayout container = (FrameLayout) rootView;

      return new DoneCashBackFragmentBinding((FrameLayout) rootView, cashBackAgreeButton,
          cashBackDoneTextView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
