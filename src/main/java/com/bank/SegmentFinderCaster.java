/*
 * Casts any object to SegmentFinder, throwing ClassCastException when it is not one.
 */
package com.bank;

import android.text.SegmentFinder;

public final class SegmentFinderCaster {
    public static SegmentFinder cast(Object obj) {
        return (SegmentFinder) obj;
    }
}
