package decoding

import input.EncodedInput

/** The decoder of one encoded input a BarcodeScanController built from an input holds. */
class InputDecoder(@JvmField val input: EncodedInput)
