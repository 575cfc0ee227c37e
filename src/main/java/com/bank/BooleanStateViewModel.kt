package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A simple ViewModel for managing a boolean state. */
class BooleanStateViewModel : ViewModel() {

    /**
     * Set by the main screen's header transition: false while it runs, true once it settles.
     */
    val mutableState = MutableLiveData<Boolean>()

    /** The current state of the boolean [LiveData]. */
    val state: LiveData<Boolean> = mutableState
}
