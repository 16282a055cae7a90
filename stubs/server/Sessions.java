// Stand-in backend (stubs/server), not the real service: login tokens (the `jwt` header). A token
// lives until its expireDate; after that, until its refreshExpireDate, a request with it is served
// and the answer carries a new token ("refresh"), and the old one stops working. Lifetimes come from
// the settings sgay.stub.tokenExpireMs (default 2 h) and sgay.stub.refreshExpireMs (default 30
// days), read each time a token is issued so a test can shorten them.
package server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Sessions {

    static final long DEFAULT_EXPIRE_MS = 2L * 60 * 60 * 1000;
    static final long DEFAULT_REFRESH_EXPIRE_MS = 30L * 24 * 60 * 60 * 1000;

    public static final class Token {
        public final String token;
        public final String userId;
        public final long expireDate;
        public final long refreshExpireDate;

        Token(String token, String userId, long expireDate, long refreshExpireDate) {
            this.token = token;
            this.userId = userId;
            this.expireDate = expireDate;
            this.refreshExpireDate = refreshExpireDate;
        }
    }

    /** What a request's jwt stands for: user null = no (live) session. */
    static final class Check {
        final Token token;
        final Store.User user;
        final boolean needsRefresh;

        Check(Token token, Store.User user, boolean needsRefresh) {
            this.token = token;
            this.user = user;
            this.needsRefresh = needsRefresh;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;
    private final Map<String, Token> tokens = new HashMap<>();

    Sessions(Store store) {
        this.store = store;
    }

    /** A new token for the user. */
    public Token issue(String userId) {
        long now = System.currentTimeMillis();
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        Token t = new Token(sb.toString(), userId,
                now + setting("sgay.stub.tokenExpireMs", DEFAULT_EXPIRE_MS),
                now + setting("sgay.stub.refreshExpireMs", DEFAULT_REFRESH_EXPIRE_MS));
        tokens.put(t.token, t);
        return t;
    }

    Check check(String jwt) {
        if (jwt == null || jwt.trim().isEmpty()) {
            return new Check(null, null, false);
        }
        Token t = tokens.get(jwt.trim());
        long now = System.currentTimeMillis();
        if (t == null) {
            return new Check(null, null, false);
        }
        if (now > t.refreshExpireDate) {
            tokens.remove(t.token);
            return new Check(t, null, false);
        }
        Store.User u = store.users.get(t.userId);
        if (u == null || u.cancelled) {
            return new Check(t, null, false);
        }
        return new Check(t, u, now > t.expireDate);
    }

    /** The live account a jwt stands for, or null (e.g. for tests checking what a login left in the app). */
    public Store.User userOf(String jwt) {
        return check(jwt).user;
    }

    boolean isKnown(String token) {
        return tokens.containsKey(token);
    }

    /** Replaces an expired token by a new one; the old one stops working. */
    Token renew(Token old) {
        tokens.remove(old.token);
        return issue(old.userId);
    }

    /** Ends every session of the user (account cancelled). */
    public void revokeAll(String userId) {
        Iterator<Token> it = tokens.values().iterator();
        while (it.hasNext()) {
            if (it.next().userId.equals(userId)) {
                it.remove();
            }
        }
    }

    static long setting(String name, long def) {
        String v = System.getProperty(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
