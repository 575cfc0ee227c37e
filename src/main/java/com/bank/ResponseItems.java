package com.bank;

public final class ResponseItems extends EncodedObject {
   public ElementSet payload;

   @Override
   public final EncodedPrimitive getPayload() {
      return payload;
   }

   /**
    * Returns a single {@link PairSequence} wrapping the first element of the payload's
    * element array, or {@code null} when the array is empty.
    */
   public final PairSequence getFirstItem() {
      // payload must be set before this call. An empty element array gives null rather than an
      // exception.
      EncodedElement[] elements = this.payload.elements;
      return (elements.length == 0) ? null : PairSequence.fromObject(elements[0]);
   }

   /**
    * Converts every element in the payload array to a {@link PairSequence}
    * and returns them as a typed array.
    */
   public final PairSequence[] getAllItems() {
      // An empty element array yields an empty result array, never null.
      ElementSet payload = this.payload;
      int length = payload.elements.length;
      PairSequence[] ees = new PairSequence[length];
      for (int i = 0; i != length; ++i) {
         ees[i] = PairSequence.fromObject(payload.elements[i]);
      }
      return ees;
   }
}
