package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.AcitivtyFangAn

// PublishHuoDongActivity's composables as their compiled Kotlin callers call them (explicit
// composer and $changed int); each runs the member with the caller's composer.

/** The plan row of the plan list (WithDrawOrderCardContent): the same row as PlanItem. */
fun PublishHuoDongActivity.FangAnItem(
    fangAn: AcitivtyFangAn?,
    index: Int,
    selected: Boolean,
    onSubmit: () -> Unit,
    onSelect: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer) { PlanItem(fangAn, index, selected, onSubmit, onSelect) }
