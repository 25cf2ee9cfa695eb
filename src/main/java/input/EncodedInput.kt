package input

/** ZXing's BitArray (the encoded bits a decoder reads) under a made-up package. */
typealias EncodedInput = com.google.zxing.common.BitArray
