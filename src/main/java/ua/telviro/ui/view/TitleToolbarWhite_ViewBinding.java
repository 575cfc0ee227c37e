/*
 * Connects a TitleToolbarWhite to its child views through Butter Knife. The two-argument
 * constructor looks up each required view by resource id under source and stores it in the
 * target's fields. It also attaches debounced click listeners that forward to the target's handler
 * methods. unbind reverses this: it nulls every target field and detaches each listener, and it
 * may succeed only once per binding. The four private View fields keep the clickable views
 * reachable for unbind, including search_back, which has no field on the target.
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
import ua.telviro.ui.campaigns.black.BlackTimerView;

public class TitleToolbarWhite_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a later unbind call detects that the binding was
   * already cleared.
   */
  private TitleToolbarWhite target;

  private View searchIconView;

  private View blackContainerView;

  private View chatContainerView;

  private View searchBackView;

  @UiThread
  public TitleToolbarWhite_ViewBinding(TitleToolbarWhite target) {
    // Uses the toolbar itself as the source, so every id is searched in the toolbar's own view
    // tree.
    this(target, target);
  }

  @UiThread
  public TitleToolbarWhite_ViewBinding(final TitleToolbarWhite target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field in
    // the message. A layout lacking any of these ids therefore fails during construction instead
    // of leaving a null field.
    target.customContent = Utils.findRequiredView(source, R.id.main_title_layout, "field 'customContent'");
    target.imageLogo = Utils.findRequiredView(source, R.id.image_logo, "field 'imageLogo'");
    target.imageUp = Utils.findRequiredView(source, R.id.image_up, "field 'imageUp'");
    // The AsType variant also casts the found view and fails if it is not an MKTextView.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", MKTextView.class);
    target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'textSubTitle'", MKTextView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'searchIcon' and method 'onSearchClicked'");
    target.searchIcon = view;
    searchIconView = view;
    // The debouncing listener ignores further clicks until the re-enable step it posts to the main
    // thread after a click has run, so a burst of taps reaches onSearchClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.searchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.mCurrentCampaignsCategory = Utils.findRequiredViewAsType(source, R.id.current_campaign_tag_text, "field 'mCurrentCampaignsCategory'", MKTextView.class);
    target.blackTimerView = Utils.findRequiredViewAsType(source, R.id.black_timer_view, "field 'blackTimerView'", BlackTimerView.class);
    target.campaignMoreMenu = Utils.findRequiredView(source, R.id.campaign_more_menu, "field 'campaignMoreMenu'");
    view = Utils.findRequiredView(source, R.id.black_container, "field 'blackContainer' and method 'onBlackInfoClicked'");
    target.blackContainer = view;
    blackContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlackInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_container, "field 'chatContainer' and method 'onChatClicked'");
    target.chatContainer = view;
    chatContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClicked();
      }
    });
    target.blackLogoImageView = Utils.findRequiredViewAsType(source, R.id.black_logo_image_view, "field 'blackLogoImageView'", ImageView.class);
    // search_back is bound only for its click handler, so this local field is the only reference
    // the binding keeps to it.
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
    TitleToolbarWhite target = this.target;
    // A second unbind call fails here instead of nulling fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding already counts as unbound if any later step
    // throws.
    this.target = null;

    target.customContent = null;
    target.imageLogo = null;
    target.imageUp = null;
    target.textTitle = null;
    target.textSubTitle = null;
    target.searchIcon = null;
    target.searchLayout = null;
    target.searchView = null;
    target.mCurrentCampaignsCategory = null;
    target.blackTimerView = null;
    target.campaignMoreMenu = null;
    target.blackContainer = null;
    target.chatContainer = null;
    target.blackLogoImageView = null;

    // Each anonymous listener captures the target, so removing them stops these views from keeping
    // the toolbar reachable through their listeners.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    blackContainerView.setOnClickListener(null);
    blackContainerView = null;
    chatContainerView.setOnClickListener(null);
    chatContainerView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
