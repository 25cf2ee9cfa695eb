/*
 * An immutable pair of a text width and a container width. Equality, the hash and the string form
 * all use both values.
 */
package com.belneno.android.ralberix.common;

public final class TextLayoutInfo {
    public final int containerWidth;
    public final int textWidth;

    /**
     * textWidth is the first parameter, even though containerWidth is declared first among the
     * fields.
     */
    public TextLayoutInfo(int textWidth, int containerWidth) {
        this.textWidth = textWidth;
        this.containerWidth = containerWidth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextLayoutInfo)) {
            return false;
        }
        TextLayoutInfo textLayoutInfo = (TextLayoutInfo) obj;
        // Equal only when both widths match. A subclass instance can never be passed here because
        // the class is final.
        return this.textWidth == textLayoutInfo.textWidth && this.containerWidth == textLayoutInfo.containerWidth;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself. For example, textWidth 10 and containerWidth
        // 20 give 10 * 31 + 20 = 330.
        return (Integer.hashCode(this.textWidth) * 31) + Integer.hashCode(this.containerWidth);
    }

    @Override
    public final String toString() {
        return "TextLayoutInfo(textWidth=" + this.textWidth + ", containerWidth=" + this.containerWidth + ')';
    }
}
