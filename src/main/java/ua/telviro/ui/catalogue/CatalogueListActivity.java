/*
 * Switches a view animator between the product list, the filter panel and an error view, driven by
 * subscribed events and the back key. Opening filters shows the panel and starts filtering.
 * Finishing the filters or retrying returns to the list. A category request failure closes the
 * filters without saving and shows the error. The list is refreshed on every resume and on every
 * retry from this screen. When the screen was opened by deep link, back goes to the campaigns
 * screen.
 */
package ua.telviro.ui.catalogue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.campaigns.CampaignsActivity;
import ua.telviro.ui.catalogue.filter.controller.FilterController;
import ua.telviro.ui.catalogue.filter.view.CatalogueFilterPane;
import ua.telviro.ui.view.BetterViewAnimator;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.TitleView;
import ua.telviro.utils.AnalyticsUtils;

public class CatalogueListActivity extends BaseActivity {

    /**
     * Only the presence of this extra is checked, never its boolean value.
     */
    public static final String EXTRA_FORCE_BACK_STACK = "extra_force_back_stack";

    @BindView(R.id.layout_container)
    BetterViewAnimator layoutContainer;

    @BindView(R.id.product_list_view)
    CatalogueListView productListView;

    @BindView(R.id.product_filters_view)
    CatalogueFiltersView productFiltersView;

    @Inject
    TitleView titleView;

    public static void start(Context context) {
        Intent intent = new Intent(context, CatalogueListActivity.class);
        context.startActivity(intent);
    }

    public static void startByDeepLink(Context context) {
        // Clears any activities above an existing instance and allows starting from a non-activity
        // context. The extra makes back open the campaigns screen.
        context.startActivity(new Intent(context, CatalogueListActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_FORCE_BACK_STACK, true));
    }

    @Override
    protected ObjectGraph createActivityGraph() {
        return ActivityScope.activityScope(this).getResultGraph();
    }

    @Override
    public void onBackPressed() {
        if (layoutContainer.getDisplayedChildId() == R.id.product_filters_view) {
           // если мы находимся на экране с фильтрами, то возвращаемся на экран продуктов
            productFiltersView.exitNoSave();
            layoutContainer.setDisplayedChildId(R.id.product_list_view);
        } else if (getIntent() != null && getIntent().hasExtra(EXTRA_FORCE_BACK_STACK)) {
            // если был переход с DeepLink
            CampaignsActivity.start(this);
            // Finished so the campaigns screen replaces this one instead of returning here.
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_catalogue_list);
        // Must follow setContentView, because the bound ids are looked up in that layout.
        ButterKnife.bind(this);

        titleView.setTitle("Catalogue");
        titleView.setShowUp(true);
    }

    @Subscribe
    public void onFiltersDone(CatalogueFiltersView.FiltersDoneEvent filtersDoneEvent) {
        layoutContainer.setDisplayedChildId(R.id.product_list_view);
    }

    @Subscribe
    public void onFiltersOpen(CatalogueFilterPane.OpenFiltersEvent openFiltersEvent) {
        layoutContainer.setDisplayedChildId(R.id.product_filters_view);
        productFiltersView.startFiltering();
        AnalyticsUtils.getHelper().pushClickFilters(this);
    }

    @Subscribe
    public void onRequestProductsError(FilterController.RequestCategoryListErrorEvent requestCategoryListErrorEvent) {
        // The filter panel is left without saving before the error is shown, so pending filter
        // choices are dropped.
        if (layoutContainer.getDisplayedChildId() == R.id.product_filters_view) {
            productFiltersView.exitNoSave();
        }
        layoutContainer.setDisplayedChildId(R.id.error_view);
        // The handler is given the error carried by the event.
        ConnectionErrorHandler.show(this, requestCategoryListErrorEvent.get());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start, so the list is reloaded
        // each time.
        productListView.requestRefreshCampaigns();
    }

    @Subscribe
    public void onRetry(ErrorView.RetryClickedEvent retryClickedEvent) {
        // Retry clicks from another context are ignored, so only this screen's error view switches
        // back and reloads.
        if (!retryClickedEvent.isAnotherContext(this)) {
            layoutContainer.setDisplayedChildId(R.id.product_list_view);
            productListView.requestRefreshCampaigns();
        }

    }
}
