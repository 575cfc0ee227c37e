package com.bank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import coil.compose.ContentPainterElement

/**
 * @param model Holds the data used to request the image together with the loader and the equality delegate.
 * @param contentDescription Text used by accessibility services to describe what this image
 * represents.
 */
@Composable
fun AsyncImage(
    model: PartnerImageModel,
    contentDescription: String?,
    modifier: Modifier,
    transform: ((PartnerAsyncImageState.State) -> PartnerAsyncImageState.State)?,
    onState: ((PartnerAsyncImageState.State) -> Unit)?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: Int,
    clip: Boolean
) {
    // The model's data may already be a DataSource or any other value that a new request is built
    // from.
    val data = model.value

    // A data source that already defines its size is used as it is; otherwise a request with a size resolver is built.
    val request = if (data is DataSource && data.defaults.defaultData != null) {
        data
    } else {
        // With ContentScale.None the shared DefaultSizeProvider is used; any other scale gets one
        // ConstraintsModifier kept across recompositions, so the same resolver instance reaches
        // both the request and the modifier chain.
        val sizeProvider = if (contentScale == ContentScale.None) DefaultSizeProvider else remember { ConstraintsModifier() }
        if (data is DataSource) {
            // Keyed on data and sizeProvider, so the request is rebuilt only when one of them
            // changes.
            remember(data, sizeProvider) {
                DataSource.newBuilder(data).size(sizeProvider).build()
            }
        } else {
            // Use the current context to create the data source if the model is not a data source.
            val context = LocalContext.current
            // The context is a key as well, so a new context also rebuilds the request.
            remember(context, data, sizeProvider) {
                DataSource.Builder(context).data(data).size(sizeProvider).build()
            }
        }
    }

    val state = AsyncImageLoader.rememberState(request, model.keyHolder, transform, onState, contentScale, filterQuality, model.equalizer)

    // Only a ConstraintsModifier resolver is chained into the modifier, placing it in this
    // element's layout; other resolvers are left out of the chain.
    val sizeResolver = request.sizeResolver
    ImageBox(
        modifier = if (sizeResolver is ConstraintsModifier) modifier.then(sizeResolver) else modifier,
        state = state,
        contentDescription = contentDescription,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        clip = clip
    )
}

/**
 * Draws the current image painter [state].
 */
@Composable
fun ImageBox(
    modifier: Modifier,
    state: PartnerAsyncImageState,
    contentDescription: String?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    clip: Boolean
) {
    // A null description adds no semantics, so the image has no accessibility label.
    val contentDescriptionModifier = if (contentDescription != null) modifier.semantics { this.contentDescription = contentDescription } else modifier
    // Clipping comes before the painter element in the chain, so the painter's drawing is clipped
    // to the bounds.
    val finalModifier = (if (clip) contentDescriptionModifier.clipToBounds() else contentDescriptionModifier).then(ContentPainterElement(state, alignment, contentScale, alpha, colorFilter))
    // No children are passed; the node's size comes from the measure policy and the modifiers.
    Layout(modifier = finalModifier, measurePolicy = MinSizeMeasurePolicy)
}
