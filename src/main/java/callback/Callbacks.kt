package callback

/** The merged callback class under the name these callers use (kind 16: a callback that does nothing). */
typealias SimpleCallback = pager.PagerPageCountProvider
