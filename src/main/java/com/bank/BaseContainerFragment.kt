/*
 * Hosts child screens in one container view, either adding them on a back stack or replacing the
 * current one, and routes the system back action through that stack. onViewCreated looks up the
 * progress overlay and stores it in progressView, which hideProgress reads later. Until the view
 * is created, or if the layout has no overlay, hideProgress does nothing. Back presses pop the
 * child stack while it holds more than one fragment, then pop the parent's stack, and finish the
 * activity when neither has anything to pop.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentTransaction
import com.rebbix.telviro.R

abstract class BaseContainerFragment : BaseFragment(R.layout.fragment_container) {
    var progressView: View? = null

    fun addFragment(fragment: BaseFragment) {
        // Once state is saved, the transaction is skipped, not deferred, so a fragment added after
        // onSaveInstanceState is dropped.
        if (!childFragmentManager.isStateSaved) {
            // The fragment goes on top of the current child with a back stack entry that the back
            // handler can pop, and it is tagged with its full class name.
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.animator.enter_from_left,
                    R.animator.enter_from_right,
                    R.animator.exit_from_right,
                    R.animator.exit_from_left
                )
                .add(R.id.clFragmentContainer, fragment, fragment.javaClass.name)
                .addToBackStack(null).commit()
        }
    }

    fun hideProgress() {
        val view = progressView
        if (view != null) {
            view.hide()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val progress = view.findViewById<View>(R.id.flProgress)
        progressView = progress
        if (progress != null) {
            progress.hide()
        }
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not stacked up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Pop the child stack first, then the parent's; finish the activity when both are empty
                val fragment = this@BaseContainerFragment
                // This counts fragments, not back stack entries, so the last remaining child is
                // kept and the back press goes to the parent instead.
                if (fragment.childFragmentManager.fragments.size > 1) {
                    fragment.childFragmentManager.popBackStack()
                } else if (fragment.parentFragmentManager.backStackEntryCount != 0) {
                    fragment.parentFragmentManager.popBackStack()
                } else {
                    fragment.requireActivity().finish()
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun replaceFragment(container: BaseContainerFragment, fragment: BaseFragment) {
            if (!container.childFragmentManager.isStateSaved) {
                // Replace uses the simple class name as its tag and adds no back stack entry, so
                // back cannot bring the replaced fragment back.
                val transaction: FragmentTransaction = container.childFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.animator.enter_from_left,
                        R.animator.enter_from_right,
                        R.animator.exit_from_right,
                        R.animator.exit_from_left
                    )
                    .replace(R.id.clFragmentContainer, fragment, fragment.javaClass.simpleName)
                transaction.commit()
            }
        }
    }
}
