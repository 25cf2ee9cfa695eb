package com.belneno.android.ralberix.viewmodel

import androidx.compose.runtime.MutableState

/**
 * The order-scan result as the scan result section reads it (activity.ComposeLambdaAdapter kind 7:
 * "未发现问题" / "发现以下N种问题" and the list): ScanOrderViewModel, whose count and error
 * OrderContentChecker fills with the problem count and the problem texts.
 */
typealias FeedbackState = ScanOrderViewModel

/** The number of problems found (ScanOrderViewModel.count). */
val ScanOrderViewModel.problemCount: MutableState<*> get() = count

/** The problem texts (ScanOrderViewModel.error). */
val ScanOrderViewModel.problems: MutableState<*> get() = error
