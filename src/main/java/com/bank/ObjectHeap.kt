/*
 * Min-heap kept in a growable array. Each element stores its own slot index and a link back to the
 * heap, so it can later be removed by index. add appends at the end and sifts up. removeAt moves
 * the last element into the gap and sifts it whichever way restores order. The size lives in a
 * volatile field that is changed only through the atomic updater.
 */
package com.bank

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

// A binary heap which allows to attach a callback to each object to receive its index
open class ObjectHeap
<T> where T : ItemCallbackHolder, T : Comparable<T> {

    var heap: Array<T?>? = null

    // Only accessed through sizeUpdater, which looks the field up by this name
    @Volatile
    private var `_size$volatile`: Int = 0

    fun add(c: T) {
        c.callback = this
        var a = heap
        if (a == null) {
            a = arrayOfNulls<ItemCallbackHolder>(4) as Array<T?>
            heap = a
        } else if (sizeUpdater.get(this) >= a.size) {
            a = a.copyOf(sizeUpdater.get(this) * 2)
            heap = a
        }
        val i = sizeUpdater.getAndIncrement(this)
        a[i] = c
        c.index = i
        this.siftUp(i)
    }

    fun removeAt(index: Int): T {
        val a = heap!!
        val s = sizeUpdater.decrementAndGet(this)
        var i = index
        if (i < s) {
            swap(i, s)
            val p = (i - 1) / 2
            // A moved element smaller than its parent can only move up. Otherwise it sifts down,
            // swapping each step with the smaller child.
            if (i > 0 && a[i]!! < a[p]!!) {
                swap(i, p)
                this.siftUp(p)
            } else {
                var k = i
                while (true) {
                    var j = 2 * k + 1
                    if (j >= s) break
                    if (j + 1 < s && a[j + 1]!! < a[j]!!) j++
                    if (a[k]!! <= a[j]!!) break
                    swap(k, j)
                    k = j
                }
            }
        }
        // After the swap the removed element sits at slot s, outside the live heap, so its links
        // are cleared.
        val res = a[s]!!
        res.callback = null
        res.index = -1
        a[s] = null
        return res
    }

    fun siftUp(j: Int) {
        val a = heap!!
        var i = j
        while (i > 0) {
            val p = (i - 1) / 2
            if (a[p]!! <= a[i]!!) break
            swap(i, p)
            i = p
        }
    }

    fun swap(i: Int, j: Int) {
        val a = heap!!
        val t = a[i]!!
        a[i] = a[j]
        a[j] = t
        // Both elements get their new slots, so stored indexes stay correct for later removeAt
        // calls.
        a[i]!!.index = i
        t.index = j
    }

    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<ObjectHeap<*>> =
            AtomicIntegerFieldUpdater.newUpdater(ObjectHeap::class.java, "_size\$volatile")
    }
}
