/*
 * Keeps a ClearDataUseCase inside a ViewModel and adds no behaviour of its own.
 */
package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.usecase.profile.ClearDataUseCase

class ClearDataViewModel(
    val clearDataUseCase: ClearDataUseCase
) : ViewModel()
