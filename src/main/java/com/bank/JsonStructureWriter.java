/*
 * Base for a streaming JSON writer that tracks nesting as a stack of integer scope codes. Parallel
 * arrays hold each level's current name and index, and getPath walks those arrays to render the
 * writer's position as a path string.
 */
package com.bank;

import java.io.Closeable;
import java.io.Flushable;
import java.util.Arrays;

import javax.annotation.CheckReturnValue;

public abstract class JsonStructureWriter
        implements Closeable,
        Flushable {
    public boolean lenient;
    public int stackSize = 0;
    public int[] stack = new int[32];
    /**
     * Indexed like stack, so names[i] and pathIndices[i] describe the same nesting level as
     * stack[i].
     */
    public String[] names = new String[32];
    public int[] pathIndices = new int[32];
    public int deferredName = -1;

    // Returns the scope on top of the stack without removing it
    public final int pop() {
        int size = this.stackSize;
        if (size != 0) {
            int[] scopes = this.stack;
            return scopes[size - 1];
        }
        // An empty stack is treated as a closed writer.
        throw new IllegalStateException("JsonWriter is closed.");
    }

    public final void push(int scope) {
        int[] scopes = this.stack;
        int size = this.stackSize;
        // When full, all three arrays double together (32, 64, 128 and so on), so they keep the
        // same length.
        if (size == scopes.length) {
            this.stack = scopes = Arrays.copyOf(scopes, size * 2);
            this.names = Arrays.copyOf(this.names, size * 2);
            this.pathIndices = Arrays.copyOf(this.pathIndices, size * 2);
        }
        scopes[size] = scope;
        size = this.stackSize;
        this.stackSize = size + 1;
    }

    @CheckReturnValue
    public final String getPath() {
        int size = this.stackSize;
        int[] scopes = this.stack;
        String[] pathNames = this.names;
        int[] indices = this.pathIndices;
        StringBuilder stringBuilder = new StringBuilder("$");
        for (int i = 0; i < size; ++i) {
            int scope = scopes[i];
            // Scopes 1 and 2 print as [index], and scopes 3 to 5 print as a dot plus the name when
            // one is set; other codes add nothing. For stack {1, 3} with index 2 and name "id",
            // the result is "$[2].id".
            if (scope != 1 && scope != 2) {
                if (scope != 3 && scope != 4 && scope != 5) continue;
                stringBuilder.append('.');
                if (pathNames[i] == null) continue;
                stringBuilder.append(pathNames[i]);
                continue;
            }
            stringBuilder.append('[');
            stringBuilder.append(indices[i]);
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }

    public JsonStructureWriter() {
    }
}
