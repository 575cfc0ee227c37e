/*
 * Binds a search list layout that is inflated into a parent supplied by the caller, giving typed
 * access to the list, its container and the empty-state layout and message. inflate adds the
 * layout's contents to the parent and binds the parent, which becomes the root. bind checks four
 * children in order and throws on the first one missing, naming it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class SearchListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final MKTextView emptyMessage;

  @NonNull
  public final ListView searchList;

  /**
   * The name keeps the spelling of the layout id search_list_conteiner, from which it is
   * generated.
   */
  @NonNull
  public final LinearLayout searchListConteiner;

  private SearchListViewBinding(@NonNull View rootView, @NonNull LinearLayout emptyListLayout,
      @NonNull MKTextView emptyMessage, @NonNull ListView searchList,
      @NonNull LinearLayout searchListConteiner) {
    this.rootView = rootView;
    this.emptyListLayout = emptyListLayout;
    this.emptyMessage = emptyMessage;
    this.searchList = searchList;
    this.searchListConteiner = searchListConteiner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be omitted: the content is added directly to it and it then serves as the
    // root, so null is rejected with an exception whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, inflate attaches the content to parent, which is why bind
    // takes the parent and not the inflater's return value.
    inflater.inflate(R.layout.search_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order runs empty_list_layout, empty_message, search_list, search_list_conteiner; with
      // only the last one absent, id holds search_list_conteiner at the break.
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

      id = R.id.search_list;
      ListView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_list_conteiner;
      LinearLayout searchListConteiner = ViewBindings.findChildViewById(rootView, id);
      if (searchListConteiner == null) {
        break missingId;
      }

      // The root stays an uncast View, so any parent holding all four children can be bound.
      return new SearchListViewBinding(rootView, emptyListLayout, emptyMessage, searchList,
          searchListConteiner);
    }
    // Converts the failing id into its resource name for the exception text, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
