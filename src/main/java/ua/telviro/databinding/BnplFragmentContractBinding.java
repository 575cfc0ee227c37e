/*
 * Binds the bnpl_fragment_contract layout, a FrameLayout root holding a NestedScrollView and a
 * WebView, and exposes them as final fields. inflate creates the tree detached and attaches it on
 * request; bind checks both ids before building the binding.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;

public final class BnplFragmentContractBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView contractContainer;

  @NonNull
  public final WebView contractWebView;

  /**
   * Only bind calls this, after both views were found.
   */
  private BnplFragmentContractBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView contractContainer, @NonNull WebView contractWebView) {
    this.rootView = rootView;
    this.contractContainer = contractContainer;
    this.contractWebView = contractWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnplFragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnplFragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the FrameLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.bnpl_fragment_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnplFragmentContractBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The two lookups run in order. If contract_container is missing, contract_web_view is never
    // searched and the message names contract_container.
    missingId: {
      id = R.id.contract_container;
      NestedScrollView contractContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractContainer == null) {
        break missingId;
      }

      id = R.id.contract_web_view;
      // A view with this id that is not a WebView makes the implicit cast here throw
      // ClassCastException.
      WebView contractWebView = ViewBindings.findChildViewById(rootView, id);
      if (contractWebView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new BnplFragmentContractBinding((FrameLayout) rootView, contractContainer,
          contractWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
