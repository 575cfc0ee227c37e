/*
 * Value holder pairing a clock with a map of per-priority config values; it rejects null for
 * either and builds equality, hashing and text form from both.
 */
package com.bank;

import com.google.android.datatransport.Priority;
import java.util.HashMap;
import java.util.Map;

public final class SchedulerConfig extends AbstractSchedulerConfig {
   public final TimedEvent clock;
   public final HashMap values;

   public SchedulerConfig(TimedEvent clock, HashMap values) {
      if (clock == null) {
         throw new NullPointerException("Null clock");
      } else {
         this.clock = clock;
         if (values == null) {
            throw new NullPointerException("Null values");
         } else {
            this.values = values;
         }
      }
   }

   @Override
   public TimedEvent getClock() {
      return this.clock;
   }

   @Override
   public Map<Priority, AbstractSchedulerConfig.ConfigValue> getValues() {
      // Returns the stored map itself, so changes made through the result also change this
      // object's equality and hash.
      return this.values;
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof AbstractSchedulerConfig) {
         AbstractSchedulerConfig that = (AbstractSchedulerConfig) o;
         // Accepts any AbstractSchedulerConfig, so it can equal an instance of another subclass
         // that has an equal clock and equal values.
         return this.clock.equals(that.getClock()) && this.values.equals(that.getValues());
      } else {
         return false;
      }
   }

   public int hashCode() {
      return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
   }

   public String toString() {
      return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
   }
}
