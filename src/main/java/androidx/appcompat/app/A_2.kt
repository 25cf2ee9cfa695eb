package androidx.appcompat.app

import android.content.Context

/**
 * AppCompatDelegateImpl under its compiled name. That class is package-private, so callers
 * outside this package see it as its public supertype AppCompatDelegate.
 */
typealias A_2 = AppCompatDelegate

/** AppCompatDelegateImpl.mContext (package-private, read from this package). */
val AppCompatDelegate.q: Context
    get() = (this as AppCompatDelegateImpl).mContext

/** AppCompatDelegateImpl.onBackPressed() (package-private) under its compiled name. */
fun AppCompatDelegate.C(): Boolean = (this as AppCompatDelegateImpl).onBackPressed()
