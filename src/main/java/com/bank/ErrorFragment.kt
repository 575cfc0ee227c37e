/*
 * Full-screen error page that fills its title, description and button text from string resources.
 * Tapping the button or pressing back sends the user to AuthActivity in a fresh task. The extra
 * attached to that intent depends on registeredUser, which is set by observing the
 * ProfileViewModel profile.
 */
package com.bank

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.domain.model.Result
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ErrorFragment : BaseFragment2(R.layout.fragment_error) {

    private val bindingDelegate = ViewBindingFactory.viewBinding(this, ErrorBindingFactory)

    private val binding: FragmentErrorBinding by bindingDelegate

    private val viewModel: ProfileViewModel by viewModel()

    var registeredUser = false

    /**
     * Used only by the button; back presses call closeFragment directly without disabling
     * anything.
     */
    private val closeButtonListener = View.OnClickListener {
        ViewUtils.disable(binding.btnDone)
        closeFragment()
    }

    override fun setNextButtonText() {
        binding.run {
            val title = getString(R.string.error_screen_title)
            tvTitle.setText(title)
            val freebankInfoDescription =  getString(R.string.error_screen_description)
            tvDescription.setText(freebankInfoDescription)
            val btnTitle= getString(R.string.error_screen_button_text)
            btnDone.setText(btnTitle)
        }
    }

    /**
     * Both branches clear the task and start AuthActivity as its new root. A registered user gets
     * IS_REGISTERED_USER; otherwise the getFreebank logout callback runs first, if one is set, and
     * user_phone is passed.
     */
    fun closeFragment()
    {
        if (registeredUser)
        {
            val intent = Intent(requireContext(), AuthActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("IS_REGISTERED_USER", true)
            }
            startActivity(intent)
        }
        else
        {
            getFreebank().logoutFreebankCallBack?.invoke()
            val intent = Intent(requireContext(), AuthActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("user_phone", true)
            }
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDone.setOnClickListener(closeButtonListener)
        // Tied to viewLifecycleOwner, so the callback is removed with the view and, until then,
        // back goes through closeFragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeFragment()
            }
        })
        // A stored profile marks a registered user, which decides the extra closeFragment passes.
        viewModel.profile.observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.SUCCESS) registeredUser = !result.data.isNullOrEmpty()
        }
        // Starts the profile load that feeds the observer above; registeredUser stays false until
        // a SUCCESS result carries a non-empty profile.
        viewModel.subscribeProfileRoom()
    }

    /**
     * Asks for dark status bar icons and pushes the toolbar down by the given top inset.
     */
    override fun setToolbarTopMargin(top: Int) {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            .isAppearanceLightStatusBars = true
        binding.run {
            ViewUtils.updateOffsets(clToolBar, top = top)
        }
    }

    companion object {
        fun newInstance() = ErrorFragment()
    }
}
