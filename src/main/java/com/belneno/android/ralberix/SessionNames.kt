package com.belneno.android.ralberix

// The signed-in session (UserSession) and its typed views (AppState) under the other names their
// callers import.

/** AppState (userInfo, token, ...) as GlobalState. */
typealias GlobalState = AppState

/** AppState (userInfoState, ...) as AppGlobals. */
typealias AppGlobals = AppState

/** UserSession (isLoggedIn(), the states) as Session. */
typealias Session = UserSession

/** The session instance whose save/update methods the login flow calls (UserSession.instance). */
val SessionStore: UserSession
    get() = UserSession.instance
