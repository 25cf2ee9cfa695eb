package com.belneno.android.ralberix.dialog

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.belneno.android.ralberix.entity.CustomFangAn

/** The plan's name as PlanDetailDialog's title reads it: a State of the plan's [CustomFangAn.name]. */
internal val CustomFangAn.planName: State<String?> get() = mutableStateOf(name)
