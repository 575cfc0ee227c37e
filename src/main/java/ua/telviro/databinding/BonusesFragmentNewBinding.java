/*
 * Binds the bonuses_fragment_new layout, rooted at a CoordinatorLayout, to an AppBarLayout, a
 * Toolbar, an ImageView and a CollapsingToolbarLayout, plus the root again under the name
 * mainContent. bind looks up the first four by id and fails on the first absent one; the fifth
 * needs no lookup. Both inflate overloads only build the tree and delegate to bind.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ua.telviro.R;

/**
 * View binding for {@code bonuses_fragment_new.xml}
 */
public final class BonusesFragmentNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout MyAppbar;

  @NonNull
  public final Toolbar MyToolbar;

  @NonNull
  public final ImageView bgheader;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * Holds the same object as getRoot, so a change made through either reference affects the one
   * view.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  private BonusesFragmentNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout MyAppbar, @NonNull Toolbar MyToolbar, @NonNull ImageView bgheader,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.MyAppbar = MyAppbar;
    this.MyToolbar = MyToolbar;
    this.bgheader = bgheader;
    this.collapseToolbar = collapseToolbar;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusesFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusesFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root its layout params. The
    // addView below then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bonuses_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusesFragmentNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.MyAppbar;
      AppBarLayout MyAppbar = ViewBindings.findChildViewById(rootView, id);
      if (MyAppbar == null) {
        break missingId;
      }

      id = R.id.MyToolbar;
      Toolbar MyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (MyToolbar == null) {
        break missingId;
      }

      id = R.id.bgheader;
      ImageView bgheader = ViewBindings.findChildViewById(rootView, id);
      if (bgheader == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      // mainContent is the root itself rather than a child, and findChildViewById searches only
      // below the root, so it is obtained by casting. No null check is needed because rootView is
      // non-null.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      return new BonusesFragmentNewBinding((CoordinatorLayout) rootView, MyAppbar, MyToolbar,
          bgheader, collapseToolbar, mainContent);
    }
    // If bgheader is missing, for example, id equals R.id.bgheader and collapse_toolbar is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
