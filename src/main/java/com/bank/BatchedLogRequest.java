/*
 * Wraps a list of log requests as a value object whose equality and hashing depend on that list
 * alone.
 */
package com.bank;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends AbstractBatchedLogRequest {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override
    @NonNull
    public final List<LogRequest> getItems() {
        return this.logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractBatchedLogRequest) {
            // Equal to any AbstractBatchedLogRequest whose items list equals this one, element by
            // element and in order.
            return this.logRequests.equals(((AbstractBatchedLogRequest) obj).getItems());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The XOR with 1000003 only mixes the list's hash; equal lists still give equal hashes.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
