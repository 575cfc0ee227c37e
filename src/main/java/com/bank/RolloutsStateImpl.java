/*
 * Value object wrapping a list of rollout assignments, with equality, hashing and text based on
 * that list alone.
 */
package com.bank;

import androidx.annotation.NonNull;

import java.util.List;

public final class RolloutsStateImpl extends CrashReport.Session.Event.RolloutsState {
    public final List<CrashReport.Session.Event.RolloutAssignment> rolloutAssignments;

    public static final class Builder extends CrashReport.Session.Event.RolloutsState.Builder {
        /**
         * The builder carries only the list field.
         */
        public List<CrashReport.Session.Event.RolloutAssignment> rolloutAssignments;

    }

    public RolloutsStateImpl(List list) {
        this.rolloutAssignments = list;
    }

    @Override
    @NonNull
    public List<CrashReport.Session.Event.RolloutAssignment> getRolloutAssignments() {
        return this.rolloutAssignments;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any RolloutsState through its getRolloutAssignments, not just this
        // class, so two implementations holding equal lists are equal.
        if (obj instanceof CrashReport.Session.Event.RolloutsState) {
            return this.rolloutAssignments.equals(((CrashReport.Session.Event.RolloutsState) obj).getRolloutAssignments());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 over the list hash; an empty list, whose hash is 1, gives 1000002.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RolloutsState{rolloutAssignments=");
        return StringBuilderUtils.appendWithSuffix("}", this.rolloutAssignments, builder);
    }

    public RolloutsStateImpl() {
        throw null;
    }
}
