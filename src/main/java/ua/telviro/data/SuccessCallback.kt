/*
 * No-op base for ResultCallback plus onEmpty; subclasses override only what they need.
 */
package ua.telviro.data

public open class SuccessCallback<T> : ResultCallback<T> {

    override fun onSuccess(result: T) {}

    public open fun onEmpty() {}

    override fun onFailure(error: Throwable) {}

}
