/*
 * Holds the running Application in a static lateinit field set during onCreate. The companion
 * keeps app-wide Compose states, flags and invite ids, so screens and view models share them
 * without passing them around. Composables that read the MutableState fields recompose when those
 * fields change.
 */
package com.belneno.android.ralberix

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The application: holds the one instance and the app-wide flags the screens and view models
 * read and write.
 */
class APP : Application() {
    /** Whether the WeChat reward dialog may show on the home screen. */
    val rewardDialogVisible: MutableState<Boolean> = mutableStateOf(true)

    override fun onCreate() {
        super.onCreate()
        // instance is set only here, so reading instance or context before onCreate has run throws
        // UninitializedPropertyAccessException.
        instance = this
    }

    /**
     * appContext and getContext both return the application context, so either name gives a
     * context that outlives activities.
     */
    fun appContext(): Context = applicationContext

    fun getContext(): Context = applicationContext

    companion object {
        @JvmStatic
        lateinit var instance: APP

        val context: Context
            get() = instance.applicationContext

        /** Set once the user picked a location by hand (LocationSelectAction); live fixes then leave it shown. */
        @JvmField
        var sdkReady: Boolean = false

        /** Whether the privacy agreement dialog is showing. */
        @JvmField
        val privacyState: MutableState<Boolean> = mutableStateOf(false)

        /** Whether the user agreed to the agreement in the current flow. */
        @JvmField
        val agreedState: MutableState<Boolean> = mutableStateOf(false)

        /** Whether resuming a screen reloads its data. */
        @JvmField
        val refreshEnabled: MutableState<Boolean> = mutableStateOf(true)

        /** Whether the profit popup may show. */
        @JvmField
        val popupEnabled: MutableState<Any?> = mutableStateOf(true)

        /** True: view-model requests start at once (ApiViewModel.launchTracked); false: they are created lazily. */
        @JvmField
        val initGuard: AtomicBoolean = AtomicBoolean(true)

        /** The inviter's user id, when the app was opened through an invitation. */
        @JvmField
        var inviteUserId: Int? = null

        /** An inviter id taken from a pending invitation code. */
        @JvmField
        var pendingCode: Int? = null
    }
}
