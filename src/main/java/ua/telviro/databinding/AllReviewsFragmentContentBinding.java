/*
 * Binds the views of the all_reviews_fragment_content layout to typed fields. inflate adds the
 * layout's views straight into the given parent and passes that parent to bind, so the parent
 * itself becomes the root that getRoot returns. bind looks up five required children by id and
 * returns a binding only when every one of them is found; otherwise it throws, naming the first
 * missing id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;

public final class AllReviewsFragmentContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton addReviewButton;

  @NonNull
  public final LinearLayout commonContentLayout;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final SmartTabLayout viewpagertab;

  @NonNull
  public final LinearLayout viewpagertabLayout;

  private AllReviewsFragmentContentBinding(@NonNull View rootView,
      @NonNull FloatingActionButton addReviewButton, @NonNull LinearLayout commonContentLayout,
      @NonNull ViewPager viewpager, @NonNull SmartTabLayout viewpagertab,
      @NonNull LinearLayout viewpagertabLayout) {
    this.rootView = rootView;
    this.addReviewButton = addReviewButton;
    this.commonContentLayout = commonContentLayout;
    this.viewpager = viewpager;
    this.viewpagertab = viewpagertab;
    this.viewpagertabLayout = viewpagertabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AllReviewsFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before anything is inflated, with a message naming the argument,
    // because @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why its result is
    // discarded and bind is given parent instead.
    inflater.inflate(R.layout.all_reviews_fragment_content, parent);
    return bind(parent);
  }

  @NonNull
  public static AllReviewsFragmentContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view:
    // with add_review_button present but common_content_layout absent, the error names
    // common_content_layout and the last three ids are never searched.
    missingId: {
      id = R.id.add_review_button;
      FloatingActionButton addReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (addReviewButton == null) {
        break missingId;
      }

      id = R.id.common_content_layout;
      LinearLayout commonContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonContentLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpagertab;
      SmartTabLayout viewpagertab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagertab == null) {
        break missingId;
      }

      id = R.id.viewpagertab_layout;
      LinearLayout viewpagertabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewpagertabLayout == null) {
        break missingId;
      }

      return new AllReviewsFragmentContentBinding(rootView, addReviewButton, commonContentLayout,
          viewpager, viewpagertab, viewpagertabLayout);
    }
    // Reached only by a break; the numeric id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
