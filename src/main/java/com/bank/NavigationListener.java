/*
 * One class serves several unrelated callback roles through a single payload field, and each
 * method casts payload to the type it needs. Copying a stream to a file needs a ResourcePool, and
 * the timed item methods need a List. Task completion needs a CountDownLatch, and releasing auth
 * needs an AuthFragment. The constructor used therefore decides which methods may be called; a
 * method whose expected type does not match fails with ClassCastException.
 */
package com.bank;

import com.google.android.exoplayer2.util.Assertions;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class NavigationListener implements Encoder3, OnCompleteListener, TimedItemSource {
    public final Object payload;

    public NavigationListener(Object list) {
            this.payload = list;
    }

    @Override
    public boolean d(@NonNull Object data, @NonNull File file, @NonNull EncodeOptions options) {
        InputStream is = (InputStream) data;
        // A 65536-byte buffer is borrowed from the pool and must be released on every exit path,
        // which both the rethrow branch and the normal path below do.
        byte[] buffer = (byte[])((ResourcePool)this.payload).acquire(byte[].class, 65536);
        boolean success = false;
        OutputStream os = null;
        try {
            try {
                os = new FileOutputStream(file);
                while (true) {
                    // Copies at most one buffer length per pass until read returns -1 at end of
                    // stream.
                    int read = is.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    os.write(buffer, 0, read);
                }
                // Closing inside the try makes a close failure count as a failed encode; the later
                // close is then a no-op.
                os.close();
                success = true;
            } catch (IOException e) {
                // Level 3 is Log.DEBUG; the failure is logged only when that level is enabled, and
                // d returns false.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
        } catch(Throwable th){
            // Any other throwable still closes the stream and returns the buffer before being
            // rethrown.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e2) {
                }
            }
            ((ResourcePool)this.payload).release(buffer);
            throw th;
        }
        if (os != null) {
            try {
                os.close();
            } catch (IOException e2) {
            }
        }
        ((ResourcePool)this.payload).release(buffer);
        return success;
    }

    @Override
    public List getItems(long j) {
        // Any time of 0 or later yields the whole list, while a negative time yields an empty
        // list.
        if (j >= 0) {
            return (List)this.payload;
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public long getDelay(int i) {
        // Only index 0 exists, so any other index fails the argument check.
        Assertions.checkArgument(i == 0);
        return 0;
    }

    @Override
    public int getNextIndex(long j) {
        // A time before 0 points to index 0, the single entry with delay 0; from 0 on there is no
        // later entry, signalled by -1.
        return j < 0 ? 0 : -1;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    public NavigationListener(ArrayList items) {
        // The ArrayList is wrapped, not copied, so later changes made through items still show in
        // payload.
        List list = Collections.unmodifiableList(items);
        this.payload = list;
    }

    public NavigationListener() {
        LinkedMap linkedMap = new LinkedMap(5, 1.0F, false);
        this.payload = linkedMap;
    }

    /**
     * Counts the latch down once per completed task without checking whether it succeeded,
     * releasing any thread waiting on it.
     */
    @Override
    public void onComplete(Task task) {
        com.google.firebase.iid.a instanceIdState = FirebaseInstanceId.j;
        ((CountDownLatch)this.payload).countDown();
    }

    /**
     * Valid only when payload is an AuthFragment; it releases that fragment's view model.
     */
    public void releaseAuth() {
        AuthFragment.Companion companion = AuthFragment.companion;
        ((AuthFragment)this.payload).getViewModel().release();
    }
}
