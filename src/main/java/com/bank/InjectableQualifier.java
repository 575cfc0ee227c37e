/*
 * Marks a dependency-injection qualifier, usable on parameters, methods and fields.
 */
package com.bank;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
@Qualifier
public @interface InjectableQualifier {
}
