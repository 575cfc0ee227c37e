package ua.telviro.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for the list preference of recently viewed products.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface RecentProductsPreference {
}
