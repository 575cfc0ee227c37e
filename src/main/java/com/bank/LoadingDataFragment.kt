/*
 * Shows a progress view while the utilities view model loads and navigates up once its store
 * emits. Both observers are attached to the view lifecycle before downloadUtilities is called, so
 * the first loading state and the result are not missed.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoadingDataFragment : BaseFragment2(R.layout.fragment_loading_data_for_open_utilities) {

    private val binding by viewBinding(LoadingDataBinding::bind)

    private val viewModel by viewModel<UtilitiesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isLoading.observe(
            viewLifecycleOwner, Observer<Boolean> {
                if (it) {
                    binding.progress.root.visibility = View.VISIBLE
                } else {
                    binding.progress.root.visibility = View.GONE
                }
            })

        // Any emission leaves the screen, whatever its value.
        viewModel.store.observe(viewLifecycleOwner, Observer {
            findNavController().navigateUp()
        })


        viewModel.downloadUtilities()
    }

    /**
     * Left empty, so this screen does not adjust the toolbar margin by progress.
     */
    override fun setToolbarTopMargin(progress: Int) {
    }

    companion object LoadingCompanion
}
