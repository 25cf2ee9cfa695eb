/*
 * Holds one untyped value and turns a boxed number into an int for its reader.
 */
package model;

/**
 * A held value that its reader takes as an int (common/InvertedBoolContentLambda passes
 * Item.toInt(item.value) as the row height). Written from that caller: the field and the
 * conversion are all it uses.
 */
public final class Item {
    public Object value;

    /** The held value as an int: it holds a boxed number. */
    public static int toInt(Object value) {
        // Truncates, so a Double 2.9 gives 2; a null value throws NullPointerException and a
        // non-number throws ClassCastException.
        return ((Number) value).intValue();
    }
}
