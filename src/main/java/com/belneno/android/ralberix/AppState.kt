/*
 * Exposes the untyped session states held by UserSession as typed Compose State objects, casting
 * on each read instead of copying. Every alias here, and the top-level userInfoState, therefore
 * observes the same underlying state. shouldPrompt reads that state's current value: it is true
 * only when viewNewUserTutorial is false, while a null user or a null field gives false.
 */
package com.belneno.android.ralberix

import androidx.compose.runtime.State
import com.belneno.android.ralberix.entity.Userinfo

/**
 * Typed views of the signed-in session that [UserSession] keeps: the user info, the token and the
 * signing secret.
 */
object AppState {
    /**
     * Unchecked cast: nothing is checked at this point, so a value of another type would only fail
     * where a Userinfo is used.
     */
    @Suppress("UNCHECKED_CAST")
    val userInfo: State<Userinfo?>
        get() = UserSession.userInfoState as State<Userinfo?>

    /** The same state as [userInfo], under the name some screens read. */
    val userinfo: State<Userinfo?>
        get() = userInfo

    /** The same state as [userInfo], under the name UserStore's callers read. */
    val userInfoState: State<Userinfo?>
        get() = userInfo

    /**
     * Same unchecked cast for the token; readers get a String or null.
     */
    @Suppress("UNCHECKED_CAST")
    val token: State<String?>
        get() = UserSession.tokenState as State<String?>

    /**
     * Whether the hall list's action first shows the notice dialog (DispatchAction 27): while the
     * signed-in user has not viewed the newcomer tutorial. (Read from the caller only; the
     * condition is not established by the compiled code that survives.)
     */
    fun shouldPrompt(): Boolean = userInfo.value?.viewNewUserTutorial == false

    /** The request-signing secret of the session (UserSession.signSecretState), typed. */
    @Suppress("UNCHECKED_CAST")
    val signSecret: State<com.belneno.android.ralberix.entity.SignSecret?>
        get() = UserSession.signSecretState as State<com.belneno.android.ralberix.entity.SignSecret?>
}

/** The signed-in user's info (UserSession.userInfoState), typed. */
val userInfoState: State<Userinfo?>
    get() = AppState.userInfo
