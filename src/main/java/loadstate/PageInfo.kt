package loadstate

/** The list load state, under the name the error handler uses (PageInfo.ERROR = LoadState.ERROR). */
typealias PageInfo = state.LoadState
