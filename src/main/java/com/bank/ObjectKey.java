/*
 * Cache key that wraps one object: equality and hash delegate to it, and the disk key digests its
 * toString bytes.
 */
package com.bank;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        Preconditions2.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Two keys whose objects print the same text feed identical bytes to the digest, even when
        // equals says they differ.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }
}
