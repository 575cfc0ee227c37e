/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a presence notice: something happened to a topic or a user (what) at a seq.
 */
package co.tinode.tinodesdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgServerPres {
    public String topic;
    public String src;
    public String what;
    public Integer seq;
    public Integer clear;
    public String ua;
    public String act;
    public String tgt;
    public AccessChange dacs;

    public MsgServerPres() {
    }
}
