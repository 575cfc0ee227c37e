/*
 * Walks the user through a series of limit forms one page at a time inside a container fragment,
 * then submits the collected field values through a view model shared with the host activity. The
 * forms are read from the arguments bundle, while the Auto list set by newInstance is matched to
 * each form by field id to prefill its child page. When showForm gets a page equal to the form
 * count, it builds Field objects from fieldValues and calls submit instead of adding a page.
 * onViewCreated observes results, opens page 0 and installs a back handler that pops child pages
 * before handing off to the view model.
 */
@file:OptIn(KoinInternalApi::class)

package com.bank

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.createViewModelLazy
import com.bank.domain.model.Result
import com.bank.domain.model.limits.Auto
import com.bank.domain.model.limits.Field
import com.bank.domain.model.limits.Form
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class LimitsFormsFragment: BaseContainerFragment() {

    companion object {
        /**
         * Bundle keys read back in showForm: formsExtraKey must hold a parcelable list of Form,
         * and a missing screen or order id falls back to an empty value.
         */
        const val screenExtraKey = "EXTRA_SCREEN"
        const val orderIdExtraKey = "EXTRA_ORDER_ID"
        const val formsExtraKey = "EXTRA_FORMS"

        /**
         * Passes screen, order id and forms to setArgs through ArgumentsPutter2, and also keeps
         * forms in the autos field; that field is not restored when the framework recreates the
         * fragment with its no-argument constructor, so pages then get no prefill.
         */
        fun newInstance(screen: String, orderId: String, forms: List<Auto>): LimitsFormsFragment {
            val fragment = LimitsFormsFragment()
            fragment.setArgs(ArgumentsPutter2(screen, orderId, forms))
            fragment.autos = forms
            return fragment
        }
    }

    /**
     * Insertion-ordered, so the Field list sent on submit keeps the order in which keys were first
     * put.
     */
    private val fieldValues = LinkedHashMap<String, Any>()
    private var autos: List<Auto>? = null
    /**
     * Uses the activity's ViewModelStore with the fragment's Koin scope, so the instance belongs
     * to the activity and outlives this fragment.
     */
    private val viewModel: CancelLimitViewModel by run {
        val ownerProducer = { requireActivity() }
        val scope = getKoinScope()
        createViewModelLazy(
            CancelLimitViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                KoinViewModelFactory(CancelLimitViewModel::class, scope, null, null)
            }
        )
    }

    /**
     * page indexes the Form list from the arguments, and a missing list counts as empty, so
     * showForm(0) then submits at once; with three forms, pages 0 to 2 each add a child page and
     * page 3 submits.
     */
    fun showForm(page: Int) {
        (arguments?.getParcelableArrayList<Form>(formsExtraKey)
            ?.toList() ?: emptyList())
            .let { forms ->
                if (page == forms.size) {
                    val screen = arguments
                        ?.getString(screenExtraKey) ?: ""
                    val orderId = arguments
                        ?.getString(orderIdExtraKey) ?: ""
                    // Each entry becomes Field(key, value.toString()).
                    val list = fieldValues.map { Field(it.key, it.value.toString()) }
                    viewModel.submit(screen, orderId, fields = list)
                }
                else {
                    // A page below 0 or above the form count makes forms[page] throw, and the
                    // empty catch drops it, so no page is added.
                    try {
                        forms[page].let { item ->
                            when (item.type) {
                                "calendar", "edittext" -> {
                                    // The first Auto whose fieldId equals the form id is the
                                    // page's preset; it is null when nothing matches or autos was
                                    // never set.
                                    val payment = autos?.firstOrNull {
                                        it.fieldId == item.id
                                    }
                                    addFragment(
                                        PersonalInfoEditTextFormFragment.newInstance(
                                            item,
                                            page,
                                            payment
                                        )
                                            .also {
                                                it.listener = object :
                                                    PersonalInfoEditTextFormFragment.Listener {
                                                    override fun onChanged(field: Field) {
                                                    }
                                                }
                                            }
                                    )
                                }

                                "list" -> {
                                    val payment = autos?.firstOrNull {
                                        it.fieldId == item.id
                                    }
                                    addFragment(
                                        ListFormFragment.newInstance(
                                            item,
                                            page,
                                            payment
                                        )
                                            .also {
                                                it.listener = object :
                                                    ListFormFragment.Listener {
                                                    override fun onChanged(field: Field) {
                                                    }
                                                }
                                            }
                                    )
                                }
                            }
                        }
                    } catch (ignored: Exception) { }
                }
            }
    }

    override fun onPageSelected(page: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer goes away with the view; a success result
        // changes nothing on this screen.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> { }
                is Result.Error -> result.exception?.let {
                    // показываем ошибку
                    resultError(it)
                    // если вернулся токен пора сбросить данные пользователя
                    if (it is TokenExpiredException) {
                        noInternetConnectionHandler.onNotAuthorized()
                    }
                }
                is Result.Error2 -> getString(result.exceptionResourceId.asRes())?.let {
                    // показываем ошибку
                    resultError(it)
                }
                is Result.Error3 -> getString(result.exceptionResourceId.asRes())?.let {
                    // показываем ошибку
                    resultError(it)
                    // если вернулся токен пора сбросить данные пользователя
                    if (result.isIncorrectsUnlock) {
                        noInternetConnectionHandler.onNotAuthorized()
                    }
                }
            }
        }

        // Runs after the observer is attached, so when there are no forms the submit this triggers
        // still has its result observed.
        showForm(0)

        // Registered for the view lifecycle and enabled from the start, so it takes over back
        // presses while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // With more than one child fragment, back pops the child back stack; with one
                    // or none, the view model handles leaving.
                    if (childFragmentManager.fragments.size > 1) {
                        childFragmentManager.popBackStack()
                    } else {
                        viewModel.goBack()
                    }
                }
            })
    }
}
