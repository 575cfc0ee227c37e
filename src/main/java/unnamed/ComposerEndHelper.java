/*
 * Closes the current replace group and then the current node on the composer, and reports whether
 * composition tracing is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ComposerEndHelper {

    public static boolean endGroupAndCheckTrace(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
