/*
 * Short names for fastjson2's field reader and object reader provider types.
 */
package p1

/** fastjson2 reader classes under their compiled names. */
typealias d_2 = com.alibaba.fastjson2.reader.FieldReader<*>
typealias l1_2 = com.alibaba.fastjson2.reader.ObjectReaderProvider
