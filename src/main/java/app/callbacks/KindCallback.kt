/*
 * A one-argument callback whose body is chosen by kind. Kind 9 answers whether a name lacks the
 * .class suffix, and every other kind returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

/**
 * Merged one-argument callback of ResultLauncherCallback; [kind] picks the body (the compiled
 * bodies did not survive).
 *  - 9: the entry filter handed to ZipOpener.open when a class-path jar becomes a resource root (its
 *    argument is the zip entry):
 *    like okio's resource file system it keeps every entry that is not a .class file.
 *  - 15: the failure callback of the platform info request (UserViewModel.requestData): nothing to do.
 */
class KindCallback(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        9 -> {
            // Uses a zip entry's canonical path, or the argument itself when it is a Path;
            // anything else falls back to its string form.
            val path = (arg as? okio.internal.ZipEntry)?.canonicalPath ?: (arg as? okio.Path)
            // A null argument gives an empty name, so the check answers true.
            val name = path?.name ?: arg?.toString() ?: ""
            !name.endsWith(".class", ignoreCase = true)
        }
        else -> Unit
    }
}
