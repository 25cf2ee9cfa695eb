package coil3.request

/** NullRequestDataException under its compiled name. */
typealias l_2 = NullRequestDataException

/** ErrorResult.throwable under its compiled name. */
val ErrorResult.c: Throwable
    get() = throwable
