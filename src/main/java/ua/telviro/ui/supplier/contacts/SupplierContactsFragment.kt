/*
 * Shows a supplier's contact list and weekly schedule as a screen inside the current navigation
 * tab. show puts the contacts and the schedule into the fragment arguments. onCreate inflates the
 * binding, and createContentView later returns its root. onViewCreated then reads the arguments,
 * fills the contacts list and passes the schedule to the working-time view. The progress view
 * appears first and is hidden either by that view's HideContactLoader callback or straight away
 * when there is no schedule.
 */
package ua.telviro.ui.supplier.contacts

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.AppHelpers
import dagger.ObjectGraph
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.supplier.Contact
import ua.telviro.data.rest.entities.api2.supplier.Schedule
import ua.telviro.databinding.BrandContactsFragmentBinding
import ua.telviro.ui.brands.FragmentScope
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.supplier.contacts.adapter.info.SupplierContactsAdapter
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.RestUtils

class SupplierContactsFragment : BaseFragment() {

    @Inject
    lateinit var mRestApi: RestApi

    lateinit var binding: BrandContactsFragmentBinding

    companion object {
        val FRAGMENT_TAG: String = SupplierContactsFragment::class.java.simpleName

        /**
         * show writes the arguments under these keys and iniView reads them back, so both sides
         * must keep using the same constants.
         */
        const val CONTACTS = "contacts"
        const val SCHEDULE = "schedule"
        /**
         * Nothing happens when activity is null or when MainActivity.getMainActivity finds no main
         * activity for it. The screen is pushed into whichever tab container is current.
         */
        fun show(activity: Context?, contacts: List<Contact>?, schedule: Schedule?) {
            activity?.let {
                val mainActivity = MainActivity.getMainActivity(activity)
                mainActivity?.let {
                    val tabNavigationController = mainActivity.getNavigationFragmentController()
                    val container = tabNavigationController.currentTabContainer
                    tabNavigationController.show(
                            SupplierContactsFragment::class.java, container,
                            bundleOf(CONTACTS to contacts, SCHEDULE to schedule),
                            null,
                            null
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here because createContentView returns binding.root and iniView
        // uses binding, and both of them run after onCreate.
        binding = BrandContactsFragmentBinding.inflate(layoutInflater)
    }

    private fun error(e: Throwable?) {
        val error = RestUtils.getError(e)
        if (error == null) {
            FirebaseCrashlytics.getInstance().recordException(e ?: Exception())
            ConnectionErrorHandler.show(
                context,
                e?.message
            )
        } else {
            showErrorDialog(error.toString())
        }
    }

    /**
     * Shows the progress view first, then fills the recycler only when the contacts argument is
     * present. Example: arguments with contacts but no schedule give a visible list, no
     * working-hours block and no spinner.
     */
    private fun iniView() {
        binding.progressView.visibility = View.VISIBLE
        arguments?.let {
            it.getParcelableArrayList<Contact>(CONTACTS)?.let { listContacts ->
                with(binding.supplierContactsRecyclerView) {
                    layoutManager = LinearLayoutManager(context)
                    isNestedScrollingEnabled = false
                    adapter = SupplierContactsAdapter(listContacts)
                }
            }
        }
        // Here the spinner stays visible until the working-time view calls hide. It does so either
        // at once for an empty schedule or after it has measured its day list.
        arguments?.getParcelable<Schedule>(SCHEDULE)?.let { schedule ->
            binding.workingTime.supplierWorkingTimeView.setWorkingTime(
                schedule,
                object :  HideContactLoader {
                    override fun hide() {
                        binding.progressView.visibility = View.GONE
                    }
                }
            )
        } ?: let {
            // Reached when there is no schedule argument, so nothing else would hide the spinner.
            binding.workingTime.supplierWorkingTimeView.visibility = View.GONE
            binding.progressView.visibility = View.GONE
        }
    }

    private fun initViewModel() {
        iniView()
    }

    /**
     * Pressing OK also calls onBackPressed, which leaves this screen. A null message shows empty
     * content.
     */
    private fun showErrorDialog(errorMessage: String?) {
        MaterialDialog.Builder(requireContext())
            .title(R.string.error_title)
            .content(errorMessage.orEmpty())
            .positiveText(R.string.button_ok)
            .onPositive { _, _ -> activity?.onBackPressed() }
            .show()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.ic_close)
        titleToolbar.setToolbarTitle(R.string.contacts_label)
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Top padding equals the bottom tab bar height, and the left, right and bottom padding are
     * zero.
     */
    override fun getCustomPaddingRect(): Rect {
        return Rect(
            0,
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height),
            0,
            0
        )
    }

    override fun getBackgroundColorId(): Int {
        return R.color.white
    }

    /**
     * Hides the bottom tab bar through AppHelpers whenever BaseFragment asks this screen to update
     * it.
     */
    override fun updateTabBarVisibility() {
        AppHelpers.hideBottomTab()
    }
}
