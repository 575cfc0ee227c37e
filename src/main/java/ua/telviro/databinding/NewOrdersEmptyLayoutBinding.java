/*
 * Holds typed references to the views of the new_orders_empty_layout layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind,
 * and bind can also wrap a tree that is already inflated. bind finds four child views by id and
 * wraps them together with the root. The root must be a FrameLayout, and it is stored twice, as
 * rootView and as emptyOrdersLayout.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class NewOrdersEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyOrdersContent;

  @NonNull
  public final MKTextView emptyOrdersDescription;

  @NonNull
  public final MKButton emptyOrdersGotoButton;

  @NonNull
  public final MKTextView emptyOrdersLabel;

  /**
   * Not found by id: bind assigns the root itself here, so this field and rootView always refer to
   * one view.
   */
  @NonNull
  public final FrameLayout emptyOrdersLayout;

  private NewOrdersEmptyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyOrdersContent, @NonNull MKTextView emptyOrdersDescription,
      @NonNull MKButton emptyOrdersGotoButton, @NonNull MKTextView emptyOrdersLabel,
      @NonNull FrameLayout emptyOrdersLayout) {
    this.rootView = rootView;
    this.emptyOrdersContent = emptyOrdersContent;
    this.emptyOrdersDescription = emptyOrdersDescription;
    this.emptyOrdersGotoButton = emptyOrdersGotoButton;
    this.emptyOrdersLabel = emptyOrdersLabel;
    this.emptyOrdersLayout = emptyOrdersLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrdersEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no LayoutParams from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrdersEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets a non-null parent supply LayoutParams while leaving the
    // attach decision to the next step; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.new_orders_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrdersEmptyLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is reported below.
    int id;
    // The lookups run in a fixed order, so when several children are missing, only the first in
    // that order is named in the exception.
    missingId: {
      id = R.id.empty_orders_content;
      LinearLayout emptyOrdersContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersContent == null) {
        break missingId;
      }

      id = R.id.empty_orders_description;
      MKTextView emptyOrdersDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersDescription == null) {
        break missingId;
      }

      id = R.id.empty_orders_goto_button;
      MKButton emptyOrdersGotoButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersGotoButton == null) {
        break missingId;
      }

      id = R.id.empty_orders_label;
      MKTextView emptyOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout emptyOrdersLayout = (FrameLayout) rootView;

      return new NewOrdersEmptyLayoutBinding((FrameLayout) rootView, emptyOrdersContent,
          emptyOrdersDescription, emptyOrdersGotoButton, emptyOrdersLabel, emptyOrdersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
