/*
 * Forwards many call names to BaseViewModel's companion runOnMainDispatcher and to its api
 * property. Each suspend extension hands its block to the main dispatcher and returns the block's
 * value. Each api accessor returns whatever the view model's api property holds. Adding a name
 * here adds no behaviour.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.baseui.viewmodel.BaseViewModel

// The callers reach BaseViewModel's companion runOnMainDispatcher (run a block on the main thread,
// after the request) under several names, and its `api` under several names; these join them.

suspend fun <T> BaseViewModel.withApi(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

/**
 * Same forwarding as withApi; the receiver is not used, only the companion function.
 */
suspend fun <T> BaseViewModel.postAction(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

suspend fun <T> BaseViewModel.runSafely(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

suspend fun <T> BaseViewModel.runSuspend(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

suspend fun <T> BaseViewModel.mainScope(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

/**
 * Launches nothing itself: the caller stays suspended until the block has run on the main
 * dispatcher.
 */
suspend fun <T> BaseViewModel.launchWithCallback(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

suspend fun <T> BaseViewModel.withMain(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

suspend fun <T> BaseViewModel.runAction(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

suspend fun <T> BaseViewModel.withResult(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

/**
 * Like its neighbours, this adds no delay of its own; the block goes straight to
 * runOnMainDispatcher.
 */
suspend fun <T> BaseViewModel.runDelayed(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

suspend fun <T> BaseViewModel.dispatch(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

suspend fun <T> BaseViewModel.dispatchCallback(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

suspend fun <T> BaseViewModel.execute(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

/**
 * service, mApi and getApi all read the view model's api property, and none of them creates a
 * client.
 */
val BaseViewModel.service: ServiceAPI get() = api

val BaseViewModel.mApi: ServiceAPI get() = api

/**
 * A function form of the same read, for callers that write getApi() instead of a property access.
 */
fun BaseViewModel.getApi(): ServiceAPI = api

/** ApiViewModel.launch (a request on the IO dispatcher) under the name some callers use. */
fun ApiViewModel.launchTask(block: suspend () -> Unit) = launch(block)

/** PhoneLoginViewModel.refreshRequestId's captcha load, under the name it calls it. */
typealias LoadCaptcha = LoadCaptchaAction

/** PhoneLoginViewModel.verifyPhoneCode's request (change the phone with its SMS code). */
typealias VerifyPhoneCode = ModifyPhoneLambda

/** PhoneLoginViewModel.registerWithCaptcha's request (send an SMS code with the image captcha). */
typealias RegisterWithCaptcha = SendSmsLambda

/** The phone-binding screens' view model: SignUpViewModel (shopActivityUid, isSubmitting). */
typealias BindPhoneViewModel = SignUpViewModel

/** The account screens' view model (image-captcha request id, cancel account, Alipay account). */
typealias CancelAccountViewModel = PhoneLoginViewModel

/** BaseViewModel's runOnMainDispatcher for the callers here that pass a merged callback (any result). */
suspend fun <T> BaseViewModel.runOnMainDispatcher(main: () -> T) = BaseViewModel.runOnMainDispatcher { main() }

/** Reloads the leader (chief) info into LeaderViewModel.leaderInfo (LeaderSuccessAction). */
suspend fun LeaderViewModel.loadLeaderInfo() = LeaderSuccessAction(this).invoke()
