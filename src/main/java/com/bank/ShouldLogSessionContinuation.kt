package com.bank

class ShouldLogSessionContinuation(
    val publisher: SessionFirelogPublisherImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

  var sessionPublisher: SessionFirelogPublisherImpl? = null
  /** The result of the suspend function to share between states inside [invokeSuspend]. */
  var result: Any? = null
  /** The state for the suspend function. */
  var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // The sign bit marks a resumption, so shouldLogSession continues from label instead of
    // restarting.
    label = label or Int.MIN_VALUE
    return SessionFirelogPublisherImpl.shouldLogSession(publisher, this)
  }
}
