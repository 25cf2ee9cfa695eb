/*
 * Three adapters around the step lists. StepList and showStepList cast untyped states, lists and
 * lambdas to their typed forms and run the typed composable with the caller's composer. stepList
 * maps its handlers onto showStepList: onPick becomes onClick, onTutorial becomes onSave with the
 * Int dropped, and onStepAction becomes onActionBtnClick with the step's index added. That index
 * comes from indexOf, so the third step passes 2, a step not in the list passes -1, and a null
 * list passes 0 and shows no steps.
 */
package com.belneno.android.ralberix.ui.page

import android.net.Uri
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.entity.Step

// StepList (ActivityPagesKt) and showStepList (OrderPageComposeKt) as StepActionLambda's compiled
// body calls them: erased argument types, with the caller's composer.

@Suppress("UNCHECKED_CAST")
fun StepList(
    orderVideoUrl: String?,
    evaluateVideoUrl: String?,
    steps: List<*>?,
    orderUri: MutableState<*>,
    evaluateUri: MutableState<*>,
    onPickImage: Function1<*, *>,
    onShowTutorial: Function1<*, *>,
    composer: Composer,
    changed: Int
): Unit = runComposable(composer) {
    // The casts are unchecked; a state or lambda of another type fails only when it is read or
    // invoked.
    StepList(
        orderVideoUrl,
        evaluateVideoUrl,
        steps as List<Step>?,
        orderUri as MutableState<Uri?>,
        evaluateUri as MutableState<Uri?>,
        onPickImage as (Step?) -> Unit,
        onShowTutorial as (Step?) -> Unit
    )
}

/**
 * Adapter for the typed showStepList; the selected index state is cast to MutableState<Int>.
 */
@Suppress("UNCHECKED_CAST")
fun showStepList(
    currentShowFingerIndex: MutableState<*>,
    currentImageUrl: String,
    uri: MutableState<*>,
    packageList: List<*>,
    onActionBtnClick: Function1<*, *>,
    onClick: Function1<*, *>,
    onSave: Function2<*, *, *>,
    composer: Composer,
    changed: Int
): Unit = runComposable(composer) {
    // onSave is cast to take a step and an Int; stepList routes its tutorial handler here and
    // drops the Int.
    showStepList(
        currentShowFingerIndex as MutableState<Int>,
        currentImageUrl,
        uri as MutableState<Uri?>,
        packageList as List<Step>,
        onActionBtnClick as (Step) -> Unit,
        onClick as (Step) -> Unit,
        onSave as (Step, Int) -> Unit
    )
}

/**
 * The order-step list as ProfitContentUpdater's compiled body calls it, stepList: it is
 * [showStepList] (selected step, image source, picked-image state, steps), with its three handlers
 * in the compiled order: the single-item picker (EvaluateStepHandler 1, showStepItem's placeholder),
 * the tutorial toggle (ActionLambda 13, its 教程 box) and the step action (StepActionLambda 2, the
 * step's button, which takes the step's index); no steps is an empty list.
 */
@Suppress("UNCHECKED_CAST")
fun stepList(
    currentShowFingerIndex: MutableState<*>,
    currentImageUrl: String,
    uri: MutableState<*>,
    packageList: List<*>?,
    onPick: Function1<*, *>,
    onTutorial: Function1<*, *>,
    onStepAction: Function2<*, *, *>,
    composer: Composer,
    changed: Int
): Unit = showStepList(
    currentShowFingerIndex, currentImageUrl, uri, packageList ?: emptyList<Any?>(),
    { step: Any? -> (onStepAction as Function2<Any?, Any?, Any?>).invoke(step, packageList?.indexOf(step) ?: 0) },
    onPick, { step: Any?, _: Any? -> (onTutorial as Function1<Any?, Any?>).invoke(step) },
    composer, changed,
)
