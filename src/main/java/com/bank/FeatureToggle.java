/*
 * Annotation for classes and for other annotations that carries one flag, true unless set. Runtime
 * retention keeps it readable through reflection.
 */
package com.bank;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(value=RetentionPolicy.RUNTIME)
public @interface FeatureToggle {
    public boolean value() default true;
}
