/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a message published in a topic.
 */
package co.tinode.tinodesdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgServerData {
    public String id;
    public String topic;
    public String from;
    public Date ts;
    public int seq;
    public Map<String, Object> head;
    public Drafty content;

    public MsgServerData() {
    }

    public Object getHeader(String key) {
        return head != null ? head.get(key) : null;
    }
}
