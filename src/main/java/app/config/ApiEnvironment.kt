/*
 * Offers a reset hook that does nothing. The host choice is read from the preference each time a
 * service is built.
 */
package app.config

/**
 * The backend environment (release or test host, chosen by the "isRelease" preference).
 *
 * The host is not cached here: every view model reads "isRelease" when it builds its service
 * (ApiViewModel.baseUrl2), so after the preference changes, [reset] has no state of its own to
 * drop; view models created afterwards (the restarted main screen) use the new host.
 */
object ApiEnvironment {
    @JvmStatic
    fun reset() {
    }
}
