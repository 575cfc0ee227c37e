/*
 * Binds R.layout.tab_item_campaings_new, whose FrameLayout root holds one MKTextView found by the
 * tab_text id. inflate creates the tree and bind wraps it, throwing if the text view is absent.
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
import ua.telviro.ui.view.MKTextView;

public final class TabItemCampaingsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKTextView tabText;

  private TabItemCampaingsNewBinding(@NonNull FrameLayout rootView, @NonNull MKTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemCampaingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemCampaingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated FrameLayout; a true attachToParent with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.tab_item_campaings_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemCampaingsNewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the block leaves id at tab_text, so the exception message names that
    // resource.
    missingId: {
      id = R.id.tab_text;
      MKTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException.
      return new TabItemCampaingsNewBinding((FrameLayout) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
