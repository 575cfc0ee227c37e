/*
 * Binds the use_black_view layout, whose root is a BlackView, exposing two image views, two text
 * views and the root again under the useBlackView field. bind checks the four children by id in
 * order and throws on the first one absent; the inflate overloads produce a view and pass it to
 * bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.try_black.BlackView;
import ua.telviro.ui.view.MKImageView;

public final class UseBlackViewBinding implements ViewBinding {
  @NonNull
  private final BlackView rootView;

  @NonNull
  public final MKImageView doneIndicator;

  @NonNull
  public final MKImageView nortazoBlackIcon;

  @NonNull
  public final TextView useBlackAction;

  @NonNull
  public final TextView useBlackTermTextView;

  /**
   * Refers to the same object as rootView; bind sets both from the one cast.
   */
  @NonNull
  public final BlackView useBlackView;

  private UseBlackViewBinding(@NonNull BlackView rootView, @NonNull MKImageView doneIndicator,
      @NonNull MKImageView nortazoBlackIcon, @NonNull TextView useBlackAction,
      @NonNull TextView useBlackTermTextView, @NonNull BlackView useBlackView) {
    this.rootView = rootView;
    this.doneIndicator = doneIndicator;
    this.nortazoBlackIcon = nortazoBlackIcon;
    this.useBlackAction = useBlackAction;
    this.useBlackTermTextView = useBlackTermTextView;
    this.useBlackView = useBlackView;
  }

  @Override
  @NonNull
  public BlackView getRoot() {
    return rootView;
  }

  @NonNull
  public static UseBlackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseBlackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind requires;
    // attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.use_black_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseBlackViewBinding bind(@NonNull View rootView) {
    // After any break, id is the id of the child that was not found, which the error message then
    // names.
    int id;
    missingId: {
      id = R.id.done_indicator;
      MKImageView doneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (doneIndicator == null) {
        break missingId;
      }

      id = R.id.nortazo_black_icon;
      MKImageView nortazoBlackIcon = ViewBindings.findChildViewById(rootView, id);
      if (nortazoBlackIcon == null) {
        break missingId;
      }

      id = R.id.use_black_action;
      TextView useBlackAction = ViewBindings.findChildViewById(rootView, id);
      if (useBlackAction == null) {
        break missingId;
      }

      id = R.id.use_black_term_text_view;
      TextView useBlackTermTextView = ViewBindings.findChildViewById(rootView, id);
      if (useBlackTermTextView == null) {
        break missingId;
      }

      // The root is not searched for: it is cast directly, and a view of another type throws
      // ClassCastException here.
      BlackView useBlackView = (BlackView) rootView;

      return new UseBlackViewBinding((BlackView) rootView, doneIndicator, nortazoBlackIcon,
          useBlackAction, useBlackTermTextView, useBlackView);
    }
    // getResourceName gives the full resource name, e.g. ending in id/done_indicator when that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
