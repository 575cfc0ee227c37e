/*
 * Holds one nullable product id and defines value equality on it. equals accepts any
 * RequestContext and compares ids, with two nulls counting as equal.
 */
package com.bank;

import androidx.annotation.Nullable;

public final class ExternalPRequestContext extends RequestContext {
    public final Integer originAssociatedProductId;

    public ExternalPRequestContext(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

    @Override
    @Nullable
    public final Integer getOriginAssociatedProductId() {
        return originAssociatedProductId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RequestContext) {
            RequestContext that = (RequestContext) o;
            return (this.originAssociatedProductId == null ? that.getOriginAssociatedProductId() == null : this.originAssociatedProductId.equals(that.getOriginAssociatedProductId()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Example: a null id hashes to 1000003, and id 5 gives 1000003 ^ 5 = 1000006.
        h$ ^= (originAssociatedProductId == null) ? 0 : this.originAssociatedProductId.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{"
                + "originAssociatedProductId=" + originAssociatedProductId
                + "}";
    }

    public static final class Builder extends RequestContext.Builder {
    }
}
