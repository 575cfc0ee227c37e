/*
 * Orders ScoredItems entries by descending score: it compares the second entry's score to the
 * first's, so higher scores sort first.
 */
package com.bank;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((ScoredItems.Entry) obj2).score, ((ScoredItems.Entry) obj).score);
    }
}
