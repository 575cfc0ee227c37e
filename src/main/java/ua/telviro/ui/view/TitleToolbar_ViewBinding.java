/*
 * Binds a TitleToolbar to its child views with Butter Knife. The constructor resolves each
 * required id under source and assigns the target's fields. Seven clickable views get debounced
 * listeners that call the matching on...Clicked method. A private field keeps each clickable view
 * so unbind can detach its listener. unbind nulls the target fields, clears those seven listeners,
 * and throws if the binding was already cleared. The fields are non-null only between construction
 * and the first unbind.
 */
package ua.telviro.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class TitleToolbar_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until the first unbind call.
   */
  private TitleToolbar target;

  private View searchIconView;

  private View infoViewView;

  private View clearFiltersView;

  private View saveView;

  private View shareViewView;

  private View downloadViewView;

  private View searchBackView;

  @UiThread
  public TitleToolbar_ViewBinding(TitleToolbar target) {
    // Binds against the toolbar's own subtree by passing it as both target and source.
    this(target, target);
  }

  @UiThread
  public TitleToolbar_ViewBinding(final TitleToolbar target, View source) {
    this.target = target;

    View view;
    // Any missing id makes findRequiredView throw with the quoted field description. A layout used
    // with this toolbar must therefore contain every id referenced below.
    target.customContent = Utils.findRequiredView(source, R.id.main_title_layout, "field 'customContent'");
    // findRequiredViewAsType both finds and casts, failing if image_up is not an ImageView.
    target.imageUp = Utils.findRequiredViewAsType(source, R.id.image_up, "field 'imageUp'", ImageView.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", MKTextView.class);
    target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'textSubTitle'", MKTextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'searchIcon' and method 'onSearchClicked'");
    target.searchIcon = view;
    searchIconView = view;
    // Clicks are debounced: after one is handled, further clicks are ignored until a re-enable
    // step posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.searchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    view = Utils.findRequiredView(source, R.id.info_view, "field 'infoView' and method 'onInfoClicked'");
    target.infoView = view;
    infoViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
    // countDown must be a CountDownLabel in the layout, otherwise the typed lookup fails here.
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", CountDownLabel.class);
    target.countDownLayout = Utils.findRequiredView(source, R.id.count_down_layout, "field 'countDownLayout'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.clear_all_filters, "field 'clearFilters' and method 'onClearFiltersClicked'");
    target.clearFilters = view;
    clearFiltersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearFiltersClicked();
      }
    });
    // Each clickable view follows the same three steps: assign the target field, keep a private
    // reference for unbind, and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClicked'");
    target.save = view;
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_view, "field 'shareView' and method 'onShareClicked'");
    target.shareView = view;
    shareViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_view, "field 'downloadView' and method 'onDownloadClicked'");
    target.downloadView = view;
    downloadViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClicked();
      }
    });
    target.openInfoWebView = Utils.findRequiredView(source, R.id.open_info_web_view, "field 'openInfoWebView'");
    // No target field exists for search_back; the view is looked up only to attach
    // onSearchBackClicked.
    view = Utils.findRequiredView(source, R.id.search_back, "method 'onSearchBackClicked'");
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleToolbar target = this.target;
    // Guards against double unbinding; the second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first means a repeated call is rejected even if an earlier call
    // stopped partway.
    this.target = null;

    // Resetting every bound field keeps the toolbar from holding views after unbind. Code that
    // reads these fields later must allow for null.
    target.customContent = null;
    target.imageUp = null;
    target.imageClose = null;
    target.textTitle = null;
    target.textSubTitle = null;
    target.logo = null;
    target.searchIcon = null;
    target.searchLayout = null;
    target.infoView = null;
    target.countDown = null;
    target.countDownLayout = null;
    target.searchView = null;
    target.clearFilters = null;
    target.save = null;
    target.shareView = null;
    target.downloadView = null;
    target.openInfoWebView = null;

    // The listeners capture the target, so they are removed along with the private references to
    // drop that link from the views.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    infoViewView.setOnClickListener(null);
    infoViewView = null;
    clearFiltersView.setOnClickListener(null);
    clearFiltersView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    shareViewView.setOnClickListener(null);
    shareViewView = null;
    downloadViewView.setOnClickListener(null);
    downloadViewView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
