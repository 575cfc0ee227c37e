package com.bank;

/**
 * Changes a property name, for example by adding a prefix.
 */
public abstract class StringTransformer {

    public abstract String transform(String name);

    /**
     * Applies the second transformer, then the first.
     */
    public static class Wrapper extends StringTransformer {
        protected final StringTransformer first;
        protected final StringTransformer second;

        public Wrapper(StringTransformer first, StringTransformer second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public String transform(String name) {
            return first.transform(second.transform(name));
        }
    }
}
