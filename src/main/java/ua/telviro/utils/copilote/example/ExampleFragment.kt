/*
 * Shows a screen whose progress view and error reporting follow a state flow from a view model
 * built on the injected REST API. The binding is inflated in onCreate and handed to the base class
 * through createContentView. After onViewCreated the view model is obtained and its flow is
 * collected by ExampleInfoCollector in the view lifecycle scope. The companion's show pushes this
 * fragment into the current tab container of the main activity's navigation controller.
 */
package ua.telviro.utils.copilote.example

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bank.postFabVisibility

import javax.inject.Inject

import kotlinx.coroutines.launch

import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.databinding.FragmentExampleBinding
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity

class ExampleFragment : BaseFragment() {

    /**
     * Set by the inject adapter, and it must be present before onViewCreated, where the view-model
     * factory reads it.
     */
    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    companion object {
        val FRAGMENT_TAG = ExampleFragment::class.java.simpleName

        /**
         * Does nothing when the context is null or yields no main activity; otherwise it passes an
         * empty bundle and two nulls to the controller.
         */
        fun show(context: Context?) {
            if (context == null) return
            val bundle = bundleOf()
            MainActivity.getMainActivity(context)
                    ?.run {
                        navigationFragmentController.let { controller ->
                            controller.show(
                                    ExampleFragment::class.java,
                                    controller.currentTabContainer,
                                    bundle,
                                    null,
                                    null
                            )
                        }
                    }
        }
    }

    /**
     * Inflated in onCreate and read by ExampleInfoCollector on every emitted state.
     */
    lateinit var binding: FragmentExampleBinding

    private lateinit var viewModel: ExampleViewModel

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, ExampleViewModelFactory(coroutinesRestApi))
                .get(ExampleViewModel::class.java)

        // Collection runs in the view's lifecycleScope and stops when that scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.exampleInfoStateFlow
                    .collect(ExampleInfoCollector(fragment = this@ExampleFragment))
        }
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    override fun getCustomPaddingRect(): Rect {
        val bottomPadding = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0,bottomPadding,0,0)
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    private fun initViews() {

    }

    override fun showAppBarShadow() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating here ensures createContentView, which only returns binding.root, finds the
        // binding already set.
        binding = FragmentExampleBinding.inflate(layoutInflater)
        initViews()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because viewLifecycleOwner is only available once the view exists.
        initViewModel()
    }

}
