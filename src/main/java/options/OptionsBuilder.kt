/*
 * Holds a kind and two ids that callers fill in; -1 marks an id that is not yet set.
 */
package options

/**
 * The options holder NavOptionsBuilder keeps ([kind] as its caller passes it); firstId and
 * secondId start unset (-1).
 */
class OptionsBuilder(@JvmField val kind: Int) {
    @JvmField
    var firstId: Int = -1

    @JvmField
    var secondId: Int = -1
}
