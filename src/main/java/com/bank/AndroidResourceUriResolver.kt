package com.bank

import android.content.ContentResolver
import android.net.Uri

class AndroidResourceUriResolver : Transformer<Uri> {

    override fun transform(data: Uri, size: SizeResolver): Uri? {
        val uri = data

        // Ensure we have the correct scheme.
        if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null

        // Verify the format.
        val authority = uri.authority
        val isValidFormat = when {
            uri.pathSegments.size != 2 -> false // Require two path segments.
            !authority.isNullOrBlank() -> true // Require a non-blank package name.
            else -> false
        }
        if (!isValidFormat) return null

        // Retrieve the resource id.
        val id = uri.authority ?: ""
        val packageManager = size.context.packageManager
        // Throws NameNotFoundException if the package is not installed.
        val res = packageManager.getResourcesForApplication(id)
        val type = uri.pathSegments[0]
        val name = uri.pathSegments[1]
        val resId = res.getIdentifier(name, type, id)

        // Fail if the resource id is invalid.
        check(resId != 0) { "Invalid android.resource URI: $uri" }

        // Rewrite the Uri to use the numeric resource id.
        return Uri.parse("android.resource://$id/$resId")
    }
}
