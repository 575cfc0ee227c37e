/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a user known to the client: id, public data and when it was last updated.
 */
package co.tinode.tinodesdk;

import co.tinode.tinodesdk.model.Mergeable;
import co.tinode.tinodesdk.model.Subscription;

import java.util.Date;

public class User<P> {
    public String uid;
    public Date updated;
    public P pub;

    public User() {
    }

    public User(String uid) {
        this.uid = uid;
    }

    @SuppressWarnings("unchecked")
    public boolean merge(Subscription<P, ?> sub) {
        boolean changed = false;
        if (sub.updated != null && (updated == null || updated.before(sub.updated))) {
            updated = sub.updated;
            changed = true;
        }
        if (sub.pub != null) {
            if (pub instanceof Mergeable && sub.pub instanceof Mergeable) {
                changed |= ((Mergeable) pub).merge((Mergeable) sub.pub) > 0;
            } else {
                pub = sub.pub;
                changed = true;
            }
        }
        return changed;
    }
}
