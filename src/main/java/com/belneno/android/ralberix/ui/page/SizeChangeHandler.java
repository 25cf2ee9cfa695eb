/*
 * Size-change callback that takes one dimension of a reported IntSize, passes it with the stored
 * density through Density_2.w, boxes the result with SizeUnits.boxedDp and stores it in the given
 * MutableState. Kind picks the dimension: kinds 2 and 6 read the height, and every other kind
 * reads the width. The cast assumes the argument is an IntSize.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import units.SizeUnits;
import androidx.compose.ui.unit.IntSize;

public final class SizeChangeHandler implements Function1 {
    public final int kind;
    public final Density density;
    public final MutableState size;

    public SizeChangeHandler(final Density density, final MutableState size, final int kind) {
        this.kind = kind;
        this.density = density;
        this.size = size;
    }

    // The packed value holds the width in the high 32 bits and the height in the low 32 bits.
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 2: {
                // Masking with 0xffffffffL keeps the low 32 bits, the height. For example, a
                // packed value of (300 << 32) | 120 gives 120.
                final int sizeY = (int)(SizeUnits.packedValue((IntSize) o) & 0xffffffffL);
                final Object dpValue = SizeUnits.boxedDp(androidx.compose.ui.unit.Density_2.w(this.density, sizeY));
                // The state holder is untyped, so whoever reads size must treat the stored value
                // as whatever SizeUnits.boxedDp returns.
                this.size.setValue(dpValue);
                return Unit.INSTANCE;
            }
            case 1: {
                // Shifting right by 32 keeps the high 32 bits, the width. The same example, (300
                // << 32) | 120, gives 300.
                final int sizeX2 = (int)(SizeUnits.packedValue((IntSize) o) >> 32);
                final Object dpValue2 = SizeUnits.boxedDp(androidx.compose.ui.unit.Density_2.w(this.density, sizeX2));
                this.size.setValue(dpValue2);
                return Unit.INSTANCE;
            }
            case 5: {
                final int sizeX3 = (int)(SizeUnits.packedValue((IntSize) o) >> 32);
                final Object dpValue3 = SizeUnits.boxedDp(androidx.compose.ui.unit.Density_2.w(this.density, sizeX3));
                this.size.setValue(dpValue3);
                return Unit.INSTANCE;
            }
            case 3: {
                final int sizeX4 = (int)(SizeUnits.packedValue((IntSize) o) >> 32);
                final Object dpValue4 = SizeUnits.boxedDp(androidx.compose.ui.unit.Density_2.w(this.density, sizeX4));
                this.size.setValue(dpValue4);
                return Unit.INSTANCE;
            }
            case 4: {
                final int sizeX5 = (int)(SizeUnits.packedValue((IntSize) o) >> 32);
                final Object dpValue5 = SizeUnits.boxedDp(androidx.compose.ui.unit.Density_2.w(this.density, sizeX5));
                this.size.setValue(dpValue5);
                return Unit.INSTANCE;
            }
            case 6: {
                final int sizeY = (int)(SizeUnits.packedValue((IntSize) o) & 0xffffffffL);
                final Object dpValue6 = SizeUnits.boxedDp(androidx.compose.ui.unit.Density_2.w(this.density, sizeY));
                this.size.setValue(dpValue6);
                return Unit.INSTANCE;
            }
            // Kind 0 and any value not listed above fall through to here and read the width.
            default: {
                final int sizeX6 = (int)(SizeUnits.packedValue((IntSize) o) >> 32);
                final Object dpValue7 = SizeUnits.boxedDp(androidx.compose.ui.unit.Density_2.w(this.density, sizeX6));
                this.size.setValue(dpValue7);
                return Unit.INSTANCE;
            }
        }
    }
}
