package ua.telviro.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the basket item count preference.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface BasketSizePreference {
}
