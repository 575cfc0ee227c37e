/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a value that can take the set fields of another one.
 */
package co.tinode.tinodesdk.model;

public interface Mergeable {
    /** Copies the set fields of another value in; returns how many fields it took. */
    int merge(Mergeable another);
}
