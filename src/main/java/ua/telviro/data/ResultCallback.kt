/*
 * Callback contract that receives either a result of type T or a Throwable.
 */
package ua.telviro.data

public interface ResultCallback<T> {

    public fun onSuccess(result: T)

    public fun onFailure(error: Throwable)
}
