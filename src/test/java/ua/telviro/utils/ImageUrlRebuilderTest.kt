package ua.telviro.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MKImageView sizes an image's URL before it loads it: only the "WxH" segment changes. */
@RunWith(RobolectricTestRunner::class)
class ImageUrlRebuilderTest {
    @Test
    fun anAbsoluteUrlKeepsItsSchemeAndHost() {
        // as MKImageView asks for a view 460 px wide; if this breaks, the URL comes out as "https:/shop.example/..."
        assertEquals("https://shop.example/imgw/460x0/a.jpg", ImageUrlRebuilder.rebuild("https://shop.example/imgw/200x300/a.jpg", 460, 75, false))
    }
}
