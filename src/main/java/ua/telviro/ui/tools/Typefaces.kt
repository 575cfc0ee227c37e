/*
 * Loads typefaces from app assets once per asset path and serves later requests from a shared map,
 * guarded by a lock on that map.
 */
package ua.telviro.ui.tools

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import java.util.HashMap

object Typefaces {
    private const val TAG = "Typefaces"
    private val cache = HashMap<String, Typeface>()

    @JvmStatic
    operator fun get(context: Context, assetPath: String): Typeface? {
        synchronized(cache) {
            if (cache[assetPath] == null) {
                val t: Typeface? = try {
                    Typeface.createFromAsset(context.assets, assetPath)
                } catch (e: Exception) {
                    Log.e(TAG, "Could not get typeface '$assetPath' because " + e.message)
                    // Failures are logged and not cached, so the next call for the same path tries
                    // again.
                    return null
                }

                cache[assetPath] = t!!
            }
            return cache[assetPath]
        }
    }
}
