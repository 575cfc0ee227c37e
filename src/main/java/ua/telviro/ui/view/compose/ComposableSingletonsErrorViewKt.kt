/*
 * Keeps four item-body lambdas for lazy lists, each drawing either ErrorImage or
 * ErrorTitleTextView; lambda1 and lambda4 match, as do lambda2 and lambda3.
 */
package ua.telviro.ui.view.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("unused")
object ComposableSingletonsErrorViewKt {

    /**
     * Holding the lambda in an object field lets every call site reuse one instance.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        ErrorImage()
    }

    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        ErrorTitleTextView()
    }

    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        ErrorTitleTextView()
    }

    internal val lambda4: @Composable LazyItemScope.() -> Unit = {
        ErrorImage()
    }
}
