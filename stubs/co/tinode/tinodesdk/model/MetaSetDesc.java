/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * the public and private data of a set-meta request.
 */
package co.tinode.tinodesdk.model;

public class MetaSetDesc<P, R> {
    public P pub;
    public R priv;

    public MetaSetDesc() {
    }

    public MetaSetDesc(P pub, R priv) {
        this.pub = pub;
        this.priv = priv;
    }
}
