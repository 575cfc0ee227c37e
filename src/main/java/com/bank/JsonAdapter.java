/*
 * Abstract writer of values to a JsonWriter, with a Factory that may create an adapter for a type
 * and its annotations.
 */
package com.bank;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

public abstract class JsonAdapter<T> {

  public interface Factory {
    /**
     * Null is an allowed answer, and callers should not ignore the result.
     */
    @CheckReturnValue
    @Nullable
    JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, AdapterRegistry registry);
  }

  public JsonAdapter() {
  }

  public abstract void write(JsonWriter writer, @Nullable Object value) throws IOException;

}
