package app.callbacks

/**
 * The failure callback DispatchLambda kind 20 hands an exception's message to (the name the
 * compiled code gives it in this package); no caller builds kind 20 today.
 */
typealias DpOffsetLayer = (String) -> Any?
