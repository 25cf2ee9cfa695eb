/*
 * Lets a caller that already holds a Composer and changed flags get a remembered activity-result
 * launcher.
 */
package l2

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A merged holder under its compiled name: `E` is rememberLauncherForActivityResult in its compiled form. */
object h_2 {
    @JvmStatic
    fun <I, O> E(
        contract: ActivityResultContract<I, O>,
        onResult: (O) -> Unit,
        composer: Composer,
        changed: Int
    ): ManagedActivityResultLauncher<I, O> {
        // The remember call must run inside a composable body, so it is wrapped in a @Composable
        // lambda.
        val body: @Composable () -> ManagedActivityResultLauncher<I, O> = {
            rememberLauncherForActivityResult(contract, onResult)
        }
        // The cast relies on a composable lambda being invocable with the composer and changed
        // flags as extra arguments.
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> ManagedActivityResultLauncher<I, O>)(composer, changed)
    }
}
