package androidx.compose.foundation.layout

import androidx.compose.ui.layout.MeasurePolicy

/** Renamed return type of rowMeasurePolicy. */
typealias M0_2 = MeasurePolicy
