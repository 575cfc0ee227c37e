/*
 * Request-intent factory for the enable-comments auth result: toIntent tags an Intent with
 * ENABLE_COMMENTS under EXTRA_INTENT_TYPE, and fromIntent needs no API call.
 */
package ua.telviro.ui.reviews

import android.content.Intent
import rx.Observable
import ua.telviro.data.auth.RequestIntentFactory
import ua.telviro.data.auth.intents.AuthResultIntentType
import ua.telviro.data.rest.RestApi

class EnableCommentsIntentFactory : RequestIntentFactory<Void?> {
    override fun fromIntent(restApi: RestApi): Observable<Void?> {
        // Emits a single null and completes without using restApi.
        return Observable.just(null)
    }

    override fun toIntent(): Intent {
        val intent = Intent()
        intent.putExtra("EXTRA_INTENT_TYPE", AuthResultIntentType.ENABLE_COMMENTS)
        return intent
    }
}
