/*
 * Declares an empty abstract base for holders that extend the Jetpack ViewModel.
 */
package com.bank

import androidx.lifecycle.ViewModel

abstract class AbstractBaseHolder : ViewModel()
