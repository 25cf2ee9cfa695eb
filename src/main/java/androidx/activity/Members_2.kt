package androidx.activity

import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/** ComponentActivity.registerForActivityResult under its compiled name. */
fun <I, O> ComponentActivity.s(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> =
    registerForActivityResult(contract, callback)

/** ComponentActivity.addOnContextAvailableListener under its compiled name. */
fun ComponentActivity.o(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)
