/*
 * Bundles an in-app message id with its full HTML and its layout type and parameters.
 */
package com.bank

import com.reteno.core.data.remote.model.iam.message.InAppMessageContent

internal data class IamFetchResult(
    val id: String,
    val fullHtml: String,
    val layoutType: InAppMessageContent.InAppLayoutType,
    val layoutParams: InAppMessageContent.InAppLayoutParams,
)
