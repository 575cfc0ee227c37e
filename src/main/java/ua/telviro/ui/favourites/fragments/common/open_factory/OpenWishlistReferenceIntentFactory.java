/*
 * Request intent factory for opening a wishlist by reference: it makes no API call and packs the
 * reference into a result intent tagged OPEN_REF_WISHLIST.
 */
package ua.telviro.ui.favourites.fragments.common.open_factory;

import android.content.Intent;

import rx.Observable;

import ua.telviro.data.auth.RequestIntentFactory;
import ua.telviro.data.auth.intents.AuthResultIntentType;
import ua.telviro.data.rest.RestApi;

public class OpenWishlistReferenceIntentFactory implements RequestIntentFactory<Void> {

    private final String listRef;

    public OpenWishlistReferenceIntentFactory(String listRef) {
        this.listRef = listRef;
    }

    @Override
    public Observable<Void> fromIntent(RestApi api) {
        // Emits one null item and completes without using api, so subscribers continue at once.
        return Observable.just(null);
    }

    @Override
    public Intent toIntent() {
        Intent data = new Intent();
        data.putExtra("EXTRA_INTENT_TYPE", AuthResultIntentType.OPEN_REF_WISHLIST);
        // The reference travels under the extra key shown here, which the receiver must read by
        // the same name.
        data.putExtra("extra_previous_tab", listRef);
        return data;
    }
}
