/*
 * Binds the baner_view layout, whose page indicator and ViewPager are inflated straight into a
 * parent the caller supplies, so the parent itself becomes the binding's root. The only inflate
 * offered requires a parent. bind then searches that parent for both children and throws
 * NullPointerException naming the first missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.telviro.R;
import ua.telviro.ui.view.PageIndicator;

public final class BanerViewBinding implements ViewBinding {
  /**
   * Holds whatever view was bound, which after inflate is the caller's parent rather than a view
   * created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PageIndicator indicatorPreview;

  @NonNull
  public final ViewPager viewpager;

  private BanerViewBinding(@NonNull View rootView, @NonNull PageIndicator indicatorPreview,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.indicatorPreview = indicatorPreview;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BanerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked explicitly despite the annotation, because the layout's children are
    // added to it and it is reused as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.baner_view, parent);
    // The parent, not a newly inflated view, is bound, so indicatorPreview and viewpager are
    // looked up among its children.
    return bind(parent);
  }

  @NonNull
  public static BanerViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.indicator_preview;
      PageIndicator indicatorPreview = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPreview == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is kept uncast because the root can be any view the caller passed.
      return new BanerViewBinding(rootView, indicatorPreview, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
