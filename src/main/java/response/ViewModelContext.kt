package response

/** The backend answer envelope, under the name these callers use. */
typealias ViewModelContext<T> = network.ApiResult<T>
