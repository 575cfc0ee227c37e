/*
 * Rewrites image URLs so they request a chosen size from the image hosts. Relative paths get a
 * host URL and a size segment in front, while absolute URLs keep their host and have each numeric
 * WIDTHxHEIGHT path segment replaced by the target size. The table methods first snap a requested
 * width to a width from one of the size tables. Host URLs live in mutable object state: the setup
 * methods replace them and re-sort PRODUCT_IMG_SIZE_TABLE, and calls made before setup use the
 * defaults.
 */
package ua.telviro.utils

import android.content.Context
import android.text.TextUtils
import java.util.Arrays
import kotlin.math.max
import ua.telviro.data.HostProvider

object ImageUrlRebuilder {

    /**
     * Must stay in ascending width order, because rebuildWithTable stops at the first entry wider
     * than the request.
     */
    private val PRODUCT_IMG_SIZE_TABLE = arrayOf(
        Size(218, 0),
        Size(304, 0),
        Size(330, 0),
        Size(360, 0),
        Size(460, 0),
        Size(495, 0),
        Size(540, 0),
        Size(597, 0),
        Size(690, 0),
        Size(1020, 0),
        Size(1200, 0)
    )

    /**
     * Only rebuildWithProductTable reads this table; the setup methods do not sort it, so it
     * relies on being written in ascending order.
     */
    private val NEW_PRODUCT_IMG_SIZE_TABLE = arrayOf(
        Size(345, 0),
        Size(460, 0),
        Size(575, 0),
        Size(690, 0),
        Size(1035, 0))

    const val IMAGE_DEFAULT_QUALITY = 75
    const val STORY_WIDTH = 1080
    const val STORY_HEIGHT = 1920

    /**
     * Replaced by the setup methods, which also make sure it ends in a slash before a path is
     * appended.
     */
    private var IMAGE_HOST_URL = "https://shop.example/imgw/loc/"
    private var IMAGE_STATIC_HOST_URL = "https://shop.example"
    private var PRODUCT_IMAGE_HOST_URL = "https://shop.example/image/"
    
    @JvmStatic
    fun rebuild(url: String?):String? {
        // A size of 0 puts a 0x0 segment into the URL.
        return rebuild(url, 0)
    }

    @JvmStatic
    fun rebuild(url: String?, size:Int):String? {
        return rebuild(url, size, IMAGE_DEFAULT_QUALITY)
    }

    @JvmStatic
    fun rebuildForStories(url: String?, quality: Int, transparent: Boolean): String? {
        return rebuild(url, Size(STORY_WIDTH, STORY_HEIGHT), quality, transparent)
    }

    @JvmStatic
    fun rebuildForStories(
        url: String?,
        width: Int,
        height: Int,
        quality: Int,
        transparent: Boolean,
    ): String? {
        return rebuild(url, Size(width, height), quality, transparent)
    }

    @JvmStatic
    fun rebuild(url:String?, size: Int, quality: Int): String? {
        return rebuild(url, size, quality, false)
    }

    @JvmStatic
    fun rebuild(url:String?, size: Int, quality: Int, transparent: Boolean):String? {

        // Width-only requests carry height 0, so the segment reads 460x0, for example.
        return rebuild(url, Size(size, 0), quality, transparent)
    }

    @JvmStatic
    fun rebuildWithTable(url: String?, size:Int):String? {
        return rebuildWithTable(url, size, IMAGE_DEFAULT_QUALITY, false)
    }

    @JvmStatic
    fun rebuildWithProductTable(url: String?, size: Int):String? {
        // With size 0 the largest width, 1035, is used. Otherwise the walk keeps the last width
        // below the request and, at the first width not below it, picks the nearer of the two,
        // ties going to the smaller: 500 gives 460 (off by 40) over 575 (off by 75), and anything
        // above 1035 gives 1035.
        val imgSizes = NEW_PRODUCT_IMG_SIZE_TABLE
        var currentSize:Size? = null
        for(s in imgSizes) {
            if(size == 0) {
                currentSize = NEW_PRODUCT_IMG_SIZE_TABLE[NEW_PRODUCT_IMG_SIZE_TABLE.size - 1]
                break
            }
            if(s.mWidth < size) {
                currentSize = s
            } else {
                if(currentSize == null) {
                    currentSize = s
                } else {
                    // pick the nearest size
                    val deltaA = size - currentSize.mWidth
                    val deltaB = s.mWidth - size
                    if (deltaA > deltaB) currentSize = s
                }
                break
            }
        }
        return if (currentSize != null) {
            // This path uses PRODUCT_IMAGE_HOST_URL and puts only the width into relative URLs.
            rebuild(url, currentSize)
        } else {
            rebuild(url, size)
        }
    }

    @JvmStatic
    fun rebuildWithTable(url: String?, size:Int, quality: Int, transparent: Boolean):String? {
        var width = size

        // scale down very large widths
        if (width > 4000) {
            // 5000 becomes 1250 here, and 3000 becomes 1500 in the branch below.
            width /= 4
        } else if (width > 2000) {
            width /= 2
        }

        val imgSizes = PRODUCT_IMG_SIZE_TABLE
        var currentSize:Size? = null
        val sizesCount = imgSizes.size
        for (i in 0 until sizesCount) {
            val s = imgSizes[i]

            // Entries no wider than the width become the candidate, so an exact match is kept; at
            // the first wider entry the nearer one wins, ties going to the smaller: 500 gives 495,
            // 100 gives 218, and 1500 runs off the end and gives 1200.
            if(s.mWidth > width) {
                if(currentSize == null) {
                    currentSize = s
                } else {
                    // pick the nearest size
                    val deltaA = width - currentSize.mWidth
                    val deltaB = s.mWidth - width
                    if (deltaA > deltaB) currentSize = s
                }
                break
            }
            currentSize = s
        }
        return if (currentSize != null) {
            // Uses IMAGE_HOST_URL for relative URLs, with the full WIDTHxHEIGHT segment.
            rebuild(url, currentSize, quality, transparent)
        } else {
            rebuild(url, width, quality, transparent)
        }
    }

    @JvmStatic
    fun setupProductImageHostUrl(imgHostUrl: String?, host: HostProvider?) {
        // Null or empty input leaves the current host URL and table untouched.
        if (TextUtils.isEmpty(imgHostUrl)) {
            return
        }

        PRODUCT_IMAGE_HOST_URL = imgHostUrl!!
        if (!imgHostUrl.endsWith("/")) {
            PRODUCT_IMAGE_HOST_URL = PRODUCT_IMAGE_HOST_URL + '/'
        }

        // sort by width, nulls last
        val comparator: (Size?, Size?) -> Int = { o, o2 ->
            if (o == null) {
                1
            } else if (o2 == null) {
                -1
            } else {
                o.mWidth.compareTo(o2.mWidth)
            }
        }
        // Sorts the shared table in place, keeping it ascending for rebuildWithTable.
        Arrays.sort(PRODUCT_IMG_SIZE_TABLE, comparator)
    }

    @JvmStatic
    fun setupImageHostUrl(imgHostUrl: String?, host: HostProvider?) {
        if (TextUtils.isEmpty(imgHostUrl)) {
            return
        }

        IMAGE_HOST_URL = imgHostUrl!!
        if(!imgHostUrl.endsWith("/")) {
            IMAGE_HOST_URL = IMAGE_HOST_URL + '/'
        }

        // sort by width, nulls last
        val comparator: (Size?, Size?) -> Int = { o, o2 ->
            if (o == null) {
                1
            } else if (o2 == null) {
                -1
            } else {
                o.mWidth.compareTo(o2.mWidth)
            }
        }
        // Sorts the same PRODUCT_IMG_SIZE_TABLE as setupProductImageHostUrl.
        Arrays.sort(PRODUCT_IMG_SIZE_TABLE, comparator)
    }

    @JvmStatic
    fun fullStaticImage(url: String, context: Context) : String{
        var result = url
        // Absolute URLs are returned as they are; anything else is appended to the production API
        // URL after a slash.
        if (!url.startsWith("http")) {
            val staticPath = HostProvider(context).productionApiUrl + "/"
            result = staticPath + url
        }
        return result
    }

    /**
     * For a relative path, p/1.jpg at width 460 gives PRODUCT_IMAGE_HOST_URL followed by
     * 460/p/1.jpg, and a negative width becomes 0 there; an absolute URL with a negative width is
     * returned unchanged.
     */
    private fun rebuild(url:String?, size: Size):String? {
        if (TextUtils.isEmpty(url)) {
            return url
        }

        if (!url!!.startsWith("http")) {
            val out = StringBuilder()
            out.append(PRODUCT_IMAGE_HOST_URL)
            out.append(max(size.mWidth, 0))
            if (!url.startsWith("/")) {
                out.append("/")
            }
            out.append(url)
            return out.toString()
        }

        val parts = url.split("/")
        if (size.mWidth < 0) {
            return url
        }

        val sb = StringBuilder()
        val count = parts.size
        var index = 0

        while (index < count) {
            var str = parts[index]
            // Only a segment that splits into exactly two integers, such as 300x200, is replaced
            // with the target WIDTHxHEIGHT; segments such as box or 1x2x3 are kept. The parse
            // results are discarded and serve only as the check.
            if (str.contains("x")) {
                val dims = str.split("x")
                if (dims.size == 2) {
                    try {
                        Integer.parseInt(dims[0])
                        Integer.parseInt(dims[1])
                        str = size.mWidth.toString() + "x" + size.mHeight.toString()
                    } catch (e: NumberFormatException) { }
                }
            }

            // Empty parts are kept too, so consecutive slashes such as the one after "https:" are
            // preserved.
            if (index > 0) {
                sb.append("/")
            }
            sb.append(str)

            index++
        }
        return sb.toString()
    }

    private fun rebuild(url: String?, size: Size, quality: Int, transparent: Boolean):String? {
        // An empty IMAGE_HOST_URL or url returns the url untouched.
        if (TextUtils.isEmpty(IMAGE_HOST_URL) || TextUtils.isEmpty(url)) {
            return url
        }

        if (!url!!.startsWith("http")) {
            val out = StringBuilder()
            // Paths under static get the static host with no size segment, so static/a.png becomes
            // IMAGE_STATIC_HOST_URL followed by /static/a.png; other paths get IMAGE_HOST_URL plus
            // a segment such as 495x0/ before the path.
            if (url.startsWith("static") || url.startsWith("/static")) {
                out.append(IMAGE_STATIC_HOST_URL)
            } else {
                out.append(IMAGE_HOST_URL)
                // Only the width is clamped to 0; the height is written as given.
                out.append(max(size.mWidth, 0))
                out.append("x")
                out.append(size.mHeight)
            }
            if (!url.startsWith("/")) {
                out.append("/")
            }
            out.append(url)
            return out.toString()
        }

        val parts = url.split("/")
        if (size.mWidth < 0) {
            return url
        }

        val sb = StringBuilder()
        val count = parts.size
        var index = 0

        while (index < count) {
            var str = parts[index]
            if (str.contains("x")) {
                // The absolute-URL handling matches the width-only rebuild above.
                val dims = str.split("x")
                if (dims.size == 2) {
                    try {
                        Integer.parseInt(dims[0])
                        Integer.parseInt(dims[1])
                        str = size.mWidth.toString() + "x" + size.mHeight.toString()
                    } catch (e: NumberFormatException) { }
                }
            }

            if (index > 0) {
                sb.append("/")
            }
            sb.append(str)

            index++
        }
        return sb.toString()
    }

    /**
     * A data class, so sizes compare by width and height.
     */
    data class Size(val mWidth: Int, val mHeight: Int)
}
