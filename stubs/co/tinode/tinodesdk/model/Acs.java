/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * access modes of a user in a topic: what was given, what is wanted, and what results.
 * Modes are strings of letters: J join, R read, W write, P presence, A approve, S share,
 * D delete, O owner; "N" is none.
 */
package co.tinode.tinodesdk.model;

public class Acs {

    public enum Side { MODE, WANT, GIVEN }

    /** One access mode, kept as a set of letters. */
    public static class AcsMode {
        private final String letters;

        public AcsMode(String mode) {
            StringBuilder sb = new StringBuilder();
            if (mode != null && !mode.equals("N")) {
                for (char c : "JRWPASDO".toCharArray()) {
                    if (mode.indexOf(c) >= 0) {
                        sb.append(c);
                    }
                }
            }
            letters = sb.toString();
        }

        public boolean has(char c) {
            return letters.indexOf(c) >= 0;
        }

        public AcsMode minus(AcsMode other) {
            StringBuilder sb = new StringBuilder();
            for (char c : letters.toCharArray()) {
                if (!other.has(c)) {
                    sb.append(c);
                }
            }
            return new AcsMode(sb.toString());
        }

        @Override
        public String toString() {
            return letters.isEmpty() ? "N" : letters;
        }
    }

    public String given;
    public String want;
    public String mode;

    public Acs() {
    }

    public Acs(String given, String want) {
        this.given = given;
        this.want = want;
        setMode();
    }

    public Acs(Acs other) {
        if (other != null) {
            this.given = other.given;
            this.want = other.want;
            this.mode = other.mode;
        }
    }

    private void setMode() {
        AcsMode g = new AcsMode(given);
        AcsMode w = new AcsMode(want);
        StringBuilder sb = new StringBuilder();
        for (char c : "JRWPASDO".toCharArray()) {
            if (g.has(c) && w.has(c)) {
                sb.append(c);
            }
        }
        mode = sb.length() == 0 ? "N" : sb.toString();
    }

    private AcsMode side(Side side) {
        switch (side) {
            case WANT: return new AcsMode(want);
            case GIVEN: return new AcsMode(given);
            default: return new AcsMode(mode);
        }
    }

    public boolean isJoiner() { return isJoiner(Side.MODE); }
    public boolean isJoiner(Side side) { return side(side).has('J'); }
    public boolean isReader() { return side(Side.MODE).has('R'); }
    public boolean isWriter() { return side(Side.MODE).has('W'); }
    public boolean isMuted() { return !side(Side.MODE).has('P'); }
    public boolean isApprover() { return side(Side.MODE).has('A'); }
    public boolean isSharer() { return side(Side.MODE).has('S'); }
    public boolean isDeleter() { return side(Side.MODE).has('D'); }
    public boolean isOwner() { return side(Side.MODE).has('O'); }
    public boolean isManager() { return isApprover() || isOwner(); }

    /** What was given but is not wanted yet. */
    public AcsMode getMissing() {
        return new AcsMode(given).minus(new AcsMode(want));
    }

    public String getMode() { return mode; }
    public String getWant() { return want; }
    public String getGiven() { return given; }

    /** Applies a change; returns true if anything changed. */
    public boolean update(AccessChange change) {
        if (change == null) {
            return false;
        }
        boolean changed = false;
        if (change.given != null && !change.given.equals(given)) {
            given = change.given;
            changed = true;
        }
        if (change.want != null && !change.want.equals(want)) {
            want = change.want;
            changed = true;
        }
        setMode();
        return changed;
    }

    public boolean merge(Acs other) {
        if (other == null) {
            return false;
        }
        return update(new AccessChange(other.want, other.given));
    }
}
