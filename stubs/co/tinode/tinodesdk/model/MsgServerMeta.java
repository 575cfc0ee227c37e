/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a topic's metadata reply: its description, subscribers, deleted ranges and tags.
 */
package co.tinode.tinodesdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgServerMeta<DP, DR, SP, SR> {
    public String id;
    public String topic;
    public Date ts;
    public Description<DP, DR> desc;
    public Subscription<SP, SR>[] sub;
    public String[] tags;

    public MsgServerMeta() {
    }
}
