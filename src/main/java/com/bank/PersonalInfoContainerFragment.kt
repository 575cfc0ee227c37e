/*
 * Hosts a sequence of document-check screens built from the "form" list in the arguments and swaps
 * them into one child container. formIndex tracks the position in that list: showNextForm reads it
 * and then advances it, and a back press steps it down again. Two flags in the settings repository
 * decide which screen appears first. Back presses pop the child stack, then the parent stack, and
 * finally either navigate back, after clearing both flags, or finish the activity.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalInfoContainerFragment : BaseFragment(R.layout.fragment_personal_info_container) {

    /**
     * Set from outside; if it is null, the reset and back paths skip navigation.
     */
    var navigator: AuthNavigator? = null

    /** Told by the loader screen (through AuthErrorHandler) when its wait for the documents check is over. */
    interface OnFinishCallback {
        fun onFinish()
    }

    var onFinishCallback: OnFinishCallback? = null
    /**
     * Index into the "form" list of the form to show next; it is never decremented below 0.
     */
    private var formIndex = 0

    private val binding by viewBinding(FragmentPersonalInfoContainerBinding::bind)

    private val viewModel: AuthPhoneViewModel by viewModel()

    companion object {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)


        setupActors()
    }


    private fun setupActors() {


        // If the first wait is not yet done, the form at index 0 is shown. Otherwise the first
        // screen is skipped: with forms [loader, button], index 1 selects the button screen.
        if(!viewModel.settingsRepository.timeWaitingCheckDocInFirstScreeIsDone) {
            showNextForm()
        }
        else {
            val listForms = arguments?.getParcelableArrayList<PersonalInfoDomain>("form")
            // At least two forms are needed for index 1; with fewer forms, or a different id at
            // index 1, no screen is shown.
            if(listForms != null && listForms.size >= 2) {
                formIndex = 1
                val personalInfo = listForms[formIndex]
                if(personalInfo.id == "waiting_check_documents_with_button") {
                   showDocumentCheckScreen(personalInfo)
                }
            }
        }

        handleBackPressed()
    }

    private fun handleBackPressed() {

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    when {
                        // More than one child means an earlier form is still underneath, so the
                        // child stack is popped and formIndex is moved back with it.
                        childFragmentManager.fragments.size > 1 -> {
                            if(formIndex!=0) {
                                formIndex--
                            }
                            childFragmentManager.popBackStack()
                        }
                        parentFragmentManager.backStackEntryCount != 0 -> {
                            parentFragmentManager.popBackStack()
                        }
                        else -> {

                            // A missing arguments bundle or missing key does not equal true, so it
                            // falls through to finishing the activity.
                            if(arguments?.getBoolean("EXTRA_IS_BACK_STEP") == true) {
                                // Both wait flags are cleared so that the next time this container
                                // opens, it starts again at the first form.
                                viewModel.settingsRepository.setTimeWaitingCheckDocInFirstScreeIsDone(false)
                                viewModel.settingsRepository.setTimeWaitingCheckDocInSecondScreeIsDone(false)
                                navigator?.navigateBack()
                            }
                            else {
                               requireActivity().finish()

                            }
                        }
                    }
                }
            }
        )
    }

    override fun setToolbarTopMargin(topMargin: Int) {

    }

    private fun showNextForm() {
        val listForms = arguments?.getParcelableArrayList<PersonalInfoDomain>("form")

        val listSize = listForms?.size
        // An empty or missing list shows nothing and leaves formIndex unchanged.
        if(listForms!= null && listSize!= null && listSize > 0 ) {
            val personalInfo = listForms[formIndex]

            when {
                personalInfo.id == "waiting_check_documents_with_loader" -> {

                    val title = personalInfo.title
                    val description = personalInfo.description
                    val source = personalInfo.image
                    val info = arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")
                    val backStep = arguments?.getBoolean("EXTRA_IS_BACK_STEP")
                    val loaderFragment = CheckDocumentsWithLoaderFragment.newInstance(info, backStep, title, description, source)
                    // The loader reports through this handler, which wraps the container, when its
                    // wait ends.
                    loaderFragment.setListener(AuthErrorHandler(this))


                    replaceFragment(loaderFragment)
                }
                personalInfo.id == "waiting_check_documents_with_button" -> {
                    showDocumentCheckScreen(personalInfo)
                }
            }

            // The index advances even when the id matches neither branch, so an unknown form is
            // skipped on the next call.
            formIndex++
        }
    }

    private fun showDocumentCheckScreen(info: PersonalInfoDomain) {

        val title = info.title
        val description = info.description
        val source = info.image
        val designInfo = arguments?.getParcelable<DesignInfo>("EXTRA_DESIGN_INFO")
        val backStep = arguments?.getBoolean("EXTRA_IS_BACK_STEP")

        val buttonFragment = WaitingCheckDocumentsFragment()
        // A null backStep leaves EXTRA_IS_BACK_STEP out of the bundle rather than storing a
        // default.
        buttonFragment.setArgs({
            putParcelable("EXTRA_DESIGN_INFO", designInfo)
            backStep?.let { putBoolean("EXTRA_IS_BACK_STEP", it) }
            putString("EXTRA_TITLE", title)
            putString("EXTRA_DESCRIPTION", description)
            putString("EXTRA_IMAGE", source)
        })
        // The button screen's reset clears the same two flags as the back-press path and then
        // navigates back.
        buttonFragment.listener = object : CheckDocListener {

            override fun resetWaitingState() {
                viewModel.settingsRepository.setTimeWaitingCheckDocInFirstScreeIsDone(false)
                viewModel.settingsRepository.setTimeWaitingCheckDocInSecondScreeIsDone(false)
                navigator?.navigateBack()
            }
        }

        replaceFragment(buttonFragment)

    }

    private fun replaceFragment(fragment: Fragment) {
        // Committing after the state has been saved throws IllegalStateException, so in that case,
        // or when the fragment is not attached, the replacement is dropped.
        if (isAdded && !isDetached && !childFragmentManager.isStateSaved) {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.animator.enter_from_left, // enter
                    R.animator.enter_from_right,
                    R.animator.exit_from_right,
                    R.animator.exit_from_left
                )
                .replace(R.id.clPersonalInfoFragmentContainer, fragment, fragment.javaClass.name)
                .commit()
        }
    }

}
