/*
 * Answers introspection queries from java.beans annotations. A constructor parameter's name is
 * taken from @ConstructorProperties at the parameter's position, @Transient gives transience, and
 * any @ConstructorProperties marks a constructor. Each method returns null rather than false when
 * its annotation is absent.
 */
package com.bank;

import java.beans.ConstructorProperties;
import java.beans.Transient;

public class ConstructorPropertiesIntrospector extends PlatformAnnotationSupport {
    @Override
    public final PropertyNameValue findConstructorPropertyName(AnnotatedParameter member) {
        AnnotatedItem owner = member.getOwner();
        if (owner != null) {
            ConstructorProperties properties = owner.getAnnotation(ConstructorProperties.class);
            if (properties != null) {
                String[] value = properties.value();
                int index = member.getIndex();
                // An index past the annotation's array, such as index 3 with three names, yields
                // null instead of an index error.
                if (index < value.length) {
                    return PropertyNameValue.of(value[index]);
                }
            }
        }
        return null;
    }

    @Override
    public final Boolean findTransient(AnnotatedItem member) {
        Transient transientAnnotation = member.getAnnotation(Transient.class);
        if (transientAnnotation != null) {
            return Boolean.valueOf(transientAnnotation.value());
        }
        return null;
    }

    @Override
    public final Boolean hasConstructorProperties(AnnotatedTarget constructor) {
        if (constructor.getAnnotation(ConstructorProperties.class) != null) {
            return Boolean.TRUE;
        }
        return null;
    }
}
