package coil3.compose

import coil3.request.ErrorResult

/** AsyncImagePainter.State.Error under its compiled name. */
typealias e_2 = AsyncImagePainter.State.Error

/** AsyncImagePainter.State.Loading under its compiled name. */
typealias f = AsyncImagePainter.State.Loading

/** AsyncImagePainter.State.Error.result under its compiled name. */
val AsyncImagePainter.State.Error.b: ErrorResult
    get() = result
