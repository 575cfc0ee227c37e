/*
 * Builds an Intent that marks the request as opening the add-review screen and carries the chosen
 * review page. Resolving it through fromIntent emits a single null and makes no REST call.
 */
package ua.telviro.ui.reviews

import android.content.Intent
import ua.telviro.data.auth.RequestIntentFactory
import ua.telviro.data.auth.intents.AuthResultIntentType
import ua.telviro.data.rest.RestApi
import rx.Observable

class AddReviewFragmentIntentFactory(private val page: AbstractReviewListAdapter.Page) : RequestIntentFactory<Void>{
    override fun fromIntent(restApi: RestApi): Observable<Void> {
        return Observable.just<Void>(null)
    }

    override fun toIntent(): Intent {
        val intent = Intent()
        intent.putExtra("EXTRA_INTENT_TYPE", AuthResultIntentType.OPEN_ADD_REVIEW)
        intent.putExtra(EXTRA_REVIEW_PAGE, page)
        return intent
    }

    companion object {
        /**
         * toIntent stores the page under this key, so whatever reads the Intent back must use the
         * same constant.
         */
        const val EXTRA_REVIEW_PAGE = "REVIEW_PAGE"
    }
}
