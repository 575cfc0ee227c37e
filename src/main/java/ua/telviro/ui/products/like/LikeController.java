/*
 * A singleton that manages one favourite toggle icon for one product at a time. init binds the
 * icon and product id. A click flips the icon's checked state, and then no further click flips it
 * until call runs. call clears that block and posts a ProductLikedEvent carrying the icon's
 * current state. Because the instance is shared, each init replaces the previous icon and product.
 */
package ua.telviro.ui.products.like;

import android.view.View;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Action1;

import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.Product;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.view.CheckImageView;

@Singleton
public class LikeController implements View.OnClickListener, Action1<Void> {

    private final RestApi mRestApi;
    private CheckImageView imageFavourite;
    private int productId;
    /**
     * Set on a click and cleared only in call. While it is true, further clicks leave the icon
     * unchanged.
     */
    private boolean pendingRequest;

    @Inject
    public LikeController(RestApi restApi) {
        mRestApi = restApi;
    }

    /**
     * Removes the first product whose mId equals the event's id, whatever the event's isFavourite
     * value. Nothing happens if no product matches.
     */
    public static void updateLikedProductById(List<Product> adapterItems, ProductLikedEvent event) {
        int id = event.productId;
        Product product = null;
        // search for product
        for (Product item : adapterItems) {
            if (item.mId == id) {
                product = item;
                break;
            }
        }

        if (product != null) {
            int index = adapterItems.indexOf(product);
            adapterItems.remove(index);
        }
    }

    @Override
    public void call(Void aVoid) {
        pendingRequest = false;
        // Reports the icon's state at the time call runs, which is the state after the last
        // click's toggle.
        EventBus.post(new ProductLikedEvent(productId, imageFavourite.isChecked()));
    }

    public void init(Product product, CheckImageView imageFavourite) {
        this.imageFavourite = imageFavourite;
        this.imageFavourite.setOnClickListener(this);
        // Every init starts the icon unchecked, whatever the product's real favourite state.
        this.imageFavourite.setChecked(false);
        this.productId = product.mId;
    }

    @Override
    public void onClick(View view) {
        // Rejects clicks while no valid product is bound, including when init was never called
        // (productId 0) or the id is negative.
        if (productId <= 0) {
            throw new IllegalStateException("product id cannot be 0");
        }

        if (!pendingRequest) {
            pendingRequest = true;
            // Only the icon's checked state changes here.
            imageFavourite.setChecked(!imageFavourite.isChecked());
        }
    }

    /**
     * Immutable payload that tells subscribers which product changed and its new favourite state.
     */
    public static class ProductLikedEvent {
        public final int productId;
        public final boolean isFavourite;

        public ProductLikedEvent(int productId, boolean isFavourite) {
            this.productId = productId;
            this.isFavourite = isFavourite;
        }
    }
}
