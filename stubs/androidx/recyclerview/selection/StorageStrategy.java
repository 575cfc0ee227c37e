/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which no registry serves here:
 * names the key type of a selection.
 */
package androidx.recyclerview.selection;

public final class StorageStrategy<K> {
    private StorageStrategy() {
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>();
    }
}
