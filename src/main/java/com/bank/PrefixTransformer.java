/*
 * StringTransformer that puts a fixed prefix in front of each input; toString shows that prefix.
 */
package com.bank;

public final class PrefixTransformer extends StringTransformer {
    public final String prefix;

    public PrefixTransformer(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String transform(String value) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.prefix);
        // For prefix "id-", transform("42") gives "id-42"; a null value is appended as the text
        // "null".
        sb.append(value);
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[PrefixTransformer('");
        sb.append(this.prefix);
        // For prefix "id-" this gives [PrefixTransformer('id-')].
        sb.append("')]");
        return sb.toString();
    }
}
