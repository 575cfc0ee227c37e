/*
 * Builds the Uri a dialog loads: the companion factory chooses a path from the target and passes
 * it, with the dialog authority and the extras, to StringUtils4.buildUri.
 */
package com.bank

import android.net.Uri
import android.os.Bundle

class BrowserDialog(url: String?, extras: Bundle?) : DialogBase(url, extras) {
    companion object DialogUrlFactory {

        /**
         * Only an exact "oauth" match takes the authorize path; every other target, even an empty
         * one, is placed after "/dialog/".
         */
        fun buildUrl(extras: Bundle?, target: String): Uri {
            // OAuth requests use their own path instead of the versioned dialog path
            return if (target == "oauth") {
                    StringUtils4.buildUri(
                        UriHosts.getDialogAuthority(),
                        "oauth/authorize",
                        extras
                    )
            } else {
                StringUtils4.buildUri(
                    UriHosts.getDialogAuthority(),
                    Executors2.getApiVersion() + "/dialog/" + target,
                    extras
                )
            }
        }
    }
}
