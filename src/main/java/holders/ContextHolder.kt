package holders

/** The context captured by the image loader's memory cache factory. */
class ContextHolder(@JvmField val context: Any?)
