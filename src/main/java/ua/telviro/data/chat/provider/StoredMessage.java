package ua.telviro.data.chat.provider;

import co.tinode.tinodesdk.model.MsgServerData;

/**
 * A message as the device keeps it: the server message data plus its local row id and its
 * sending state.
 */
public class StoredMessage extends MsgServerData {
    /** Saved as a draft, not queued for sending. */
    public static final int STATUS_DRAFT = 1;
    /** Waiting to be sent. */
    public static final int STATUS_QUEUED = 2;
    /** Sent and confirmed by the server, which gave it a seq id. */
    public static final int STATUS_SYNCED = 3;

    private final long mDbId;
    private final int mStatus;

    StoredMessage(long dbId, int status) {
        mDbId = dbId;
        mStatus = status;
    }

    /** Local row id of the message. */
    public long getId() {
        return mDbId;
    }

    /** True once the server has the message; unsent messages exist only on the device. */
    public boolean isSynced() {
        return mStatus == STATUS_SYNCED;
    }
}
