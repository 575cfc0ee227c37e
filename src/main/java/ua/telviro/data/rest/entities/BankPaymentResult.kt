/*
 * Bank payment response in which a result of RESULT_SUCCESS marks success.
 */
package ua.telviro.data.rest.entities

class BankPaymentResult {

  @JvmField var result: String? = null
  @JvmField var mobile_payment_error: String? = null
  
  companion object {
    
    const val RESULT_SUCCESS = "0"
  }
}
