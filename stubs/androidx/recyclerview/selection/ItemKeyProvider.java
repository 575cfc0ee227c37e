/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which no registry serves here:
 * maps adapter positions to stable selection keys and back.
 */
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    /** The scope (mapped or cached keys) matters only to the library's own band selection. */
    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
