package ua.telviro.data.auth

import android.content.Intent
import rx.Observable
import ua.telviro.data.rest.RestApi

/**
 * A request that has to wait for sign-in: toIntent stores it in the auth intent's extras, and the
 * factory rebuilt from that intent replays it through fromIntent once the user is signed in.
 */
interface RequestIntentFactory<T> {

    fun fromIntent(restApi: RestApi): Observable<T>

    fun toIntent(): Intent
}
