/*
 * Serves an Android asset as a fetch result. The factory makes a fetcher only for URIs that
 * ImageUtils2.isAndroidAssetUri accepts. fetch opens the asset as a buffered source and pairs it
 * with a MIME type looked up from the same path, marking the result as coming from DISK.
 */
package com.bank

import android.net.Uri
import android.webkit.MimeTypeMap
import okio.buffer
import okio.source

class AssetUriFetcher(val uri: Uri, val contextHolder: FetchOptions) : Fetcher {

    class Factory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: FetchOptions): Fetcher? {
            // Any other URI gets null, so no AssetUriFetcher is built for it.
            return if (!ImageUtils2.isAndroidAssetUri(data)) null else AssetUriFetcher(data, options)
        }
    }

    override suspend fun fetch(): EngineRequest {
        // The first path segment only marks the uri as an asset one
        val path = uri.pathSegments.drop(1).joinToString("/")
        val options = contextHolder
        // AssetManager.open throws if no asset exists at the path, before any source is built.
        val source = options.context.assets.open(path).source().buffer()
        val metadata = SourceMetadata()
        val context = options.context
        val actionLambda = ActionLambda(context, 6)
        val assetSource = AssetSource(source, actionLambda, metadata)
        val mimeType = ImageUtils2.getMimeType(MimeTypeMap.getSingleton(), path)
        return RequestSource(assetSource, mimeType, FetchSource.DISK)
    }
}
