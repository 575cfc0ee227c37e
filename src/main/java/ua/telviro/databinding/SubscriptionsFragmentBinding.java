/*
 * Binds the subscriptions_fragment layout to its SmartTabLayout and ViewPager; the root
 * LinearLayout also serves as the container field. inflate creates the tree and passes it to bind.
 * bind casts the root, looks up the tab layout and then the pager, and throws a
 * NullPointerException naming the first one missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;

public final class SubscriptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SmartTabLayout subscriptionTabLayout;

  @NonNull
  public final ViewPager subscriptionViewpager;

  private SubscriptionsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull SmartTabLayout subscriptionTabLayout,
      @NonNull ViewPager subscriptionViewpager) {
    this.rootView = rootView;
    this.container = container;
    this.subscriptionTabLayout = subscriptionTabLayout;
    this.subscriptionViewpager = subscriptionViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the parent only supplies layout parameters. addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subscriptions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before either lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if both children exist.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.subscription_tab_layout;
      SmartTabLayout subscriptionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTabLayout == null) {
        break missingId;
      }

      id = R.id.subscription_viewpager;
      ViewPager subscriptionViewpager = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionViewpager == null) {
        break missingId;
      }

      return new SubscriptionsFragmentBinding((LinearLayout) rootView, container,
          subscriptionTabLayout, subscriptionViewpager);
    }
    // If both children are absent, only the tab layout is reported, because the lookup order makes
    // subscription_tab_layout the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
