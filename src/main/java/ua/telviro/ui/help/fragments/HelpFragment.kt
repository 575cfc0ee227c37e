/*
 * Shows the help menu: once the base class delivers HelpData to onNext, the titles fill an
 * animated list and the footer gets a version label, the call-center schedule and a hidden support
 * entry. The view binding is inflated in onCreate so that createContentView can return its root,
 * and onViewCreated hands over the progress view before loadHelpMenu starts. Tapping a row opens
 * HelpWebFragment with that item's label and full URL. Five quick taps on the support view open
 * SupportFragment, and the tap counter and last-tap time are the only state kept between clicks.
 */
package ua.telviro.ui.help.fragments

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.rest.entities.api2.help.HelpData
import ua.telviro.databinding.ActivityHelpCategoriesNewBinding
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.help.support.SupportFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils

class HelpFragment : HelpBaseFragment() {
    /**
     * Taps counted in the current quick series; it restarts at 1 after a slow tap and drops to 0
     * once the support screen opens.
     */
    private var supportClickCount = 0
    private var supportClickTime = 0L

    lateinit var binding: ActivityHelpCategoriesNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpCategoriesNewBinding.inflate(layoutInflater)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View = binding.root

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.help_main_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressView = binding.progressView

        loadHelpMenu()
    }

    override fun onNext(helpData: HelpData) {
        initList(helpData)
        initBottomPanel()
    }

    override fun getFragmentTag(): String? = FRAGMENT_TAG

    /**
     * Reserves an inset equal to the bottom tab bar height; Rect takes left, top, right, bottom,
     * so only the top is set.
     */
    override fun getCustomPaddingRect(): Rect {
            val height = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
            return Rect(0, height, 0, 0)
        }

    @SuppressLint("SetTextI18n")
    private fun initBottomPanel() {
        with(binding) {
            // The copied text is only the version and SDK version joined by a hyphen, while the
            // label below first formats the version through a string resource and then appends the
            // SDK part.
            val footerVersionPrefix = "13.13.3" + "-" + MainApplication.getInstance()?.freebank?.getSdkVersion()
            version.text = getString(R.string.version, "13.13.3") + '-' + MainApplication.getInstance()?.freebank?.getSdkVersion()
            version.setOnLongClickListener {
                val clipBoard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("version", footerVersionPrefix)
                clipBoard.setPrimaryClip(clip)
                Toast.makeText(requireContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
                true
            }

            helpList.helpMenuView.getCallCenterSchedule()

            // The footer is revealed only after data arrives, since this runs from onNext.
            UiUtils.show(footer)

            customerSupportView.setOnClickListener {
                showKcid()
            }
        }
    }

    private fun initList(helpData: HelpData) {
        // Dropping the old adapter first lets a repeated onNext rebuild the list from scratch.
        if (binding.listHelp.adapter != null) binding.listHelp.adapter = null
        val listTitle = ArrayList<String?>()
        // Titles keep the order of helpData.data, so a row position indexes straight back into
        // that list in the click handler.
        for (item in helpData.data) {
            val (title, _) = item
            listTitle.add(title)
        }
        // A remote flag picks the row layout; both layouts must contain help_list_item_text, where
        // ArrayAdapter writes each title.
        val adapter = if (FirebaseHelper.getBoolean("help_view_new_design")) {
            ArrayAdapter<String?>(requireContext(), R.layout.activity_help_list_item_new, R.id.help_list_item_text)
        } else {
            ArrayAdapter<String?>(requireContext(), R.layout.activity_help_list_item, R.id.help_list_item_text)
        }
        adapter.addAll(listTitle)

        // The animation wrapper is given the list view before it becomes the list's adapter, so it
        // can animate rows as they appear.
        val SwingBottomAdapter = SwingRightInAnimationAdapter(adapter)
        SwingBottomAdapter.setAbsListView(binding.listHelp)
        binding.listHelp.adapter = SwingBottomAdapter

        // Each stored URL is appended to a fixed base address, so the data's URLs are treated as
        // paths.
        binding.listHelp.setOnItemClickListener { parent, _, position, _ ->
            HelpWebFragment.show(parent.context, helpData.data[position].label, "https://shop.example" + helpData.data[position].url)
        }
    }

    // Five taps, each within 500 ms of the previous one, open the support screen.
    private fun showKcid() {
        // Example: taps at 0, 300, 700, 1100 and 1500 ms give counts 1 to 5 and open support. A
        // gap of 500 ms or more fails this strict check and restarts the count at 1.
        if ((supportClickTime + 500) > System.currentTimeMillis()) {
            supportClickCount++
        } else {
            supportClickCount = 1
        }
        supportClickTime = System.currentTimeMillis()
        // The count reaches 5 on the fifth tap. Zeroing it means a sixth quick tap starts a new
        // series at 1 and does not reopen the screen at once.
        if (supportClickCount > 4) {
            supportClickCount = 0
            SupportFragment.show(context)
        }
    }

    companion object {
        val FRAGMENT_TAG = HelpFragment::class.simpleName

        /**
         * Opens this fragment in the MENU tab; does nothing if the context yields no MainActivity.
         */
        fun show(activity: Context) {
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                mainActivity.navigationFragmentController.show(HelpFragment::class.java, TabFragments.MENU, null, null, null)
            }
        }
    }
}
