package com.bank

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale

/**
 * Utility object that contains composable functions for handling remote images.
 */
object RemoteImageComposables {

    /**
     * Composable that retrieves a remote image based on the provided tag.
     *
     * @param tag The tag associated with the remote image.
     * @return An AsyncImageState representing the loading of the remote image.
     */
    @Composable
    @JvmStatic
    fun rememberRemoteImage(tag: String): AsyncImageState {
        // Loads at full size with Fit scaling and default filter quality, using the theme read
        // from LocalAppTheme.
        return AsyncImageLoader.load(
            tag,
            ThemeLocals.read(LocalAppTheme.current),
            AsyncImageState.fullSizeMode,
            null,
            ContentScale.Fit,
            DrawScope.DefaultFilterQuality,
            DerivedShaderProvider.Thumblers
        )
    }
}
