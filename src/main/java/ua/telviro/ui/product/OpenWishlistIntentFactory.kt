/*
 * Builds an intent typed OPEN_WISHLIST that records the originating tab by its enum ordinal, so
 * reordering TabFragments changes the stored number; fromIntent ignores the RestApi and emits a
 * single null item.
 */
package ua.telviro.ui.product

import android.content.Intent

import rx.Observable

import ua.telviro.data.auth.RequestIntentFactory
import ua.telviro.data.auth.intents.AuthResultIntentType
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.RestApi

class OpenWishlistIntentFactory(private val fromTab: TabFragments) : RequestIntentFactory<Void?>
{

    override fun fromIntent(restApi: RestApi): Observable<Void?>
    {
        return Observable.just((null))
    }

    override fun toIntent(): Intent
    {
        val intent = Intent()
        intent.putExtra("EXTRA_INTENT_TYPE", AuthResultIntentType.OPEN_WISHLIST)
        intent.putExtra("extra_previous_tab", fromTab.ordinal)
        return intent
    }


}
