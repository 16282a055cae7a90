// Stand-in backend (stubs/server), not the real service: what a route asks of the `jwt` header.
package server;

public enum Auth {
    /** The app sends no jwt here (captcha, SMS, login, register, upload token, douyin group...). */
    NONE,
    /** The app sends its token when it has one (e.g. screens shown before login): a live token gives
     *  the user, an expired one within its refresh expiry is refreshed, anything else is anonymous. */
    OPTIONAL,
    /** A live (or refreshable) token is needed; missing, unknown or dead answers code 401. */
    USER
}
