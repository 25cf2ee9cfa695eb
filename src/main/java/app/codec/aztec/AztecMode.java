package app.codec.aztec;

/**
 * Declares six mode constants, UPPER through BINARY, in fixed ordinal order.
 */
public enum AztecMode {
    UPPER,
    LOWER,
    MIXED,
    DIGIT,
    PUNCT,
    BINARY;
}
