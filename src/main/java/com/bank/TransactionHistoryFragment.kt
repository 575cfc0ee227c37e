/*
 * Shows a paged, searchable transaction history for the one card or account passed in the
 * arguments, with two filter tags: category and date range. Search text, tag taps, tag resets and
 * pull to refresh all call into TransactionViewModel. Its LiveData results come back to the two
 * adapters, the refresh spinner and the loading overlay. A chosen category returns through
 * onValueSelected, and the date tag's picker builder is kept in datePickerCallback. Loading errors
 * go to onError, whose dialogs load again when closed.
 */
package com.bank

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Pair
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.bank.domain.model.transaction.TransactionDomainData
import com.bank.domain.model.transaction.TransactionGroupDomain
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.DateRangeValidator
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.rebbix.telviro.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

/**
 * Implements OnValueSelectedListener so a SelectValueFragment opened with this fragment as target
 * can report the chosen category group.
 */
@ApiMarker
class TransactionHistoryFragment : BaseFragment2(R.layout.fragment_transaction_history),
    SelectValueFragment.OnValueSelectedListener {

    val binding by viewBinding(TransactionHistoryBinding::bind)
    /**
     * Koin supplies this view model; transactionsViewModel below is only another name for it, and
     * the rest of the fragment uses that name.
     */
    val viewModel by viewModel<TransactionViewModel>()
    private val filterViewModel by viewModel<AccountViewModel>()
    /**
     * Set by newInstance as a plain field rather than an argument, so it lives only on this
     * instance; both back paths call it before popping.
     */
    var closeListener: OnCloseListener? = null
    /**
     * Created in onViewCreated; the date header decoration reads its items to decide which rows
     * get a header.
     */
    var historyAdapter: TransactionsAdapter? = null
    /**
     * Filled in onViewCreated with exactly two tags, CATEGORY then DATE; other methods find a tag
     * by its type, not by position.
     */
    var filterAdapter: FilterTagAdapter? = null
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        StringBuilderAppender(),
    )
    private var viewModelListener: MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>? = null
    /**
     * Builder for the date range picker; it stays null until assigned, and the DATE reset replaces
     * it with a builder holding an empty selection.
     */
    var datePickerCallback: MaterialDatePicker.Builder<Pair<Long, Long>>? = null

    /** Limits the range picker to the days from [minDate] (when known) up to [maxDate]. */
    fun setPickerMaxDateLimit(minDate: Long?, maxDate: Long) {
        // Does nothing while the builder is null; setEnd bounds the months the calendar shows, and
        // the validator decides which days inside them can be picked (both in epoch milliseconds).
        datePickerCallback?.setCalendarConstraints(
            CalendarConstraints.Builder()
                .setEnd(maxDate)
                .setValidator(DateRangeValidator(minDate, maxDate))
                .build()
        )
    }

    /** The range picker's choice: the DATE tag shows it and the history is filtered by it. */
    fun onPeriodSelected(selection: Pair<Long, Long>) {
        ResultHandlers(this, 26)(selection)
    }

    /**
     * Fills the screen title and the search field hint; the hint string comes from the ua.telviro
     * resource class, not the app's own R.
     */
    override fun setNextButtonText() {
        binding.tvScreenTitle.text = getString(R.string.transaction_history_title)
        binding.etInput.hint = getString(ua.telviro.R.string.search)
    }

    /**
     * A null type resets both tags and a given type resets only that one; the view model's filters
     * are left untouched, so the caller clears them.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun resetFilterItems(type: FilterType? = null) {
        filterAdapter?.items?.filter { type == null || it.type == type }
            ?.forEach {
                // The when has no else branch, so every FilterType value needs its default label
                // here.
                it.name = when (it.type) {
                    FilterType.CATEGORY -> getString(R.string.all_category)
                    FilterType.DATE -> getString(R.string.date)
                }
                it.image = null
                it.isSelected = false
            }
        // A full rebind is cheap because the list never holds more than the two tags.
        filterAdapter?.notifyDataSetChanged()
    }

    /**
     * The view model filter is set first, then the CATEGORY tag shows the group's name and image
     * and is marked selected, and only that row is redrawn.
     */
    override fun onValueSelected(tgd: TransactionGroupDomain) {
        transactionsViewModel.setCategoryFilter(tgd.operTypeName)
        filterAdapter?.items?.firstOrNull {
            it.type  == FilterType.CATEGORY
        }?.apply {
            isSelected = true
            image = tgd.imageUrl
            name = tgd.operTypeName
        }
        filterAdapter?.apply {
            items?.indexOfFirst { it.type == FilterType.CATEGORY }?.let {
                filterAdapter?.notifyItemChanged(it)
            }
        }
        // Pops the top entry of the activity's back stack after the choice is applied.
        requireActivity().supportFragmentManager.popBackStack()
    }

    val transactionsViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an argument that is exactly true turns coins on; missing arguments or a missing key
        // give false.
        transactionsViewModel.showCoinsValue = arguments?.getBoolean(EXTRA_IS_SHOW_COINS) == true
        binding.ivCountSelected.loadImageOrPlaceholder(extraScreenDesign?.screens?.transactionsHistory?.transactionsHistoryCountIcon,
            R.drawable.ic_badge_selected_filter_count)
        // The back arrow and the system back button do the same two steps: tell closeListener,
        // then pop the back stack.
        binding.ivBack.clickSafe {
            closeListener?.onClose()
            requireActivity().supportFragmentManager.popBackStack()
        }
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // cannot act on a stale binding.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeListener?.onClose()
                    requireActivity().supportFragmentManager.popBackStack()
                }
            })
        // Clearing the text runs afterTextChanged, which hides this icon and sends an empty query
        // to the view model.
        binding.ivClearSearch.clickSafe { binding.etInput.setText("") }
        // Besides clearing the text it drops focus, which the focus listener turns into hiding
        // this close icon, and it hides the keyboard.
        binding.ivCloseSearch.clickSafe {
            binding.etInput.apply {
                setText("")
                clearFocus()
            }
            BankUtils.hideKeyboard(requireContext(), binding.etInput)
        }
        binding.ivStatisticLogo.clickSafe {
            showStatisticDialog()
        }
        // A pull to refresh reloads the list with reset set.
        binding.srLayout.setOnRefreshListener {
            loadTransactions(reset = true)
        }
        binding.etInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.ivCloseSearch.setVisible(hasFocus)
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit sends the whole current text as the query; nothing here delays or batches
            // the calls.
            override fun afterTextChanged(s: Editable?) {
                binding.ivClearSearch.setVisible(s.toString().isNotEmpty())
                transactionsViewModel.setSearchQuery(s.toString())
            }
        })
        // The selected card or account id is set before the observers below are
        // added, so the first load already uses the chosen card or account.
        if (extraCard != null) {
            // extraCard is a getter that reads the arguments, so Kotlin can't smart-cast it and
            // each branch casts explicitly; any other Parcelable sets neither id.
            when (extraCard) {
                is Card -> transactionsViewModel.selectedCardIdState.value = (extraCard as Card).id
                is Account -> transactionsViewModel.selectedAccountIdState.value = (extraCard as Account).id
            }
        }

        binding.rvFilterTags.adapter = FilterTagAdapter(
            tagsListener = { filterType ->
                when (filterType) {
                    FilterType.CATEGORY -> {
                        // The category list is opened with this fragment as target and request
                        // code 777, and its choice comes back through onValueSelected.
                        SelectValueFragment.newInstance(
                            SelectValueFragment.SelectValueType.CATEGORY,
                            extraCard, extraScreenDesign
                        ).apply {
                            setTargetFragment(this@TransactionHistoryFragment, 777)
                            show(requireActivity().supportFragmentManager)
                        }
                    }
                    FilterType.DATE -> {
                        // A new range picker each time; its choice goes to onPeriodSelected.
                        CallbackDispatcher14(this, 26)(filterType)
                    }
                }
            },
            resetListener = {
                resetFilterItems(it)
                when (it) {
                    // Only the view model filter is cleared here; resetFilterItems has already
                    // restored the tag's label.
                    FilterType.CATEGORY -> {
                        transactionsViewModel.setCategoryFilter(null)
                    }
                    FilterType.DATE -> {
                        // Both range ends are cleared together; the fresh builder opens with no
                        // selection and has no calendar constraints until setPickerMaxDateLimit
                        // runs again.
                        transactionsViewModel.setDateFilter(null, null)
                        viewModelListener = null
                        datePickerCallback = MaterialDatePicker.Builder.dateRangePicker()
                        datePickerCallback?.setSelection(
                            androidx.core.util.Pair(null, null)
                        )
                    }
                }
            }
        ).also {
            filterAdapter = it
        }
        // Both tags are added in a fixed order, CATEGORY at index 0 and DATE at index 1, with
        // their default labels.
        filterAdapter?.apply {
            selectedStrokeColor =
                BankUtils.parseColorOrNull(extraScreenDesign?.baseColor)
            dateLabel = extraScreenDesign
                ?.screens?.transactionsHistory?.transactionsHistoryCalendarIcon
            items?.clear()
            items?.addAll(
                listOf(
                    FilterTagItem(FilterType.CATEGORY, getString(R.string.all_category)),
                    FilterTagItem(FilterType.DATE, getString(R.string.date)),
                )
            )
            notifyDataSetChanged()
        }
        // A tapped row is put into selectedTransactionState, and that state's observer below opens
        // the details.
        historyAdapter = TransactionsAdapter(
            transactionListener =  {
                transactionsViewModel.selectedTransactionState.value = it
            }
        ).apply {
            registerAdapterDataObserver(
                ScrollToTopOnInsertObserver(
                    binding,
                    this@TransactionHistoryFragment
                )
            )
        }
        // apply and let act on the same RecyclerView; the layout manager is set before the
        // listeners, decoration and adapter are attached.
        binding.rvTransactions.apply {
            layoutManager = LinearLayoutManager(this@TransactionHistoryFragment.context)
        }.let {
            it.addOnScrollListener(TransactionsScrollListener(this@TransactionHistoryFragment))
            it.addItemDecoration(
                DateHeaderDecoration(
                    R.dimen.vertical_margin_activity,
                    R.layout.layout_transaction_date_item
                ) { itemPosition ->
                    // Only the first row of each day gets a date header; tsCreated is in seconds.
                    val items = historyAdapter?.items
                    // tsCreated is multiplied by 1000 to get milliseconds, so 5 becomes 5000; the
                    // day is formatted with the device locale and time zone.
                    val day = items?.getOrNull(itemPosition)?.let { item ->
                        DateFormat.getDateInstance(DateFormat.LONG).format(Date(item.tsCreated * 1000L))
                    }
                    // For row 0, getOrNull(-1) gives null, so the first row always gets a header.
                    val previousDay = items?.getOrNull(itemPosition - 1)?.let { item ->
                        DateFormat.getDateInstance(DateFormat.LONG).format(Date(item.tsCreated * 1000L))
                    }
                    // A null result means no header: two rows from the same formatted day give
                    // equal strings, so the second gets none.
                    day?.takeIf { it != previousDay }
                }
            )
            // A fling that reaches the end of the list asks for the next page
            it.onFlingListener = PagedOnFlingListener(binding, this@TransactionHistoryFragment)
            it.adapter = historyAdapter
        }


        // Inside run the receiver is the view model, so fragment members are reached through
        // this@TransactionHistoryFragment.
        transactionsViewModel.run {
            // Both subscriptions are made before the first load, so its results reach the
            // observers.
            subscribeTransactions()
            subscribeSearch()
            // The first page of the card's or account's history (loadTransactions picks which)
            if (extraCard != null) {
                // Loads with the defaults: no filter reload, no dates and no reset.
                this@TransactionHistoryFragment.loadTransactions()
            }
            // The list is loading while the paging pipelines post a LOADING result
            transactionsResultLive.observe(viewLifecycleOwner) { result ->
                val isTransactionListLoading = result.status == Result.Status.LOADING
                // The DATE tag shows a spinner only while a page loads and the tag is selected;
                // inside also a DATE tag was found, so indexOfFirst can't return -1.
                filterAdapter?.items?.firstOrNull { it.type == FilterType.DATE }
                    ?.also {
                        it.isProgressVisible = isTransactionListLoading && it.isSelected
                        filterAdapter?.notifyItemChanged(filterAdapter?.items?.indexOfFirst {
                            it.type == FilterType.DATE
                        }!!)
                    }
                binding.srLayout.isRefreshing = false
                // hide on first load
                binding.progress.root.setVisible(isTransactionListLoading && historyAdapter?.itemCount == 0)
            }
            // The chosen transaction opens its details screen (TransactionServiceActivity) for the
            // card or account of this history.
            selectedTransactionState.observe(viewLifecycleOwner) {
                LambdaDispatcher(this@TransactionHistoryFragment, 27).invoke(it)
            }
            // Whenever a non-null result arrives the tags row is shown; the category list is
            // opened only when the result carries groups, with a request code that differs from
            // the 777 used by the tag.
            groupsState.observe(viewLifecycleOwner) {
                it?.apply {
                    val groups = data
                    if (groups != null) {
                        val title = getString(R.string.transaction_title_group)
                        SelectValueFragment.newInstance(
                            title,
                            groups.toMutableList(),
                            extraScreenDesign
                        ).apply {
                            setTargetFragment(
                                this@TransactionHistoryFragment,
                                SelectValueFragment.SelectValueType.CATEGORY
                                    .hashCode()
                            )
                        }.show(requireActivity().supportFragmentManager)
                    }
                    binding.rvFilterTags.show()
                }
            }
            // A second observer on the same LiveData; both stop the refresh spinner, this one also
            // fills the list and handles errors.
            transactionsResultLive.observe(viewLifecycleOwner) {
                binding.srLayout.isRefreshing = false
                // Each successful page shows the view model's loaded list, which a first page (a
                // refresh, a new filter or search) starts anew and a next page extends; errors go to
                // onError, which may offer a retry that calls loadTransactions.
                when (it.status) {
                    // it.data is only checked for null; the adapter is given the view model's
                    // accumulated loadedTransactions and a null second argument.
                    Result.Status.SUCCESS -> it.data?.let { historyAdapter?.setTransactions(loadedTransactions, null) }
                    // An ERROR result without an error object changes nothing on screen.
                    Result.Status.ERROR -> it.error?.let { error -> this@TransactionHistoryFragment.onError(error) }
                    Result.Status.LOADING -> Unit
                }
            }
        }
        filterViewModel.run {
            loadAccounts()
        }
    }

    /**
     * Each error in the list is handled on its own, so two errors can open two dialogs, and each
     * unknown one calls super with the whole error again.
     */
    override fun onError(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    // Closing the dialog reloads with default arguments, without a reset or dates.
                    showErrorDialog(
                        message = it.message ?: getString(R.string.error_message),
                        onClose = { loadTransactions() }
                    )
                }
                is Error500 -> {
                    // The flag chooses between the full server error screen, which gives no retry
                    // here, and a dialog that reloads when closed.
                    if (it.isShowErrorScreen)
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    else {
                        showErrorDialog(
                            message = it.message ?: getString(R.string.error_500),
                            onClose = { loadTransactions() })
                    }
                }
                // ErrorIo is matched by equality rather than by type, so it is a single object.
                ErrorIo -> {
                    showErrorDialog(
                        message = getString(R.string.error_no_internet_connection),
                        onClose = { loadTransactions() })
                }
                else -> {
                    super.onError(error)
                }
            }
        }
    }

    /**
     * A light status bar appearance gives dark icons; the header's top padding equals the inset,
     * so a 24 px inset moves the header 24 px down below the status bar.
     */
    override fun setToolbarTopMargin(insets: Int) {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            .isAppearanceLightStatusBars = true
        binding.llHeader.updatePadding( top = insets)
    }

    companion object {

        /**
         * Argument keys shared by newInstance and the extraCard and extraScreenDesign getters.
         */
        private const val EXTRA_CARD = "EXTRA_CARD"
        private const val EXTRA_IS_SHOW_COINS = "EXTRA_IS_SHOW_COINS"
        private const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"

        /**
         * Opens the history of one card or account; the listener is told when the screen closes.
         */
        fun newInstance(
            product: Parcelable,
            closeListener: OnCloseListener?,
            isShowCoins: Boolean,
            design: Design?,
        ): TransactionHistoryFragment = TransactionHistoryFragment().apply {
            // The product goes under EXTRA_CARD whether it is a Card or an Account;
            // loadTransactions and onViewCreated tell them apart by type.
            arguments = Bundle().apply {
                putParcelable(EXTRA_CARD, product)
                putBoolean(EXTRA_IS_SHOW_COINS, isShowCoins)
                putParcelable(EXTRA_SCREEN_DESIGN, design)
            }
            this.closeListener = closeListener
        }

        /**
         * Created on first use and shared; the pattern gives eight digits with no separators:
         * year, month and day.
         */
        val dateFormat by lazy { SimpleDateFormat("yyyyMMdd") }

        // failures while requesting transactions are ignored; TransactionsScrollListener asks
        // for the next page with the last row's timestamp and id
        fun TransactionHistoryFragment.loadTransactions(
            reloadFilters: Boolean = false,
            dateFrom: String? = null,
            dateTo: String? = null,
            reset: Boolean = false,
        ) {
            try {
                when (extraCard) {
                    is Card -> {
                        transactionsViewModel.setSwapData(
                            (extraCard as Card).id,
                            false,
                            reloadFilters,
                            false,
                            reset,
                            dateFrom,
                            dateTo,
                        )
                    }
                    is Account -> {
                        transactionsViewModel.setSwapData(
                            (extraCard as Account).id,
                            true,
                            reloadFilters,
                            false,
                            reset,
                            dateFrom,
                            dateTo,
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * The dialog gets a binding inflated without a parent, the dialog_error layout id and two
         * callbacks that do nothing.
         */
        private fun Fragment.showStatisticDialog() {
            val dialogBinding = StatisticDialogBinding.inflate(LayoutInflater.from(requireContext()))
            replaceWithTopAnimation(
                BindingDialogFragment(
                    dialogBinding,
                    R.layout.dialog_error,
                    { _, _ -> },
                    { },
                )
            )
        }
    }

    /**
     * Read from the arguments on every access, so both are null for a fragment built without
     * newInstance.
     */
    val extraCard: Parcelable? get() = arguments?.getParcelable(EXTRA_CARD)
    val extraScreenDesign: Design? get() = arguments?.getParcelable(EXTRA_SCREEN_DESIGN)

    /**
     * A fun interface, so callers can pass a lambda as the close listener to newInstance.
     */
    fun interface OnCloseListener {

        fun onClose()
    }
}
