package androidx.activity.result

/** ActivityResult under its compiled name. */
typealias a_2 = ActivityResult

/** ActivityResult.resultCode under its compiled name. */
val ActivityResult.d: Int
    get() = resultCode

/** ActivityResult.data under its compiled name. */
val ActivityResult.e: android.content.Intent?
    get() = data

/** ActivityResultLauncher under its compiled name (the callers hold it untyped). */
typealias g = ActivityResultLauncher<Any?>

/** ActivityResultLauncher.launch(input) under its compiled name. */
fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)
