/*
 * Builds a BnplPreDiaViewModel for a ViewModelProvider, passing it the REST API and steps
 * controller this factory holds; a request for any unrelated class throws an exception.
 */
package ua.telviro.ui.bnpl.registration.diia.pre_dia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.bnpl.registration.BnplStepsController

class BnplPreDiaViewModelFactory(
  val restApi: CoroutinesRestApi,
  val bnplStepsController: BnplStepsController,
) : ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // This check also accepts a supertype such as ViewModel itself, since BnplPreDiaViewModel is
    // assignable to it.
    if (modelClass.isAssignableFrom(BnplPreDiaViewModel::class.java)) {
      return BnplPreDiaViewModel(
        restApi,
        bnplStepsController,
      ) as T
    }
    throw IllegalArgumentException("Unable to construct viewmodel")
  }
}
