/*
 * Shows a static screen that takes no arguments and needs no view setup beyond inflation. The
 * companion show pushes it into the main activity's current tab container. onCreate then inflates
 * the binding, and createContentView returns that already inflated root. The toolbar shows a close
 * icon, and the content is padded at the top by the tab bar height.
 */
package ua.telviro.ui.freebank.card_status

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bank.postFabVisibility
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.databinding.FragmentCardReplenishedBinding
import ua.telviro.ui.freebank.FragmentScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class CardReplenishedFragment : BaseFragment() {

    private lateinit var binding: FragmentCardReplenishedBinding


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root inflated in onCreate, which must therefore run before this call.
        return binding.root
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }


    private fun initViews() { }

    override fun showAppBarShadow() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentCardReplenishedBinding.inflate(layoutInflater)
        // initViews has an empty body, so the layout is shown exactly as inflated.
        initViews()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.ic_close)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun getCustomPaddingRect(): Rect {
        // The top padding is the tab bar height, so a 48px dimension gives Rect(0, 48, 0, 0).
        val tabNavigationHeight =
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, tabNavigationHeight, 0, 0)
    }

    companion object {
        val FRAGMENT_TAG: String = CardReplenishedFragment::class.java.simpleName
        /**
         * Passes null arguments because the screen reads none, and returns early when no main
         * activity can be found for the context.
         */
        fun show(activity: Context?) {
            if (activity == null) return
            val mainActivity = MainActivity.getMainActivity(activity) ?: return
            val fragmentController = mainActivity.navigationFragmentController
            fragmentController.show(
                CardReplenishedFragment::class.java, fragmentController.currentTabContainer,
                null, null, null
            )
        }
    }
}
