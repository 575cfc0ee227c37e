/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a notice from another user in a topic: typing ("kp"), received ("recv") or read ("read").
 */
package co.tinode.tinodesdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgServerInfo {
    public String topic;
    public String from;
    public String what;
    public int seq;

    public MsgServerInfo() {
    }
}
