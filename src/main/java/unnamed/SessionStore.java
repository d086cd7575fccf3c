/*
 * Keeps one sign-in session in a private preferences file. saveSession writes each string field
 * trimmed and turns relative expiry durations into absolute epoch seconds. loadSession reads the
 * strings back, and hasValidSession checks the access and refresh tokens against the stored expiry
 * times. load and save only forward to loadSession and saveSession.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.text.StringsKt;

/**
 * Saves and restores authentication data via {@link SharedPreferences}.
 */
public final class SessionStore {
    private static final String PREFS_NAME = "auth_session";

    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_LOGIN_TOKEN = "login_token";
    private static final String KEY_TOKEN_TYPE = "token_type";
    private static final String KEY_ACCESS_TOKEN_EXPIRES_AT = "access_token_expires_at";
    private static final String KEY_REFRESH_TOKEN_EXPIRES_AT = "refresh_token_expires_at";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PHONE_NUMBER = "phone_number";
    private static final String KEY_EMAIL = "email";

    /**
     * Opened once in the constructor with MODE_PRIVATE; every read and write in this class goes
     * through it.
     */
    public final SharedPreferences prefs;

    public SessionStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public final SessionData loadSession() {
        // A missing or whitespace-only access token means there is no session, so null is returned
        // before any other key is read.
        String accessToken = s(prefs.getString(KEY_ACCESS_TOKEN, null));

        if (accessToken.isEmpty()) {
            return null;
        }

        // The other strings are trimmed, and empty ones become null; both expiry arguments are
        // always null here, because stored expiry times are not read back.
        return new SessionData(
                getNonBlankOrNull(s(prefs.getString(KEY_USER_ID, null))),
                getNonBlankOrNull(s(prefs.getString(KEY_USER_NAME, null))),
                accessToken,
                getNonBlankOrNull(s(prefs.getString(KEY_REFRESH_TOKEN, null))),
                getNonBlankOrNull(s(prefs.getString(KEY_TOKEN_TYPE, null))),
                null,
                null,
                getNonBlankOrNull(s(prefs.getString(KEY_PHONE_NUMBER, null))),
                getNonBlankOrNull(s(prefs.getString(KEY_EMAIL, null)))
        );
    }

    /** loadSession and saveSession under the names TokenRefreshService calls them by. */
    public final SessionData load() {
        return loadSession();
    }

    public final void save(SessionData session) {
        saveSession(session);
    }

    public final void saveSession(SessionData session) {

        String accessToken = session.accessToken;
        // Seconds since the epoch, the unit used for both stored expiry times.
        long now = System.currentTimeMillis() / 1000L;

        // Null strings are written as empty strings, and the login token key receives the same
        // access token.
        SharedPreferences.Editor editor = prefs.edit()
                .putString(KEY_ACCESS_TOKEN, s(session.accessToken))
                .putString(KEY_REFRESH_TOKEN, s(session.refreshToken))
                .putString(KEY_LOGIN_TOKEN, s(accessToken))
                .putString(KEY_TOKEN_TYPE, s(session.tokenType))
                .putString(KEY_USER_ID, s(session.userId))
                .putString(KEY_USER_NAME, s(session.userName))
                .putString(KEY_PHONE_NUMBER, s(session.phoneNumber))
                .putString(KEY_EMAIL, s(session.email));

        // Example: now 1000 and accessTokenExpiresIn 3600 store 4600; a null duration removes any
        // old expiry, which isTokenValid then treats as never expiring.
        if (session.accessTokenExpiresIn != null) {
            editor.putLong(KEY_ACCESS_TOKEN_EXPIRES_AT, now + session.accessTokenExpiresIn);
        } else {
            editor.remove(KEY_ACCESS_TOKEN_EXPIRES_AT);
        }

        if (session.refreshTokenExpiresIn != null) {
            editor.putLong(KEY_REFRESH_TOKEN_EXPIRES_AT, now + session.refreshTokenExpiresIn);
        } else {
            editor.remove(KEY_REFRESH_TOKEN_EXPIRES_AT);
        }

        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }

    public final boolean hasValidSession() {
        long now = System.currentTimeMillis() / 1000L;

        // A live refresh token alone makes the session count as valid.
        return isTokenValid(KEY_ACCESS_TOKEN, KEY_ACCESS_TOKEN_EXPIRES_AT, now)
                || isTokenValid(KEY_REFRESH_TOKEN, KEY_REFRESH_TOKEN_EXPIRES_AT, now);
    }

    public final boolean isTokenValid(String tokenKey, String expiresAtKey, long nowEpochSeconds) {
        String token = s(prefs.getString(tokenKey, null));
        if (token.isEmpty()) {
            return false;
        }

        // With no stored expiry, the token is accepted without a time check.
        if (!prefs.contains(expiresAtKey)) {
            return true;
        }

        long expiresAt = prefs.getLong(expiresAtKey, 0L);
        // The check is strict: with expiresAt 4600, the token is already invalid at now 4600.
        return expiresAt > nowEpochSeconds;
    }

    /**
     * Receives values already trimmed by s, so only empty strings need mapping to null.
     */
    private String getNonBlankOrNull(String value) {
        if (value == null || value.length() == 0) {
            return null;
        }
        return value;
    }

    /**
     * Turns null into an empty string and strips surrounding whitespace from anything else.
     */
    private static String s(String value) {
        return value == null ? "" : StringsKt.trim(value).toString();
    }
}
