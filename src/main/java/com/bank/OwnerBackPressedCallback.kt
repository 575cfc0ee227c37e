package com.bank

import androidx.activity.OnBackPressedCallback

internal class OwnerBackPressedCallback(
        private val owner: BaseFragment,
        private val kind: Int,
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // System back of the document signing list does what its back arrow does
            // (RetryClickListener): the auth flow steps back.
            when (kind) {
                else -> (owner as PdfDocsListFragment2).navigator?.notifyAuthCompleted()
            }
        }
    }
