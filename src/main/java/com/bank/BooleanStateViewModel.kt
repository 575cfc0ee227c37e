package com.bank

import androidx.lifecycle.ViewModel

/** A simple ViewModel for managing a boolean state. */
class BooleanStateViewModel : ViewModel() {

    /**
     * Only this class holds the private reference, and callers read the value through state.
     */
    private val _state = LiveData2<Boolean>()

    /** The current state of the boolean [LiveData]. */
    val state: LiveData2<Boolean> = _state
}
