/*
 * Installs a pointer input handler whose callbacks come from a UiEventHandler built from the
 * captured coroutine scope, CaptureController, context and two mutable states. The work is
 * delegated to u1_2.d inside the PointerInputScope, and this method only adapts its suspending
 * result.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.belneno.android.ralberix.UiEventHandler;

import dev.shreyaspatil.capturable.controller.CaptureController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class PointerGestureHandler implements PointerInputEventHandler {

    public final CoroutineScope scope;

    public final CaptureController gestureState;

    public final Context context;

    public final MutableState firstState;

    public final MutableState secondState;

    public PointerGestureHandler(CoroutineScope scope, CaptureController gestureState, Context context,
            MutableState firstState, MutableState secondState) {
        this.scope = scope;
        this.gestureState = gestureState;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(PointerInputScope receiver, Continuation continuation) {
        MutableState first = this.firstState;
        MutableState second = this.secondState;
        CoroutineScope scope = this.scope;
        CaptureController state = this.gestureState;
        Context context = this.context;
        // A new UiEventHandler is built each time this block runs, sharing the same scope,
        // controller, context and states.
        UiEventHandler handler = new UiEventHandler(scope, state, context, first, second, 1);
        Object result = androidx.compose.foundation.gestures.u1_2.d(receiver, null, (kotlin.jvm.functions.Function1) handler, null, continuation, 13);
        // COROUTINE_SUSPENDED must be returned unchanged so the coroutine machinery can resume
        // this call later. Any other result means the call has finished and is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
