/*
 * Attaches the views of the empty_product_list_view layout to a caller-supplied parent and exposes
 * its two MKTextView children, textClearFilters and textEmptyList. inflate requires the parent,
 * inflates into it and hands it to bind, so the parent doubles as the root that getRoot returns.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class EmptyProductListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView textClearFilters;

  @NonNull
  public final MKTextView textEmptyList;

  private EmptyProductListViewBinding(@NonNull View rootView,
      @NonNull MKTextView textClearFilters, @NonNull MKTextView textEmptyList) {
    this.rootView = rootView;
    this.textClearFilters = textClearFilters;
    this.textEmptyList = textEmptyList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyProductListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull mark is not enforced at run time, so the null case is stopped here, with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.empty_product_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyProductListViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Lookups run in a fixed order, and the first miss breaks out with id still naming that view;
    // if only text_empty_list is absent, the message names text_empty_list after
    // text_clear_filters was found.
    missingId: {
      id = R.id.text_clear_filters;
      MKTextView textClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (textClearFilters == null) {
        break missingId;
      }

      id = R.id.text_empty_list;
      MKTextView textEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyList == null) {
        break missingId;
      }

      return new EmptyProductListViewBinding(rootView, textClearFilters, textEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
