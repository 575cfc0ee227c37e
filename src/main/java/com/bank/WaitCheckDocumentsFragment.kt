/*
 * Waiting screen for the document check. Once its view is created, it observes the design LiveData
 * of its own DesignViewModel and then asks that model to subscribe. ReIdentificationViewModel is
 * shared with the host activity.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WaitCheckDocumentsFragment : BaseFragment2(R.layout.fragment_wait_check_documents) {
    private val binding by viewBinding(FragmentWaitCheckDocumentsBinding::bind)
    private val waitViewModel: ReIdentificationViewModel by activityViewModel()
    private val documentsViewModel: DesignViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops delivery when the view is destroyed, even
        // if the fragment instance survives.
        documentsViewModel.design.observe(viewLifecycleOwner, this::onDesignSubscribed)
        documentsViewModel.subscribeDesignRoom()
    }

    private fun onDesignSubscribed(design: Any?) {
    }

    override fun setToolbarTopMargin(topMargin: Int) {}

    companion object
}
