/*
 * Base for pools that keep up to 20 released objects in a deque; recycle discards any object
 * offered once 20 are held.
 */
package com.bank;

import java.util.ArrayDeque;

public abstract class ObjectPool<T extends Poolable> {
    public final ArrayDeque pool;

    public ObjectPool() {
        // Reading the table makes sure CharTables is initialised.
        char[] charTable = CharTables.CHARS;
        pool = new ArrayDeque<>(20);
    }

    public final void recycle(T e) {
        ArrayDeque arrayDeque = this.pool;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(e);
        }
    }
}
