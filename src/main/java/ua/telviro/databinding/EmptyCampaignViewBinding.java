/*
 * Binds the empty_campaign_view layout into a parent the caller already owns, rather than creating
 * a standalone root. inflate adds the layout's views straight into parent and then binds parent
 * itself. getRoot() therefore returns that parent. bind requires three views below the root,
 * looked up in field order, and throws naming the first one missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

public final class EmptyCampaignViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view was passed to bind; after inflate that is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout emptyBasketContent;

  @NonNull
  public final MKButton emptyCampaignGotoButton;

  @NonNull
  public final MKTextView emptyCampaignLabel;

  private EmptyCampaignViewBinding(@NonNull View rootView,
      @NonNull LinearLayout emptyBasketContent, @NonNull MKButton emptyCampaignGotoButton,
      @NonNull MKTextView emptyCampaignLabel) {
    this.rootView = rootView;
    this.emptyBasketContent = emptyBasketContent;
    this.emptyCampaignGotoButton = emptyCampaignGotoButton;
    this.emptyCampaignLabel = emptyCampaignLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCampaignViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check gives a null
    // parent a NullPointerException labelled "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout's content to parent
    // immediately; no separate addView is needed.
    inflater.inflate(R.layout.empty_campaign_view, parent);
    // Binds the parent rather than a returned view, so lookups search everything under parent. If
    // parent already holds another view with one of these ids, the lookup may return that view
    // instead.
    return bind(parent);
  }

  @NonNull
  public static EmptyCampaignViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break reports the first of the three views that is
    // absent.
    missingId: {
      id = R.id.empty_basket_content;
      LinearLayout emptyBasketContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketContent == null) {
        break missingId;
      }

      id = R.id.empty_campaign_goto_button;
      MKButton emptyCampaignGotoButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCampaignGotoButton == null) {
        break missingId;
      }

      id = R.id.empty_campaign_label;
      MKTextView emptyCampaignLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyCampaignLabel == null) {
        break missingId;
      }

      // No cast is done here, so any View type is accepted as the root.
      return new EmptyCampaignViewBinding(rootView, emptyBasketContent, emptyCampaignGotoButton,
          emptyCampaignLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
