/*
 * Shows a card error screen whose message text comes from the fragment arguments. The companion
 * show stores the optional message in a bundle and pushes the fragment into the main activity's
 * current tab container. onCreate inflates the binding and applies the message, and
 * createContentView returns that already inflated root. When no message is passed, the layout's
 * own text stays in place.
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
import ua.telviro.databinding.FragmentCardErrorBinding
import ua.telviro.ui.freebank.FragmentScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class CardErrorFragment : BaseFragment() {

    private lateinit var binding: FragmentCardErrorBinding


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root inflated in onCreate, so onCreate must run before this.
        return binding.root
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    private fun initViews() {
        arguments?.let { arg ->
            arg.getString(MESSAGE)?.let {
                binding.errorMessage.setText(it)
            }
        }
    }

    override fun showAppBarShadow() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentCardErrorBinding.inflate(layoutInflater)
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
        // The top padding equals the tab bar height, so a 48px dimension yields Rect(0, 48, 0, 0).
        val tabNavigationHeight =
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, tabNavigationHeight, 0, 0)
    }

    companion object {
        val FRAGMENT_TAG: String = CardErrorFragment::class.java.simpleName
        const val MESSAGE = "message"
        /**
         * Does nothing if the context is null or does not resolve to the main activity.
         */
        fun show(context: Context?, message: String? = null) {
            if (context == null) return
            val args = Bundle()
            // putString accepts null, so the key is present even without a message, and initViews
            // then skips it.
            args.putString(MESSAGE, message)
            val mainActivity = MainActivity.getMainActivity(context) ?: return
            val fragmentController = mainActivity.navigationFragmentController
            fragmentController.show(
                CardErrorFragment::class.java, fragmentController.currentTabContainer,
                args, null, null
            )
        }
    }
}
