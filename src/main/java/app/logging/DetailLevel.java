/*
 * Four ordered levels of detail, from NONE through BASIC and HEADERS to BODY.
 */
package app.logging;

public enum DetailLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
