package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A simple ViewModel for managing a boolean state. */
class BooleanStateViewModel : ViewModel() {

    /**
     * Only this class holds the private reference, and callers read the value through state.
     */
    private val _state = MutableLiveData<Boolean>()

    /** The current state of the boolean [LiveData]. */
    val state: LiveData<Boolean> = _state
}
