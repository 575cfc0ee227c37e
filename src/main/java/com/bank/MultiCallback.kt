/*
 * Reacts to any returned activity result by clearing the fragment's list, showing its button block
 * and updating two view-model states.
 */
package com.bank

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The activity result callback of HistoryFragment; target is the fragment.
 */
class MultiCallback(val target: Any, val kind: Int) :
    ActivityResultCallback<Any?> {

    override fun onActivityResult(p0: Any?) {
        // The cast throws ClassCastException if the delivered value is not an ActivityResult.
        val result = p0 as ActivityResult
        with(target as HistoryFragment) {
            adapter?.submitList(emptyList())
            binding.llButtonBlock.show()
            viewModel.booleanState.value = true
            viewModel.unitState.value = Unit
        }
    }

}
