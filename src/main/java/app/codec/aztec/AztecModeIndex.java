package app.codec.aztec;

/**
 * Declares an empty abstract class with no members.
 */
public abstract class AztecModeIndex {
}
