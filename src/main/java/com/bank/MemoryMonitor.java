/*
 * Captures, at construction, a snapshot of system memory info and the name of the current process.
 * The name comes from the running process whose pid matches this one, falling back to the package
 * name when the process list is null or holds no match.
 */
package com.bank;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class MemoryMonitor {
    public final ActivityManager activityManager;
    public final Context context;
    public final ActivityManager.MemoryInfo memoryInfo;
    public final String processName;
    public final Runtime runtime = Runtime.getRuntime();

    static {
        // Runs once when the class loads, before the first instance is built.
        AppLogger.getInstance();
    }

    public MemoryMonitor(Context context) {
        this.context = context;
        // The literal "activity" is the value of Context.ACTIVITY_SERVICE.
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.memoryInfo = new ActivityManager.MemoryInfo();
        // Filled once here and never refreshed, so it reflects the moment of construction.
        this.activityManager.getMemoryInfo(this.memoryInfo);
        int myPid = android.os.Process.myPid();
        List runningAppProcesses = this.activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            Iterator it = runningAppProcesses.iterator();
            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
                if (runningAppProcessInfo.pid == myPid) {
                    this.processName = runningAppProcessInfo.processName;
                    // Returning right after the final field is set keeps the fallback assignment
                    // below from running a second time.
                    return;
                }
            }
        }
        this.processName = this.context.getPackageName();
    }
}
