/*
 * Composables that load remote images with Coil and request each image at the pixel width its slot
 * measures on first layout. Each MkImage variant draws a sized Box and stores its first
 * onSizeChanged width in remembered state. Only after that width is known does it compose
 * AsyncImage, so no request starts before layout. createImagePainter turns the URL and width into
 * an ImageRequest, and createImageUrl chooses which ImageUrlRebuilder call rewrites the URL, with
 * product images taking their own path.
 */
package ua.telviro.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size

import ua.telviro.R
import ua.telviro.utils.ImageUrlRebuilder

@Composable
fun MkImage(
    width: Dp,
    url: String,
    isProductImage: Boolean = false,
    testTag: String? = null,
) {
    // The flag and the width are set together only once, so later size changes are ignored and a
    // resized slot keeps the URL built for its first width.
    val (imageWidth, setImageWidth) = remember { mutableStateOf<Int?>(null) }
    val (firstLoaded, setLoaded) = remember { mutableStateOf(false) }
    Box(modifier = Modifier
        .width(width)
        .fillMaxHeight()
        .onSizeChanged {
            // Only the first measured width is used to build the image URL
            if (!firstLoaded) {
                setLoaded(true)
                setImageWidth(it.width)
            }
        }
    ) {
        // The first composition shows an empty Box. Setting the width in onSizeChanged triggers a
        // recomposition that adds the image, which also means no placeholder appears before
        // layout.
        if (imageWidth != null) {
            val baseModifier = Modifier
                .width(width)
                .fillMaxHeight()
            // testTagsAsResourceId exposes the test tag as a resource id, so UI Automator tests
            // can find the image as well as Compose tests.
            val modifier = if (testTag != null) {
                baseModifier.semantics { testTagsAsResourceId = true }
                    .testTag(testTag)
            } else {
                baseModifier
            }

            // Example: a 120.dp slot on a screen with density 3 measures 360 px, so createImageUrl
            // receives 360.
            AsyncImage(model = createImagePainter(url, imageWidth, isProductImage),
                contentDescription = null,
                modifier = modifier,
                placeholder = painterResource(id = R.drawable.ic_placeholder),
                error = painterResource(id = R.drawable.ic_placeholder)
            )
        }
    }
}

@Composable
fun MkImage(
    width: Dp,
    height: Dp,
    url: String?,
    isProductImage: Boolean = false,
    containerModifier: Modifier? = null,
    contentScale: ContentScale? = null,
    testTag: String? = null,
    crossfade: Boolean = false,
) {
    // A null url renders nothing, not even the sized Box or the placeholder, so the surrounding
    // layout loses this space.
    if (url != null) {
        val (imageWidth, setImageWidth) = remember { mutableStateOf<Int?>(null) }
        val (isImageWidthSet, setIsImageWidthSet) = remember { mutableStateOf(false) }
        val (imageHeight, setImageHeight) = remember { mutableStateOf<Int?>(null) }
        val (isImageHeightSet, setIsImageHeightSet) = remember { mutableStateOf(false) }
        // Width and height are appended after the caller's containerModifier, so its own modifiers
        // run first and this fixed size comes last.
        val imageContainerModifier = containerModifier?.width(width)?.height(height) ?: Modifier.width(width).height(height)
        val imageModifier = if (testTag != null) imageContainerModifier.semantics { testTagsAsResourceId = true }.testTag(testTag) else imageContainerModifier
        Box(
            modifier = Modifier
                .width(width)
                .height(height)
                .onSizeChanged {
                    // Width and height are each latched on the first size event. Height only gates
                    // composition below and never reaches the URL.
                    if (!isImageWidthSet) {
                        setIsImageWidthSet(true)
                        setImageWidth(it.width)
                    }

                    if (!isImageHeightSet) {
                        setIsImageHeightSet(true)
                        setImageHeight(it.height)
                    }
                }
        ) {
            if (imageWidth != null && imageHeight != null) {
                // The two calls differ only in contentScale. When contentScale is null, AsyncImage
                // keeps its default scale.
                if (contentScale == null) {
                    AsyncImage(model = createImagePainter(url, imageWidth, isProductImage, crossfade),
                        contentDescription = null,
                        modifier = imageModifier,
                        placeholder = painterResource(id = R.drawable.ic_placeholder),
                        error = painterResource(id = R.drawable.ic_placeholder)
                    )
                } else {
                    AsyncImage(model = createImagePainter(url, imageWidth, isProductImage, crossfade),
                        contentDescription = null,
                        modifier = imageModifier,
                        placeholder = painterResource(id = R.drawable.ic_placeholder),
                        error = painterResource(id = R.drawable.ic_placeholder),
                        contentScale = contentScale
                    )
                }
            }
        }
    }
}

@Composable
fun MkImageFullWidth(
    url: String?,
    height: Dp,
    isProductImage: Boolean = false,
    contentScale: ContentScale = ContentScale.Crop,
) {
    if (url != null) {
        val (imageWidth, setImageWidth) = remember { mutableStateOf<Int?>(null) }
        val (firstLoaded, setLoaded) = remember { mutableStateOf(false) }
        // fillMaxWidth makes the measured width the full width available from the parent, and that
        // width is what the URL is built for.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .onSizeChanged {
                    if (!firstLoaded) {
                        setLoaded(true)
                        setImageWidth(it.width)
                    }
                }
        ) {
            if (imageWidth != null) {
                AsyncImage(
                    model = createImagePainter(url, imageWidth, isProductImage),
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = null,
                    placeholder = painterResource(id = R.drawable.ic_placeholder),
                    error = painterResource(id = R.drawable.ic_placeholder),
                    contentScale = contentScale
                )
            }
        }
    }
}

@Composable
fun MkImageMaxWidth(url: String, isProductImage: Boolean = false) {
    val (imageWidth, setImageWidth) = remember { mutableStateOf<Int?>(null) }
    val (firstLoaded, setLoaded) = remember { mutableStateOf(false) }
    // fillMaxSize means the URL width comes from the whole space the parent allows, and the image
    // is drawn with AsyncImage's default scale.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                if (!firstLoaded) {
                    setLoaded(true)
                    setImageWidth(it.width)
                }
            }
    ) {
        if (imageWidth != null) {
            AsyncImage(
                model = createImagePainter(url, imageWidth, isProductImage),
                modifier = Modifier.fillMaxSize(),
                contentDescription = null,
                placeholder = painterResource(id = R.drawable.ic_placeholder),
                error = painterResource(id = R.drawable.ic_placeholder),
            )
        }
    }
}

@Composable
fun createImagePainter(imageUrl: String, width: Int, isProductImage: Boolean, crossfade: Boolean = false): ImageRequest =
    ImageRequest.Builder(LocalContext.current).apply {
        data(createImageUrl(imageUrl, width, isProductImage))
        this.crossfade(crossfade)
        if (isProductImage) {
            addHeader("Accept", "image/webp, */*")
        }
        // Size.ORIGINAL makes Coil decode at the image's own dimensions instead of resizing it to
        // the layout size.
        size(Size.ORIGINAL)
    }
        .build()

/**
 * The measured pixel width is passed through unchanged. Product images use rebuildWithProductTable
 * with the width alone, and all others use rebuildWithTable with the fixed arguments 75 and false.
 */
fun createImageUrl(imageUrl: String, width: Int, isProductImage: Boolean) =
    if (isProductImage) {
        ImageUrlRebuilder.rebuildWithProductTable(imageUrl, width)
    } else {
        ImageUrlRebuilder.rebuildWithTable(imageUrl, width, 75, false)
    }
