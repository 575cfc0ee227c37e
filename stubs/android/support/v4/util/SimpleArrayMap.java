/*
 * Stand-in for the support library's SimpleArrayMap (com.android.support:support-compat, Google's
 * repository only), which material-dialogs 0.9.6.0 uses for its typeface cache: AndroidX's under the
 * old name.
 */
package android.support.v4.util;

public class SimpleArrayMap<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
}
