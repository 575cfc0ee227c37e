/*
 * Immutable map from Class to serializer whose concrete form grows with its size: EmptyCache, then
 * SingleTypeCache, then DualTypeCache, then MultiTypeCache with three to eight entries.
 * withAddedSerializer never changes the receiver but returns a new cache, and serializerFor pairs
 * a freshly looked-up serializer with that new cache in a Lookup, so callers must keep the
 * returned cache to see the entry. Keys match by reference, so only the exact Class object hits.
 */
package com.bank;

import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.Arrays;

/**
 * Small immutable cache that maps classes to their serializers.
 */
public abstract class SerializerCache2
{
    /**
     * Returns null when the class has no entry; a subclass does not match its superclass's entry.
     */
    public abstract TypedSerializer<Object> findSerializer(Class<?> key);

    /**
     * Always asks ctxt rather than this cache, and adds key.rawClass without checking for an
     * existing entry, so calling it twice for one class stores that class twice.
     */
    public final Lookup serializerFor(ValueType key, SerializerLookup ctxt,
            PropertyInfo property)
        throws JsonMappingException
    {
        TypedSerializer<Object> ser = ctxt.lookupSerializer(key, property);
        return new Lookup(ser, withAddedSerializer(key.rawClass, ser));
    }

    public abstract SerializerCache2 withAddedSerializer(Class<?> type,
            TypedSerializer<Object> ser);

    /*
    /**********************************************************************
    /* Helper classes
    /**********************************************************************
     */

    public final static class EmptyCache
        extends SerializerCache2
    {
        /**
         * Shared starting point; it has no state, so one instance can begin every chain.
         */
        public final static EmptyCache EMPTY = new EmptyCache();

        @Override
        public TypedSerializer<Object> findSerializer(Class<?> key) {
            return null;
        }

        @Override
        public SerializerCache2 withAddedSerializer(Class<?> type, TypedSerializer<Object> ser) {
            // First addition: the cache goes from no entries to one.
            return new SingleTypeCache(this, type, ser);
        }
    }

    public final static class SingleTypeCache
        extends SerializerCache2
    {
        public final Class<?> type;
        public final TypedSerializer<Object> serializer;

        public SingleTypeCache(SerializerCache2 parent,
                Class<?> type, TypedSerializer<Object> ser)
        {
            this.type = type;
            serializer = ser;
        }

        @Override
        public TypedSerializer<Object> findSerializer(Class<?> key) {
            if (key == type) {
                return serializer;
            }
            return null;
        }

        @Override
        public SerializerCache2 withAddedSerializer(Class<?> type, TypedSerializer<Object> ser) {
            // The existing entry becomes type1 and the new one type2.
            return new DualTypeCache(this, this.type, serializer, type, ser);
        }
    }

    public final static class DualTypeCache
        extends SerializerCache2
    {
        public final Class<?> type1;
        public final TypedSerializer<Object> serializer1;
        public final Class<?> type2;
        public final TypedSerializer<Object> serializer2;

        public DualTypeCache(SingleTypeCache parent,
                Class<?> t1, TypedSerializer<Object> ser1,
                Class<?> t2, TypedSerializer<Object> ser2)
        {
            type1 = t1;
            serializer1 = ser1;
            type2 = t2;
            serializer2 = ser2;
        }

        @Override
        public TypedSerializer<Object> findSerializer(Class<?> key)
        {
            // type1 is tested first, so if the same class was added twice the earlier serializer
            // is returned.
            if (key == type1) {
                return serializer1;
            }
            if (key == type2) {
                return serializer2;
            }
            return null;
        }

        @Override
        public SerializerCache2 withAddedSerializer(Class<?> type, TypedSerializer<Object> ser) {
            // Existing entries keep their order and the new one goes last, giving the three
            // entries that MultiTypeCache needs at minimum.
            TypedEntry[] entries = new TypedEntry[] {
                new TypedEntry(type1, serializer1),
                new TypedEntry(type2, serializer2),
                new TypedEntry(type, ser),
            };
            return new MultiTypeCache(this, entries);
        }
    }

    public final static class MultiTypeCache
        extends SerializerCache2
    {
        /**
         * Length is between three and eight: DualTypeCache creates it with three, and each
         * addition copies it one longer until it reaches eight.
         */
        public final TypedEntry[] entries;

        public MultiTypeCache(SerializerCache2 parent, TypedEntry[] entries)
        {
            this.entries = entries;
        }

        @Override
        public TypedSerializer<Object> findSerializer(Class<?> key)
        {
            // Linear scan; the cache holds at most eight entries
            final TypedEntry[] entries = this.entries;

            // Indices 0 to 2 are read without a length check, which relies on the minimum length
            // of three.
            TypedEntry entry = entries[0];
            if (entry.type == key) {
                return entry.serializer;
            }
            entry = entries[1];
            if (entry.type == key) {
                return entry.serializer;
            }
            entry = entries[2];
            if (entry.type == key) {
                return entry.serializer;
            }
            // No case has a break, so each falls through: with six entries the scan tests indices
            // 5, 4 and 3 in that order, and with three entries no case matches and the method
            // returns null.
            switch (entries.length) {
            case 8:
                entry = entries[7];
                if (entry.type == key) {
                    return entry.serializer;
                }
            case 7:
                entry = entries[6];
                if (entry.type == key) {
                    return entry.serializer;
                }
            case 6:
                entry = entries[5];
                if (entry.type == key) {
                    return entry.serializer;
                }
            case 5:
                entry = entries[4];
                if (entry.type == key) {
                    return entry.serializer;
                }
            case 4:
                entry = entries[3];
                if (entry.type == key) {
                    return entry.serializer;
                }
            }
            return null;
        }

        @Override
        public SerializerCache2 withAddedSerializer(Class<?> type,
                TypedSerializer<Object> ser)
        {
            int len = entries.length;
            if (len == 8) { // no more room; keep the existing entries
                return this;
            }
            // Copies rather than writes in place, so this cache keeps its contents; from five
            // entries this builds six, with the new entry at index 5.
            TypedEntry[] newEntries = Arrays.copyOf(entries, len+1);
            newEntries[len] = new TypedEntry(type, ser);
            return new MultiTypeCache(this, newEntries);
        }
    }

    /**
     * Immutable pair of a class and its serializer, stored in MultiTypeCache's array.
     */
    public static final class TypedEntry {
        public final Class<?> type;
        public final TypedSerializer<Object> serializer;

        public TypedEntry(Class<?> type, TypedSerializer<Object> ser) {
            this.type = type;
            serializer = ser;
        }
    }

    /**
     * Result of serializerFor: the serializer found, together with the cache extended by it.
     */
    public final static class Lookup {
        public final TypedSerializer<Object> serializer;
        public final SerializerCache2 typeSerializer;

        public Lookup(TypedSerializer<Object> serializer, SerializerCache2 tts) {
            this.serializer = serializer;
            this.typeSerializer = tts;
        }
    }
}
