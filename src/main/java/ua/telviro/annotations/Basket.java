package ua.telviro.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the basket menu controller that other menu controllers wrap.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface Basket {
}
