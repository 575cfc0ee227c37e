/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * one user's subscription to a topic (or, for the 'me' topic, one topic the user is in).
 */
package co.tinode.tinodesdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * Folds updates into one subscription: merge keeps user and topic once set, overwrites given dates
 * and online, takes or merges acs, only raises counters, merges Mergeable pub and priv or else
 * replaces them, and returns true if it set anything.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Subscription<SP, SR> {
    public String user;
    public String topic;
    public Date updated;
    public Date deleted;
    public Date touched;
    public Acs acs;
    public int read;
    public int recv;
    public int clear;
    public int seq;
    public SP pub;
    public SR priv;
    public Boolean online;
    public LastSeen seen;

    public Subscription() {
    }

    public String getUnique() {
        return topic != null ? topic : user;
    }

    public boolean updateAccessMode(AccessChange change) {
        if (acs == null) {
            acs = new Acs();
        }
        return acs.update(change);
    }

    /** Takes the set fields of another subscription; returns true if anything changed. */
    @SuppressWarnings("unchecked")
    public boolean merge(Subscription<SP, SR> sub) {
        boolean changed = false;
        if (sub.user != null && user == null) { user = sub.user; changed = true; }
        if (sub.topic != null && topic == null) { topic = sub.topic; changed = true; }
        if (sub.updated != null) { updated = sub.updated; changed = true; }
        if (sub.deleted != null) { deleted = sub.deleted; changed = true; }
        if (sub.touched != null) { touched = sub.touched; changed = true; }
        if (sub.acs != null) {
            if (acs == null) { acs = sub.acs; changed = true; } else { changed |= acs.merge(sub.acs); }
        }
        if (sub.read > read) { read = sub.read; changed = true; }
        if (sub.recv > recv) { recv = sub.recv; changed = true; }
        if (sub.clear > clear) { clear = sub.clear; changed = true; }
        if (sub.seq > seq) { seq = sub.seq; changed = true; }
        if (sub.pub != null) {
            if (pub instanceof Mergeable && sub.pub instanceof Mergeable) {
                changed |= ((Mergeable) pub).merge((Mergeable) sub.pub) > 0;
            } else { pub = sub.pub; changed = true; }
        }
        if (sub.priv != null) {
            if (priv instanceof Mergeable && sub.priv instanceof Mergeable) {
                changed |= ((Mergeable) priv).merge((Mergeable) sub.priv) > 0;
            } else { priv = sub.priv; changed = true; }
        }
        if (sub.online != null) { online = sub.online; changed = true; }
        return changed;
    }
}
