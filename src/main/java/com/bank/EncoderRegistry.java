package com.bank;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * A class for associating {@link DataEncoder}s for specific types, subclasses
 * and interfaces.
 */
public class EncoderRegistry {
    /**
     * Read under this object's lock in getEncoder.
     */
    public final ArrayList entries = new ArrayList();

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final DataEncoder<T> encoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull DataEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }

    /**
     * Returns the first {@link DataEncoder} found for the given data class,
     * or null if no such encoder is found.
     *
     * @param dataClass The class of data that will be encoded.
     * @param <T> The type of the data that will be encoded.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public final synchronized <T> DataEncoder<T> getEncoder(@NonNull Class<T> dataClass) {
        // The first match in list order wins, so an entry for a supertype placed earlier shadows
        // later entries for its subclasses.
        for (int i = 0; i < entries.size(); i++) {
            Entry<?> entry = (Entry<?>) entries.get(i);
            // Matches when the entry's class is dataClass itself or one of its supertypes or
            // interfaces.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return (DataEncoder<T>) entry.encoder;
            }
        }

        return null;
    }
}
