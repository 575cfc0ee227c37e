/*
 * Shows the brands screen inside the main activity's current tab. It inflates the brands list
 * layout, sets a toolbar title with an up button, uses a white background and reports the BRAND
 * source list. Its dependency graph is built from FragmentScope, and the companion show method
 * opens it through the navigation controller.
 */
package ua.telviro.ui.brands

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.ui.basket.SourceListProvider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class BrandsFragment : BaseFragment(), SourceListProvider {

    override fun onSetupTitle() {
        val title = titleToolbar
        title.setShowUp(true)
        title.setToolbarTitle(R.string.menu_brands)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.landing_brands_list_view, container, false)
    }

    public override fun createFragmentGraph(): ObjectGraph {
        // The graph is built with this fragment as its base, so the toolbar and weak fragment
        // reference it provides belong to this instance.
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getBackgroundColorId(): Int {
        return android.R.color.white
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getSourceList(): Source.SourceList {
        return Source.SourceList.BRAND
    }

    companion object {
        /**
         * The tag is the simple class name, so every instance shares the same tag.
         */
        val FRAGMENT_TAG: String = BrandsFragment::class.java.simpleName
        @JvmStatic
        fun show(context: Context) {
            val mainActivity: MainActivity? = MainActivity.getMainActivity(context)
            // If the context does not lead to a MainActivity, nothing is shown.
            if (mainActivity != null) {
                val navigationFragmentController = mainActivity.navigationFragmentController
                // Opens in the tab container that is currently selected and passes null for the
                // three remaining arguments.
                navigationFragmentController.show(
                    BrandsFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    null,
                    null,
                    null
                )
            }
        }
    }
}
