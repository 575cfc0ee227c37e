/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a topic's description: times, sequence numbers, access, public and private data.
 */
package co.tinode.tinodesdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Description<DP, DR> {
    public Date created;
    public Date updated;
    public Date touched;
    public int seq;
    public int read;
    public int recv;
    public int clear;
    public Acs acs;
    public DP pub;
    public DR priv;
    public Boolean online;

    public Description() {
    }

    /** Takes the set fields of another description; returns true if anything changed. */
    @SuppressWarnings("unchecked")
    public boolean merge(Description<DP, DR> desc) {
        boolean changed = false;
        if (desc.created != null) { created = desc.created; changed = true; }
        if (desc.updated != null) { updated = desc.updated; changed = true; }
        if (desc.touched != null) { touched = desc.touched; changed = true; }
        if (desc.seq > seq) { seq = desc.seq; changed = true; }
        if (desc.read > read) { read = desc.read; changed = true; }
        if (desc.recv > recv) { recv = desc.recv; changed = true; }
        if (desc.clear > clear) { clear = desc.clear; changed = true; }
        if (desc.acs != null) {
            if (acs == null) { acs = desc.acs; changed = true; } else { changed |= acs.merge(desc.acs); }
        }
        if (desc.pub != null) { changed |= mergeValue(true, desc.pub); }
        if (desc.priv != null) { changed |= mergeValue(false, desc.priv); }
        if (desc.online != null) { online = desc.online; changed = true; }
        return changed;
    }

    /** Takes the public and private data of a set-meta request. */
    @SuppressWarnings("unchecked")
    public boolean merge(MetaSetDesc<DP, DR> desc) {
        boolean changed = false;
        if (desc.pub != null) { changed |= mergeValue(true, desc.pub); }
        if (desc.priv != null) { changed |= mergeValue(false, desc.priv); }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private boolean mergeValue(boolean isPub, Object value) {
        Object current = isPub ? pub : priv;
        if (current instanceof Mergeable && value instanceof Mergeable) {
            return ((Mergeable) current).merge((Mergeable) value) > 0;
        }
        if (isPub) { pub = (DP) value; } else { priv = (DR) value; }
        return true;
    }
}
