/*
 * Runs when an ordered product is clicked. If the item carries product info, it records the item
 * and its position as analytics data, pushes a product-click-from-order event and opens the
 * product screen with an order source. Without product info it does nothing and still returns
 * Unit.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.telviro.data.analytics.EventType;
import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem;
import ua.telviro.data.rest.entities.api2.ProductInfo;
import ua.telviro.data.rest.entities.api2.Source;
import ua.telviro.navigation.Navigation;

public final class ProductClickAction implements Function0 {
    public final Context context;
    public final OrderHistoryBasketItem orderItem;
    public final String placeLabel;
    public final int position;

    public ProductClickAction(Context context, String placeLabel, OrderHistoryBasketItem orderItem, int position) {
        this.orderItem = orderItem;
        this.placeLabel = placeLabel;
        this.position = position;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (orderItem.getMProductInfo() != null) {
            // The source records the order list, the product place, the label and the position,
            // and is then handed to showProduct.
            Source source = new Source(Source.SourceList.ORDER, Source.SourcePlace.PRODUCT, this.placeLabel, this.position, null);
            MKAnalytics mkAnalytics = MKAnalytics.Companion.get();
            mkAnalytics.putData(MKAnalytics.Companion.mapOf(new Object[]{"CH_ORDER_ITEM", orderItem}));
            // Both data entries are put before pushEvent is called.
            MKAnalytics indexAnalytics = MKAnalytics.Companion.get();
            indexAnalytics.putData(MKAnalytics.Companion.mapOf(new Object[]{"CH_INDEX", Integer.valueOf(this.position)}));
            MKAnalytics.Companion.get().pushEvent(EventType.PRODUCT_CLICK_ORDER);
            ProductInfo mProductInfo = orderItem.getMProductInfo();
            // Product info is read a second time here, and if it has become null since the check,
            // showProduct receives a null uuid.
            String uuid = mProductInfo != null ? mProductInfo.getUuid() : null;
            Navigation.showProduct(context, uuid, 0, context.getString(ua.telviro.R.string.order), source);
        }
        return Unit.INSTANCE;
    }
}
