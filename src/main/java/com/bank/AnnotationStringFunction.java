/*
 * Builds an annotation's text form anew on each call: an at sign, the annotation type's canonical
 * name, then the entries of the values map, each formatted by AnnotationEntryFormatter, joined
 * with ", " inside parentheses.
 */
package com.bank;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AnnotationStringFunction implements Function0 {
    public final Class annotationType;
    public final Map values;

    public AnnotationStringFunction(Class annotationType, Map values) {
        this.annotationType = annotationType;
        this.values = values;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append('@');
        sb.append(this.annotationType.getCanonicalName());
        CollectionExtensions.joinTo((Iterable) this.values.entrySet(), sb, ", ", "(", ")", AnnotationEntryFormatter.INSTANCE, 48);
        return sb.toString();
    }
}
