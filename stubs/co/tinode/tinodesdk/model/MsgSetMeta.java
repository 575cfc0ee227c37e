/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * the content of a set-meta request: description, subscription and tags, each optional.
 */
package co.tinode.tinodesdk.model;

public class MsgSetMeta<Pu, Pr> {
    public MetaSetDesc<Pu, Pr> desc;
    public MetaSetSub sub;
    public String[] tags;

    public MsgSetMeta() {
    }

    public MsgSetMeta(MetaSetDesc<Pu, Pr> desc) {
        this.desc = desc;
    }

    public MsgSetMeta(MetaSetSub sub) {
        this.sub = sub;
    }

    public MsgSetMeta(MetaSetDesc<Pu, Pr> desc, MetaSetSub sub, String[] tags) {
        this.desc = desc;
        this.sub = sub;
        this.tags = tags;
    }
}
