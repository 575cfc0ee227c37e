package com.bank

import android.os.Handler
import com.facebook.GraphRequest
import java.util.AbstractList
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class GraphRequestBatch : AbstractList<GraphRequest> {

    interface c : a {
        fun a()
    }

    interface a {
        fun b(batch: GraphRequestBatch)
    }

    var callbackHandler: Handler? = null
        get() = field
        set(handler) {
            field = handler
        }
    /**
     * Each batch takes the next value of the shared counter, so ids differ across instances and
     * start at "1".
     */
    val c = f.incrementAndGet().toString()
    val callbacks = ArrayList<c?>()
    val requests: ArrayList<GraphRequest>

    /**
     * Constructor. Creates an empty batch.
     */
    constructor() : super() {
        requests = ArrayList<GraphRequest>()
    }

    /**
     * Constructor.
     *
     * @param requests The [GraphRequest]s to include in the batch
     */
    constructor(requests: Collection<GraphRequest>) : super() {
        // The collection is copied, so later changes to the argument do not affect the batch.
        this.requests = ArrayList<GraphRequest>(requests)
    }

    /**
     * Constructor.
     *
     * @param requests The [GraphRequest]s to include in the batch
     */
    constructor(vararg requests: GraphRequest) : super() {
        // The array is copied as well, so the batch never shares storage with the caller.
        this.requests = ArrayList<GraphRequest>(requests.asList())
    }

    override val size: Int
        /**
         * Returns the number of requests currently in the batch.
         *
         * @return the number of requests currently in the batch.
         */
        get() = requests.size

    /**
     * Returns the request at the specified position in the batch.
     *
     * @param index the index of the request to return
     * @return the request at the specified position in the batch
     */
    override operator fun get(index: Int): GraphRequest = requests.get(index)

    /**
     * Appends the specified element to the end of the batch.
     *
     * @param element element to be appended to this list
     * @return true (as specified by Collection.add)
     */
    override fun add(element: GraphRequest): Boolean {
        return requests.add(element)
    }

    /**
     * Inserts the specified element at the specified position in the batch.
     *
     * @param index   index at which the specified element is to be inserted
     * @param element element to be inserted
     */
    override fun add(index: Int, element: GraphRequest) {
        requests.add(index, element)
    }

    /**
     * Removes the element at the specified position in the batch.
     *
     * @param index the index of the element to removed
     * @return the element that was removed from the batch
     */
    override fun removeAt(index: Int): GraphRequest {
        return requests.removeAt(index)
    }

    /**
     * Only requests are emptied; callbacks, callbackHandler and the id are kept.
     */
    override fun clear() {
        requests.clear()
    }

    /**
     * Replaces the element at the specified position in the batch with the specified element.
     *
     * @param index   index of the element to replace
     * @param element element to be stored at the specified position
     * @return the element previously at the specified position
     */
    override operator fun set(index: Int, element: GraphRequest): GraphRequest {
        return requests.set(index, element)
    }

    companion object {
        /**
         * Shared by every batch; atomic increments keep ids unique when batches are built on
         * several threads.
         */
        val f = AtomicInteger()
    }
}
