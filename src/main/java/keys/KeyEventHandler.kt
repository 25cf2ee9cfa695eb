/*
 * Implements Function1 with an empty body, so invoking it with any result, null included, does
 * nothing. invoke never consults kind.
 */
package keys

/**
 * The settings page's avatar result handler as SettingLambda builds it (kind 23; a
 * shrinker-merged lambda): the page's avatar picker is given `onResult = { }`, so the uploaded
 * avatar needs nothing more here.
 */
class KeyEventHandler(@JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {}
}
