/*
 * Binds the black_hint_view_checkout layout to typed references. Both inflate overloads build the
 * view tree and pass it to bind, which looks up three MKTextView children by id and wraps them,
 * with the root BlackHintView, in a holder whose fields never change. Callers either inflate a new
 * tree or call bind on a tree they already have. In both cases bind is where views are found and
 * checked, so a layout missing any of the three ids fails at once with an exception that names the
 * missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.try_black.hints.BlackHintView;
import ua.telviro.ui.view.MKTextView;

public final class BlackHintViewCheckoutBinding implements ViewBinding {
  @NonNull
  private final BlackHintView rootView;

  @NonNull
  public final MKTextView blackHintIcon;

  @NonNull
  public final MKTextView blackHintSubtitle;

  @NonNull
  public final MKTextView blackHintTitle;

  /**
   * Holds the same object as rootView, cast from it in bind, so callers can reach the root under
   * this name as well as through getRoot.
   */
  @NonNull
  public final BlackHintView blackHintView;

  private BlackHintViewCheckoutBinding(@NonNull BlackHintView rootView,
      @NonNull MKTextView blackHintIcon, @NonNull MKTextView blackHintSubtitle,
      @NonNull MKTextView blackHintTitle, @NonNull BlackHintView blackHintView) {
    this.rootView = rootView;
    this.blackHintIcon = blackHintIcon;
    this.blackHintSubtitle = blackHintSubtitle;
    this.blackHintTitle = blackHintTitle;
    this.blackHintView = blackHintView;
  }

  @Override
  @NonNull
  public BlackHintView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackHintViewCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackHintViewCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. The parent is passed only so the root gets layout
    // params from it, and attaching happens separately below. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.black_hint_view_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackHintViewCheckoutBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after a break it still identifies the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.black_hint_icon;
      MKTextView blackHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (blackHintIcon == null) {
        break missingId;
      }

      id = R.id.black_hint_subtitle;
      MKTextView blackHintSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (blackHintSubtitle == null) {
        break missingId;
      }

      id = R.id.black_hint_title;
      MKTextView blackHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackHintTitle == null) {
        break missingId;
      }

      BlackHintView blackHintView = (BlackHintView) rootView;

      return new BlackHintViewCheckoutBinding((BlackHintView) rootView, blackHintIcon,
          blackHintSubtitle, blackHintTitle, blackHintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
