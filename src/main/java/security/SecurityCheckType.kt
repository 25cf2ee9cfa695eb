/*
 * Declares the two levels of security check, a default one and a strict one.
 */
package security

/** AgentWeb's security check type (AgentWeb.SecurityType) under a made-up package. */
enum class SecurityCheckType {
    DEFAULT_CHECK,
    STRICT_CHECK,
}
