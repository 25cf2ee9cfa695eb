package com.belneno.android.ralberix.viewmodel

import androidx.compose.runtime.MutableState

// The three values activity.ComposeLambdaAdapter kind 14 shows in one row beside its title, in the
// sign-up detail card its only caller (ui.page.ProfitContentUpdater) builds over the sign-up view
// model. The three string states of that view model are the order countdown (hours, minutes,
// seconds), which the same card shows next (placeOrderInfo); this reading is not proven.

/** The countdown hours (countdownHours). */
val SignUpViewModel.firstSummary: MutableState<String> get() = countdownHours

/** The countdown minutes (countdownMinutes). */
val SignUpViewModel.secondSummary: MutableState<String> get() = countdownMinutes

/** The countdown seconds (countdownSeconds). */
val SignUpViewModel.thirdSummary: MutableState<String> get() = countdownSeconds
