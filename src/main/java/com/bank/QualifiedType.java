/*
 * Pairs a class with an annotation class, so the same class under different qualifiers gives
 * different keys; equality and hashing use both.
 */
package com.bank;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;

/**
 * A class paired with a qualifier annotation.
 */
public final class QualifiedType<T> {

    /**
     * Marker used when a type has no qualifier annotation.
     */
    public @interface NoAnnotation {

    }



    /**
     * Qualifier annotation class; of() fills in NoAnnotation when there is none.
     */
    public final Class<? extends Annotation> annotation;

    /**
     * The class this type represents
     */
    public final Class<T> type;

    public QualifiedType(Class<? extends Annotation> annotation, Class<T> type) {
        this.annotation = annotation;
        this.type = type;
    }


    @NonNull
    public static <T> QualifiedType<T> of(Class<T> type) {
        return new QualifiedType<T>(NoAnnotation.class, type);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Both type and annotation must be equal for two instances to match.
        if (o == null || QualifiedType.class != o.getClass()) return false;
        QualifiedType<?> that = (QualifiedType<?>) o;
        if (!type.equals(that.type)) return false;
        return annotation.equals(that.annotation);
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();
        return 31 * result + annotation.hashCode();
    }

    @Override
    public final String toString() {
        // Example: of(String.class) prints "java.lang.String"; a qualified instance prints "@",
        // the annotation's name, a space and the class name.
        if (annotation == NoAnnotation.class) {
            return type.getName();
        }
        return "@" + annotation.getName() + " " + type.getName();
    }
}
