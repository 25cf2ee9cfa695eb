package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.activity.ResultCallbackLambda

import android.content.Context
import android.net.Uri
import android.widget.Toast
import kotlin.collections.A_2
import androidx.compose.runtime.mutableStateOf
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.activity.ActivityActionFunction
import com.belneno.android.ralberix.activity.ClickActionCallback
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.entity.WeChatReward
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserViewModel : BaseAppViewModel() {
    /**
     * Seeded once from the session, so later session changes do not reach it on their own.
     */
    val userInfoState = mutableStateOf(UserSession.userInfoState.value)

    private val flagState = MutableStateFlow(false)
    val flag: StateFlow<Boolean> = flagState.asStateFlow()

    val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Kept apart from the UI state so the list and its scroll index can outlive recomposition.
     */
    private val persistentActivityListState = MutableStateFlow<List<Any?>?>(null)
    private val savedScrollIndex = MutableStateFlow(0)

    val refreshing = mutableStateOf(false)

    @JvmField val submitting = mutableStateOf(false)

    val reward = mutableStateOf(WeChatReward())

    val uiStateFlow = MutableStateFlow(ActivityStatisticsState(null))
    val uiState = uiStateFlow.asStateFlow()

    fun loadUserInfo() {
        launchTracked(
            block = LoadUserInfoLambda(this, {}),
            onError = ResultCallbackLambda(19, {})
        )
    }

    val userInfo: Userinfo? get() = userInfoState.value as Userinfo?

    /** Whether the home screen shows the login dialog: [refreshing], which the signed-out taps set (ViewModelAction, NavigateCallback). */
    val loginDialogVisible get() = refreshing

    /** Whether the home screen shows the loading dialog. */
    val loadingVisible = mutableStateOf(false)

    /** Whether the newcomer page shows the daily sign-in dialog (NewerBenefitContent; closed by coil3.d_2 25). */
    val showDialog = mutableStateOf(false)

    /** Whether the home screen's menu is open (the back press closes it first: DispatchAction 1). */
    val menuShown = mutableStateOf(false)

    fun setMenuVisible(visible: Boolean) {
        menuShown.value = visible
    }

    /** The home dialog a back press closes before the exit tip (DispatchAction 1): the login dialog. */
    val dialogShown get() = loginDialogVisible

    /** The nick-name change of the settings page (DispatchAction 16): [updateNickName]. */
    fun updateName(name: String, onSuccess: Function0<*>, onFailure: Function0<*>) =
        updateNickName(name, { onSuccess.invoke() }, { onFailure.invoke() })

    /** First back press on the home screen: tells the user that a second press exits. */
    fun showExitTip(context: Context) {
        A_2.d?.cancel()
        A_2.d = Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT)
        A_2.d?.show()
    }

    /**
     * On failure the launched block or the error callback calls onFail.
     */
    @JvmOverloads fun requestData(
        onFail: () -> Unit = {},
        onSuccess: (Count?) -> Unit = {},
    ) {
        launchTracked(
            block = RequestDataLambda(this, onFail, onSuccess),
            onError = ClickActionCallback(onFail, 11)
        )
    }

    /**
     * function runs after a successful update; function1 is passed to the error callback.
     */
    fun updateNickName(nickName: String, function: () -> Unit, function1: () -> Unit) {
        val onSuccess = function
        val onFailure = function1
        
        val nickNameUpdater = NickNameUpdater(this, nickName, onSuccess)
        val updateHandler = ClickActionCallback(onFailure, 12)
        
        launchTracked(
            block = nickNameUpdater::update,
            onError = updateHandler
        )
    }

    /** Whether the mine page shows the shopkeeper entry. */
    val shopEntryVisible = mutableStateOf(false)

    fun updateShopEntry(visible: Boolean) {
        shopEntryVisible.value = visible
    }

    /** The compiled callers reach some actions through the class (UserViewModel.requestData(vm, ..)). */
    companion object

    fun setRefreshing(bool: Boolean) {
        refreshing.value = bool
    }

    fun uploadAvatar(
        context: Context,
        uri: Uri,
        appUploadUrl: String,
        function: (Any?) -> Unit,
        function1: () -> Unit
    ) {
        // Unlike the other calls here, this one goes through launchWithErrorHandler rather than
        // launchTracked with an explicit error callback.
        launchWithErrorHandler(
            UploadAvatarLambda(this, context, uri, appUploadUrl, function, function1)
        )
    }
}
