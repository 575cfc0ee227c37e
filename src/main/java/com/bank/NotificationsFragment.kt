/*
 * Shows a list of marketing notifications, with All/Unread filter chips, pull-to-refresh and
 * paging on scroll or fling. NotificationsViewModel supplies the list, the unread count, a loading
 * flag and per-message results, and the fragment's observers push each into the views.
 * DesignViewModel supplies button styling, which is cached only for error dialogs. The observers
 * are registered before the design subscription and the first loads start, so the first emitted
 * values reach the views. Errors are turned into a dialog, the server error screen or the base
 * handling, depending on their type.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.notification.MarketingNotificationDetails
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsFragment : BaseFragment2(R.layout.fragment_notification_messages_list) {

    /**
     * Binding is created through FragmentViewBinding with
     * FragmentNotificationMessagesListBinding::bind, so the progress overlay and the list share one
     * binding object.
     */
    val binding by FragmentViewBinding.create(this, FragmentNotificationMessagesListBinding::bind)

    val messagesViewModel: NotificationsViewModel by viewModel()
    private val notificationsViewModel: DesignViewModel by viewModel()

    var adapter: MarketingNotificationAdapter? = null
    var isFirstLoad: Boolean = false
    /**
     * Null until DesignViewModel emits, so dialogs shown before then get null button colour and
     * radius.
     */
    var design: Design? = null
    var items = ArrayList<Any>()

    /**
     * Sets the title and chip labels from resources; the unread chip label is replaced later by
     * the formatted count from the unread observer.
     */
    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.notification_messages_title)
        binding.chipFilterAll.text = getString(R.string.notification_messages_all)
        binding.chipFilterUnread.text = getString(R.string.notification_messages_unread)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.ivBack.setOnClickListener {
            // Blocks repeated clicks until the delayed unlock below runs
            ViewUtils.lockClick(it)
            requireActivity().onBackPressed()
            it.postDelayed({
                ViewUtils.unlockClick(it)
            }, 400)
        }
        // The refresh listener gets both this fragment and the binding; the spinner it starts is
        // stopped when the next list arrives.
        binding.srLayout.setOnRefreshListener(NotificationsRefreshListener(this, binding))
        binding.cgFilters.setOnCheckedStateChangeListener(FilterChangedListener(this))
        // Item clicks mark the message as read, and the adapter toggles the empty-state layout
        // through the second callback.
        this.adapter = MarketingNotificationAdapter(::onItemClick, ::visibleEmptyState)
        binding.rvNotificationsList.also {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            it.adapter = this.adapter
            it.addItemDecoration(
                DateHeaderDecoration(
                    R.dimen.text_margin_top,
                    R.layout.layout_notification_date_item,
                    NotificationDateProvider(this)
                )
            )
            // Both listeners get the list and this fragment, so scrolling and flinging can each
            // trigger the next page.
            it.addOnScrollListener(PaginationScrollListener(it, this))
            it.onFlingListener = PaginationFlingListener(it, this)
        }

        this.notificationsViewModel.design.observe(this.viewLifecycleOwner) {
            design = it
        }
        messagesViewModel.notifications.observe(this.viewLifecycleOwner) {
            // Any new list, whether from refresh, paging or a filter change, ends the refresh
            // spinner.
            binding.srLayout.isRefreshing = false
            adapter?.submitList(it)
        }
        messagesViewModel.unread.observe(this.viewLifecycleOwner) {
            binding.chipFilterUnread.text = getString(R.string.notification_messages_unread, it)
        }
        messagesViewModel.state.observe(this.viewLifecycleOwner) {
            binding.progress.root.isVisible = it
        }
        // A message marked read opens when it has buttons, and its row is updated.
        messagesViewModel.resultState.observe(this.viewLifecycleOwner) { LambdaDispatcher2(4, binding, this)(it) }
        // Starts design updates that feed the observer registered above.
        this.notificationsViewModel.subscribeDesignRoom()

        // Matches the key written by newInstance; a missing or null id loads the first list page
        // instead.
        val string = arguments?.getString("EXTRA_MESSAGE_ID")
        string?.let {
            messagesViewModel.loadMessage(it)
        } ?: messagesViewModel.load(NotificationsViewModel.LoadParams.Mode.LIST, 0, false)


        // The unread count is requested in both cases, so the Unread chip shows a count even when
        // a single message is opened.
        messagesViewModel.loadUnread()
    }

    private fun onItemClick(details: MarketingNotificationDetails) {
        messagesViewModel.markAsRead(details)
    }

    private fun visibleEmptyState(visible: Boolean) {
        binding.ilEmptyState.root.isVisible = visible
    }

    /**
     * Each domain error in the result is handled separately, so one result can open several
     * dialogs, and every unmatched entry calls the base handler with the whole error.
     */
    override fun showError(error: Result.Error) {
        error.errors.forEach { domain ->
            when(domain) {
                is ProtocolError -> {
                    // Falls back to a generic message when the protocol error carries none.
                    val errorMsg = domain.message ?: getString(R.string.error_message)
                    val designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius)
                    // Closing this dialog pops this screen; there is no retry.
                    this.showErrorDialog(designInfo = designInfo, cornerRadius = design?.buttonCornerRadius,
                        message = errorMsg, onClose = (function@  {
                        parentFragmentManager.popBackStack()
                    }))
                }
                is Error500 -> {
                    // The error itself decides between the full server error screen and a dialog
                    // whose close retries the last request.
                    if(domain.isShowErrorScreen) {
                        val activity = requireActivity()
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, activity)
                    } else {
                        val errorMsg = domain.message ?: getString(R.string.error_500)
                        val designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius)
                        this.showErrorDialog(designInfo = designInfo, cornerRadius = design?.buttonCornerRadius,
                            message = errorMsg, onClose = { messagesViewModel.retry() })
                    }
                }
                // ErrorIo is matched by equality rather than by type; closing its dialog also
                // retries.
                ErrorIo -> {
                    val errorMsg = getString(R.string.error_no_internet_connection)
                    val designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius)
                    this.showErrorDialog(designInfo = designInfo, cornerRadius = design?.buttonCornerRadius,
                        message = errorMsg, onClose = { messagesViewModel.retry() })
                }
                else -> super.showError(error)
            }
        }
    }

    /**
     * Applies the inset as top padding on the toolbar container so its content starts below it.
     */
    override fun setToolbarTopMargin(inset: Int) {
        val clToolBar = binding.clToolBar
        ViewUtils.updatePadding(clToolBar, top = inset)
    }

    companion object {
        /**
         * Without a message id the screen loads the list; with one it loads only that message.
         */
        fun newInstance(messageId: String? = null): NotificationsFragment =
            NotificationsFragment().apply {
                // The key is always written, even with a null id, which onViewCreated reads as
                // "load the list".
                arguments = Bundle().apply { putString("EXTRA_MESSAGE_ID", messageId) }
            }
    }
}
