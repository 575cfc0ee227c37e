package com.bank

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Gives the fragment a fresh arguments Bundle filled by [block] and returns the fragment. */
fun <T : Fragment> T.withArgs(block: Bundle.() -> Unit): T {
    arguments = Bundle().apply(block)
    return this
}
