/*
 * Builds fixed attribute identifiers under one arc when the interface is initialised, through two
 * interface fields whose factory methods run in declaration order. Of the first group, only the
 * last identifier is stored. The second group's identifiers are created but not stored, and
 * initialized only records that this step ran.
 */
package com.bank;

public interface ObjectIdentifiers {
  AttributeType policyOids = createPolicyOids();

  // Each identifier is created in order; only the last one is kept.
  static AttributeType createPolicyOids() {
    new AttributeType("1.3.6.1.4.1.11591.1");
    new AttributeType("1.3.6.1.4.1.11591.2");
    new AttributeType("1.3.6.1.4.1.11591.2.1");
    new AttributeType("1.3.6.1.4.1.11591.2.1.1");
    new AttributeType("1.3.6.1.4.1.11591.3");
    new AttributeType("1.3.6.1.4.1.11591.12");
    return new AttributeType("1.3.6.1.4.1.11591.12.2");
  }

  /**
   * Interface fields initialise in textual order, so this runs after policyOids. Its value is
   * always true.
   */
  boolean initialized = createRemainingOids();

  static boolean createRemainingOids() {
    new AttributeType("1.3.6.1.4.1.11591.13");
    new AttributeType("1.3.6.1.4.1.11591.13.2");
    new AttributeType("1.3.6.1.4.1.11591.13.2.1");
    new AttributeType("1.3.6.1.4.1.11591.13.2.2");
    new AttributeType("1.3.6.1.4.1.11591.13.2.3");
    new AttributeType("1.3.6.1.4.1.11591.13.2.4");
    new AttributeType("1.3.6.1.4.1.11591.13.2.21");
    new AttributeType("1.3.6.1.4.1.11591.13.2.22");
    new AttributeType("1.3.6.1.4.1.11591.13.2.23");
    new AttributeType("1.3.6.1.4.1.11591.13.2.24");
    new AttributeType("1.3.6.1.4.1.11591.13.2.41");
    new AttributeType("1.3.6.1.4.1.11591.13.2.42");
    new AttributeType("1.3.6.1.4.1.11591.13.2.43");
    new AttributeType("1.3.6.1.4.1.11591.13.2.44");
    new AttributeType("1.3.6.1.4.1.11591.14");
    new AttributeType("1.3.6.1.4.1.11591.14.1");
    // The final identifier also gets a child branch "1", and the result of branch is not stored.
    new AttributeType("1.3.6.1.4.1.11591.15").branch("1");
    return true;
  }
}
