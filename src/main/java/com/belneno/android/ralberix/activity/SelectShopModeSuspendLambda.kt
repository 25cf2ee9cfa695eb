/*
 * Wraps one call to the view model's getMessage for the given type as a one-argument suspend
 * function, so it can serve as a coroutine body. invoke uses create to build a fresh instance
 * bound to the caller's completion, then runs invokeSuspend once. The body never suspends, so it
 * finishes in that single step and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.viewmodel.MessageViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class SelectShopModeSuspendLambda(
    val viewModel: MessageViewModel,
    val type: String,
    continuation: Continuation<SelectShopModeSuspendLambda>?
) : SuspendLambda(1, continuation as Continuation<Any?>?), (Continuation<Unit>) -> Any? {
    var label: Int = 0

    override operator fun invoke(completion: Continuation<Unit>): Any? =
            (create(completion) as SelectShopModeSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<*>): Continuation<Unit> =
            SelectShopModeSuspendLambda(viewModel, type, completion as Continuation<SelectShopModeSuspendLambda>)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only state 0 exists. Any other label means the lambda was resumed without being invoked
        // first.
        if (label != 0)
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        result.throwOnFailure()
        viewModel.getMessage(type)
        return Unit
    }
}
