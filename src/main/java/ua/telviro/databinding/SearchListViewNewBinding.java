/*
 * Holds typed references to the six views of the search list layout, so callers don't have to look
 * them up again. The only factory inflates the layout straight into the caller's parent and then
 * binds against that parent, so the parent itself becomes the root. bind can also be called on any
 * existing view tree that contains these IDs. Every view is found once in bind, and the fields
 * never change after construction.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.FloatingSearchView;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class SearchListViewNewBinding implements ViewBinding {
  /**
   * This is the view passed to bind. After inflate it is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final MKTextView emptyMessage;

  @NonNull
  public final FloatingSearchView futureCampaignsSearchView;

  @NonNull
  public final FrameLayout listBackground;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final LinearLayout searchListConteiner;

  private SearchListViewNewBinding(@NonNull View rootView, @NonNull LinearLayout emptyListLayout,
      @NonNull MKTextView emptyMessage, @NonNull FloatingSearchView futureCampaignsSearchView,
      @NonNull FrameLayout listBackground, @NonNull RecyclerView searchList,
      @NonNull LinearLayout searchListConteiner) {
    this.rootView = rootView;
    this.emptyListLayout = emptyListLayout;
    this.emptyMessage = emptyMessage;
    this.futureCampaignsSearchView = futureCampaignsSearchView;
    this.listBackground = listBackground;
    this.searchList = searchList;
    this.searchListConteiner = searchListConteiner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must not be null. The two-argument inflate attaches the layout's views to it, and bind
   * then searches under that same parent, so getRoot returns the parent the caller passed in.
   */
  @NonNull
  public static SearchListViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.search_list_view_new, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchListViewNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching. When a lookup returns null, the break leaves id
    // holding the first missing view's ID, and the views after it are not checked.
    missingId: {
      id = R.id.empty_list_layout;
      LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.empty_message;
      MKTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.future_campaigns_search_view;
      FloatingSearchView futureCampaignsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (futureCampaignsSearchView == null) {
        break missingId;
      }

      id = R.id.list_background;
      FrameLayout listBackground = ViewBindings.findChildViewById(rootView, id);
      if (listBackground == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_list_conteiner;
      LinearLayout searchListConteiner = ViewBindings.findChildViewById(rootView, id);
      if (searchListConteiner == null) {
        break missingId;
      }

      return new SearchListViewNewBinding(rootView, emptyListLayout, emptyMessage,
          futureCampaignsSearchView, listBackground, searchList, searchListConteiner);
    }
    // For example, if empty_message is absent, id still holds R.id.empty_message here, and the
    // exception message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
