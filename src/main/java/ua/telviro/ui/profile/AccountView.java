/*
 * A tab view that shows a personal account amount and a list of transactions, with a progress
 * indicator, and reacts to event bus messages. After inflation it binds its child views, injects
 * ProfileController from the view scope, sets up the list adapter and pagination, and shows the
 * progress view. It listens on the bus only while attached to a window. Start events show the
 * progress view, reload completion hides it and resets paging, and error events show a message and
 * hide it.
 */
package ua.telviro.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.entities.PersonalAccountHistory;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.ProgressView;

public class AccountView extends RelativeLayout implements PaginationHelper.LoadMoreListener {

    /**
     * Marker events posted on the bus; the Subscribe methods below react to them by type.
     */
    public static class ReloadAccountCompleted {}
    public static class LoadMoreAccountCompleted {}
    public static class StartReloadAccountsEvent {}

    public static class ErrorEvent extends EventBus.Event<String> {
        public ErrorEvent(String error) {
            super(error);
        }
    }

    @Inject
    ProfileController profileController;

    @BindView(R.id.account)
    TextView account;

    @BindView(R.id.trasaction_list)
    ListView trasactionView;

    @BindView(R.id.progress_view)
    ProgressView mProgress;

    private PaginationHelper mPaginationHelper;

    private AccountTrasactionAdapter trasactionAdapter;

    public AccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void refresh() {
        PersonalAccountHistory history = null;
        if (history != null) {
            this.account.setText(String.valueOf((int) history.amount));
            this.trasactionAdapter.replaceWith(history.transactions);
            this.trasactionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMore(int current) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach keeps events from reaching a view that is
        // no longer in a window.
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Subscribe
    public void onError(ErrorEvent errorEvent) {
        // A null payload is treated as a connection failure and goes to the shared handler instead
        // of a dialog.
        if (errorEvent.get() == null) {
            ConnectionErrorHandler.show(getContext(), null);
            UiUtils.hide(mProgress);
        } else {
            final String error = errorEvent.get();
            // The dialog is skipped when the hosting activity is already destroyed, and in that
            // case the progress view is left as it is.
            if (!BaseActivity.isActivityDestroyed(getContext())) {
                new MaterialDialog.Builder(getContext()).title(R.string.error_title).content(error)
                        .positiveText(R.string.button_ok).show();
                UiUtils.hide(mProgress);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views must be bound before the lines below use trasactionView, and injection fills
        // profileController.
        ButterKnife.bind(this);
        ViewScope.viewScope(getContext()).inject(this);

        this.trasactionView.setEmptyView(findViewById(R.id.empty_view));
        this.trasactionAdapter = new AccountTrasactionAdapter(getContext());
        this.trasactionView.setAdapter(this.trasactionAdapter);

        // Called directly with null to show the progress view on first inflation, before any start
        // event arrives.
        reloadBonuses(null);

        mPaginationHelper = new PaginationHelper(trasactionView, this);
    }

    @Subscribe
    public void onLoadMoreAccountCompleted(LoadMoreAccountCompleted event) {
        refresh();
    }

    @Subscribe
    public void onReloadProfileCompleted(ReloadAccountCompleted event) {
        UiUtils.hide(mProgress);
        // Paging starts again from the beginning after a full reload.
        this.mPaginationHelper.reset();
        refresh();
    }

    @Subscribe
    public void reloadBonuses(StartReloadAccountsEvent event) {
        UiUtils.show(mProgress);
    }
}
