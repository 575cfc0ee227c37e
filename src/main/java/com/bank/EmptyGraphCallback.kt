/*
 * Graph request callback that ignores the completed response.
 */
package com.bank

import com.facebook.GraphRequest
import com.facebook.GraphResponse

class EmptyGraphCallback : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
    }
}
