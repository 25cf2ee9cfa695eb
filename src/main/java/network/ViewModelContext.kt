package network

/** The backend answer envelope, under the name this caller uses. */
typealias ViewModelContext<T> = ApiResult<T>
