/*
 * Two overloads pick an ActivityResultContract by their argument count. The id-and-flag form
 * always returns RequestMultiplePermissions and the id-only form always returns
 * StartActivityForResult. The arguments are ignored, so every id gives the same contract.
 */
package androidx.fragment.app

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The shrinker's merged ActivityResultContract class, under its compiled name; the int picks the
 * contract. The callers use: (n, flag) with a permissions array in and a grant map out
 * (RequestMultiplePermissions), and (6) with an Intent in and an ActivityResult out
 * (StartActivityForResult).
 */
@Suppress("UNUSED_PARAMETER")
fun U_2(id: Int, flag: Boolean): ActivityResultContract<Array<String>, Map<String, Boolean>> =
    ActivityResultContracts.RequestMultiplePermissions()

@Suppress("UNUSED_PARAMETER")
fun U_2(id: Int): ActivityResultContract<Intent, ActivityResult> = ActivityResultContracts.StartActivityForResult()
