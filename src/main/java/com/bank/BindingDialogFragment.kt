/*
 * Hosts a caller-built ViewBinding as this fragment's view instead of inflating the layout.
 * onCreateView returns the binding's root and stores the binding; onViewCreated then registers a
 * back-press callback and hands the view and binding to onBind.
 */
package com.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import com.rebbix.telviro.R

class BindingDialogFragment<T : ViewBinding>(
    private val viewBinding: T,
    layoutId: Int,
    private val onBind: (view: View, binding: ViewBinding) -> Unit,
    private val onBackPressed: (() -> Any?)?
) : BaseFragment2(layoutId) {

    private lateinit var binding: ViewBinding

    /**
     * Uses a fixed layout id and passes no back handler.
     */
    constructor(viewBinding: CreditDialogBinding, onBind: (view: View, binding: ViewBinding) -> Unit) : this(
        viewBinding = viewBinding as T,
        layoutId = R.layout.dialog_success_rename,
        onBind = onBind,
        onBackPressed = null
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = viewBinding.also { this.binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enabled from the start, so it takes back presses while the view is started; with a null
        // onBackPressed the press is consumed and nothing else happens.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed?.invoke()
            }
        }

        // Tied to this fragment's view lifecycle, so the callback stops applying once the view is
        // stopped.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback
        )

        onBind.invoke(view, binding)
    }

    override fun setToolbarTopMargin(topOffset: Int) {}
}
