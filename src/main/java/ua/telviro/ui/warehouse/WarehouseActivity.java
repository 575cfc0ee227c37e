/*
 * Screen that lists warehouse addresses. onCreate binds views, sets the title and adapter, and
 * then calls load. load shows the progress view and fetches the list on an IO thread, with results
 * delivered on the main thread. The observer fills the adapter and keeps the whole list, so that a
 * WarehouseItem click can open the map screen with that list and the clicked id. On error it shows
 * the error view, a retry event from this screen starts load again, and onDestroy cancels the
 * pending request.
 */
package ua.telviro.ui.warehouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.WarehouseAddressList;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.ConnectionErrorHandler;
import ua.telviro.ui.view.ErrorView;
import ua.telviro.ui.view.TitleView;

public class WarehouseActivity extends BaseActivity {

    @Inject RestApi mRestApi;
    @Inject TitleView titleView;

    private WarehouseAdapter warehouseAdapter;

    @BindView(R.id.warehouse_list)
    ListView listView;

    @BindView(R.id.progress_view)
    View progress;

    @BindView(R.id.error_view)
    View errorView;

    private WarehouseAddressList warehouseAddressList;

    private Subscription subscription;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WarehouseActivity.class));
    }

    @Override
    protected ObjectGraph createActivityGraph() {
        // The graph extends the application graph with ActivityScope, and it supplies mRestApi and
        // titleView.
        return ActivityScope.activityScope(this).getResultGraph();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse);
        // Must come before listView, progress and errorView are used, since it assigns them.
        ButterKnife.bind(this);
        titleView.setTitle(R.string.departments_title);
        titleView.setShowIcon(true);
        titleView.setShowUp(true);
        warehouseAdapter = new WarehouseAdapter(this);
        listView.setAdapter(warehouseAdapter);
        load();
    }

    @Override
    protected void onDestroy() {
        // subscription is null only if load never ran. Unsubscribing stops the observer from
        // touching views after the activity is destroyed.
        if (subscription != null) subscription.unsubscribe();
        super.onDestroy();
    }

    private void load() {
        UiUtils.show(progress);
        UiUtils.hide(errorView);
        // subscribeOn keeps the request off the main thread, and observeOn is needed because the
        // observer changes views.
        subscription = mRestApi.getWarehouseAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WarehouseAddressListObserver());
    }

    @Subscribe
    public void onRetryClickedEvent(ErrorView.RetryClickedEvent event) {
        // Retry events from error views of other contexts are ignored.
        if (event.isAnotherContext(this)) return;
        load();
    }

    @Subscribe
    public void onWarehouseEvent(WarehouseItem.OnClickedEvent clickedEvent) {
        WarehouseMapActivity.start(this, warehouseAddressList, clickedEvent.get());
    }

    private class WarehouseAddressListObserver implements Observer<WarehouseAddressList> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            UiUtils.hide(progress);
            UiUtils.show(errorView);
            //noinspection ThrowableResultOfMethodCallIgnored
            ConnectionErrorHandler.show(WarehouseActivity.this, e.getMessage());
        }

        @Override
        public void onNext(WarehouseAddressList warehouseAddressList) {
            // Kept so a click can pass the full list to the map screen.
            WarehouseActivity.this.warehouseAddressList = warehouseAddressList;
            warehouseAdapter.replaceWith(warehouseAddressList.getSortedWarehouseAddresses());
            // The error view needs no change here, since load already hid it.
            UiUtils.hide(progress);
        }
    }

}
