/*
 * Stand-in for the support library's ContextCompat (com.android.support:support-compat, Google's
 * repository only), which material-dialogs 0.9.6.0 calls: AndroidX's ContextCompat under the old name.
 */
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
