/*
 * Gives fragments a Compose body: createContentView inflates the shared compose layout, finds its
 * ComposeView and hosts the subclass's ComposeContent there.
 */
package ua.telviro.ui.main.copmpose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ua.telviro.R
import ua.telviro.ui.main.BaseFragment

abstract class BaseComposeAbstractFragment : BaseFragment() {

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = inflater.inflate(R.layout.main_base_compose_fragment, container, false)
        // The layout must contain this id, or the !! throws.
        val view = layout.findViewById<ComposeView>(R.id.main_base_fragment_compose_view)!!

        // The composition is released only when the view tree's lifecycle is destroyed, not on a
        // mere detach.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent { ComposeContent() }
        return layout
    }

    @Composable
    abstract fun ComposeContent()
}
