/*
 * Extends the SDK's VCard with chat data (agents, a customer, a photo URL, a chat partner, a
 * supplier and a session end sequence) and carries these fields through copy and merge. copy gives
 * the new card its own agents list and Customer object, so replacing or resizing them on one card
 * leaves the other alone. merge applies only the fields set on the incoming card and counts them
 * on top of the base class's count.
 */
package ua.telviro.data.chat;

import co.tinode.tinodesdk.model.Mergeable;
import co.tinode.tinodesdk.model.VCard;


import java.util.ArrayList;
import java.util.List;

/**
 * Custom VCard implementation
 */
public class VxCard extends VCard {

    /**
     * Every extra field is a reference type, so null means not set, and merge skips it.
     */
    public List<Agent> agents;
    public Customer customer;
    public String photo_url;
    public String chat_with;
    public String supplier;
    public Integer session_end_seq;

    /**
     * Callers should use these constants as keys, because several values differ from the constant
     * names, such as the last-message-time key being just "last_message_time".
     */
    public static final String TOPIC_PRIVATE_TYPE_LAST_MESSAGE_TIME = "last_message_time";
    public static final String TOPIC_PRIVATE_TYPE_LAST_MESSAGE_DATE = "topic_private_type_last_message_date";
    public static final String TOPIC_PRIVATE_TYPE_LAST_MESSAGE = "last_message";
    public static final String TOPIC_PRIVATE_TYPE_LAST_MESSAGE_USER = "last_message_user";
    public static final String TOPIC_PRIVATE_TYPE_LAST_PUBLISH_MESSAGE_SEQ = "last_publish_message_seq";
    public static final String TOPIC_PRIVATE_TYPE_LAST_PUBLISH_MESSAGE_ERROR = "last_publish_message_error";
    public static final String TOPIC_PRIVATE_TYPE_SUPPLIER_UNREAD = "topic_private_type_supplier_unread";
    public static final String TOPIC_PRIVATE_TYPE_SUPPLIER_CUSTOMERS_NAME = "topic_private_type_supplier_customers_name";



    public VxCard() {
        super();
    }

    public VxCard(String fn, byte[] photo, String mimeType) {
        super(fn, photo, mimeType);
    }

    @Override
    public VxCard copy() {
        VxCard vxCard = VCard.copy(new VxCard(), this);
        vxCard.photo_url = this.photo_url;
        vxCard.chat_with = chat_with;
        vxCard.session_end_seq = session_end_seq;
        vxCard.supplier = supplier;
        // The list is new but the Agent objects in it are shared with the source card.
        vxCard.agents = this.agents != null ? new ArrayList<>(this.agents) : null;
        vxCard.customer = this.customer != null ? new Customer(this.customer.fn,
                this.customer.photo_url, this.customer.user_id) : null;
        return vxCard;
    }

    @Override
    public int merge(Mergeable m) {
        if (!(m instanceof VxCard)) {
            // Returns before super.merge, so a plain VCard changes nothing here, not even the base
            // fields.
            return 0;
        }
        int changes = super.merge(m);

        VxCard mc = (VxCard) m;
        // A field counts as a change whenever it is set, even if equal to the current value; an
        // incoming card with only supplier and agents set adds 2 to the base count.
        if (mc.photo_url != null) {
            changes++;
            this.photo_url = mc.photo_url;
        }

        if(mc.chat_with != null) {
            changes++;
            this.chat_with = mc.chat_with;
        }

        if(mc.supplier != null) {
            changes++;
            this.supplier = mc.supplier;
        }

        if(mc.agents != null) {
            changes++;
            this.agents = new ArrayList<Agent>(mc.agents);
        }

        if(mc.session_end_seq != null) {
            changes++;
            this.session_end_seq = mc.session_end_seq;
        }

        if(mc.customer != null) {
            changes++;
            this.customer = new Customer(mc.customer.fn, mc.customer.photo_url, mc.customer.user_id);
        }

        return changes;
    }

    public static class Agent {
        public String fn;
        public String user_id;

        public Agent(String user_id) {
            this.user_id = user_id;
        }

        public Agent() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Agent agent = (Agent) o;

            // Identity is the user id alone: agents with the same id but different fn are equal,
            // and two agents with null ids are equal.
            return user_id != null ? user_id.equals(agent.user_id) : agent.user_id == null;

        }

        @Override
        public int hashCode() {
            return user_id != null ? user_id.hashCode() : 0;
        }
    }

    public static class Customer {
        public String fn;
        public String photo_url;
        public String user_id;

        public Customer() {
        }

        /**
         * Private, but the enclosing VxCard can still call it from copy and merge.
         */
        private Customer(String fn, String photo_url, String user_id) {
            this.fn = fn;
            this.photo_url = photo_url;
            this.user_id = user_id;
        }
    }
}
