/*
 * Base fragment that hosts Compose content and wires it to injection, analytics and the event bus.
 * onCreate builds the object graph and injects into the fragment. onCreateView then creates the
 * analytics screen record, inflates a LinearLayout root, tags it with that record and sets
 * ComposeContent into its ComposeView. Resume, pause and hidden-state changes all pass through
 * onFragmentScreenVisibilityChanged, which reports screen open or close and refreshes the tab bar.
 * Event bus delivery is limited to the span between onStart and onStop.
 */
package ua.telviro.ui.main.copmpose

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.MainApplication
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.analytics.MKAnalyticsHelper
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.RestUtils

abstract class BaseComposeFragment : Fragment() {
    /**
     * Null until onCreateView fills it, so analyticsScreenRecord reads null before the view
     * exists.
     */
    private var mAnalyticsScreenRecord: String? = null
    /**
     * Assigned in onCreate; because it is lateinit, calling fragmentGraph() earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFragmentGraph: ObjectGraph
    private lateinit var mFragmentLayout: LinearLayout

    /**
     * Last hidden value handled by onHiddenChanged, kept so that repeated callbacks with the same
     * value are ignored.
     */
    var mIsHidden: Boolean = false

    abstract fun getFragmentTag(): String

    @Composable
    abstract fun ComposeContent()

    fun fragmentGraph(): ObjectGraph {
        return mFragmentGraph
    }

    /**
     * Pressing OK triggers the activity's back press, so the error dialog also leaves the current
     * screen.
     */
    private fun showBaseErrorDialog(errorMessage: String) {
        MaterialDialog.Builder(requireContext())
            .title(R.string.error_title)
            .content(errorMessage)
            .positiveText(R.string.button_ok)
            .onPositive { _, _ -> requireActivity().onBackPressed() }
            .show()
    }

    open fun analyticsScreenEvent(show: Boolean) {
        if (show) {
            MKAnalytics.get().openScreen(analyticsScreenRecord)
        }
    }

    open fun createFragmentGraph(): ObjectGraph {
        return ComposeFragmentScope.fragmentScope(this).getResultGraph()

    }

    open val analyticsScreenRecord: String?
        get() = mAnalyticsScreenRecord

    /**
     * Top and bottom padding both equal the tab bar height; if the dimension resolves to 56 px,
     * the result is Rect(0, 56, 0, 56).
     */
    open fun getCustomPaddingRect(): Rect {
        val defaultPadding = resources
            .getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, defaultPadding, 0, defaultPadding)
    }

    /**
     * Throws if the fragment is detached or hosted by an activity other than MainActivity.
     */
    open val mainActivity: MainActivity
        get() = activity as MainActivity

    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The graph must exist before inject, which fills this fragment's dependencies from it.
        mFragmentGraph = createFragmentGraph()
        mFragmentGraph.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The record is created here before the layout is tagged below, because the recorder reads
        // analyticsScreenRecord.
        mAnalyticsScreenRecord = MKAnalytics.get().createScreen(javaClass.simpleName)
        AnalyticsUtils.getHelper().setScreen(javaClass.simpleName)

        KeyboardUtils.hideSoftKeyboard(context)

        val view = inflater.inflate(R.layout.main_base_compose_fragment, container, false)
        // The layout's root must be a LinearLayout, or this cast throws.
        mFragmentLayout = view as LinearLayout

        MKAnalyticsHelper.createTagDataRecorder(mFragmentLayout)
            .setRecord(analyticsScreenRecord)

        val composeView = mFragmentLayout.findViewById<ComposeView>(R.id.main_base_fragment_compose_view)!!
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { ComposeContent() }

        return mFragmentLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        MainApplication.watchLeak(context, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Failures while releasing Glide are only reported
        try {
            Glide.get(requireContext()).clearMemory()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    open fun onFragmentScreenVisibilityChanged(show: Boolean) {
        if (show) {
            updateTabBarVisibility()
            AnalyticsUtils.getHelper().openScreen(javaClass.simpleName)
        } else {
            AnalyticsUtils.getHelper().closeScreen(javaClass.simpleName)
        }
        analyticsScreenEvent(show)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // An unchanged value is dropped. For example, two hidden=true calls report the close only
        // once.
        if (mIsHidden == hidden) {
            return
        }

        onFragmentScreenVisibilityChanged(!hidden)

        mIsHidden = hidden
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(requireContext()).clearMemory()

        EventBus.post(BaseFragment.OnLowMemoryEvent())
    }

    override fun onPause() {
        super.onPause()

        // A hidden fragment is already reported closed through onHiddenChanged, so pause does not
        // report it again.
        if (isHidden) {
            return
        }
        onFragmentScreenVisibilityChanged(false)
    }

    override fun onResume() {
        super.onResume()

        if (isHidden) {
            return
        }
        onFragmentScreenVisibilityChanged(true)
        // This runs only after the screen is reported visible.
        BaseActivity.get(activity).proceedLastResultEvent()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so events arrive only while the
        // fragment is started.
        EventBus.register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.unregister(this)
    }

    open fun removeFragment(context: Context?) {
        if (MainActivity.getMainActivity(context) != null && MainActivity.getMainActivity(context).navigationFragmentController != null) {
            MainActivity.getMainActivity(context).navigationFragmentController.removeFragment(this)
        }
    }

    open fun showError(e: Throwable) {
        // If the throwable is not an API error, it is recorded and shown by the connection error
        // handler, and return leaves showError without the dialog.
        val error: ApiResultError = RestUtils.getError(e) ?: run {
            FirebaseCrashlytics.getInstance().recordException(e)
            ConnectionErrorHandler.show(context, e.message)
            return
        }

        showBaseErrorDialog(error.toString())
    }

    override fun startActivity(intent: Intent) {
        try {
            // Failures such as ActivityNotFoundException are recorded instead of crashing the
            // fragment.
            super.startActivity(intent)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    open fun updateTabBarVisibility() {
        EventBus.post(MainActivity.FabVisibilityChanged(true, false))
    }

    companion object {
        fun get(fragment: Fragment): BaseComposeFragment {
            // This is an unchecked cast and throws ClassCastException for any other fragment type.
            return fragment as BaseComposeFragment
        }
    }
}
