/*
 * Binds the brand list screen, a BrandsView root holding a RecyclerViewHeader, a SmartTabLayout
 * tab strip and a RecyclerView list. The inflate overloads produce the layout and hand it to bind.
 * bind finds the three children by ID, in the order header, tab strip, list, and throws a
 * NullPointerException naming the first one absent.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;
import ua.telviro.ui.brands.BrandsView;
import ua.telviro.ui.view.RecyclerViewHeader;

public final class LandingBrandsListViewBinding implements ViewBinding {
  @NonNull
  private final BrandsView rootView;

  @NonNull
  public final RecyclerViewHeader header;

  @NonNull
  public final SmartTabLayout headerList;

  @NonNull
  public final RecyclerView list;

  private LandingBrandsListViewBinding(@NonNull BrandsView rootView,
      @NonNull RecyclerViewHeader header, @NonNull SmartTabLayout headerList,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.header = header;
    this.headerList = headerList;
    this.list = list;
  }

  @Override
  @NonNull
  public BrandsView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingBrandsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingBrandsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so it gets the parent's layout parameters. It is attached only
    // when the caller asks, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.landing_brands_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingBrandsListViewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, the code after the block can report exactly which
    // of the three views was missing. If header and header_list exist but list does not, the
    // message names list.
    missingId: {
      id = R.id.header;
      RecyclerViewHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_list;
      SmartTabLayout headerList = ViewBindings.findChildViewById(rootView, id);
      if (headerList == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a BrandsView or this cast throws a ClassCastException.
      return new LandingBrandsListViewBinding((BrandsView) rootView, header, headerList, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
