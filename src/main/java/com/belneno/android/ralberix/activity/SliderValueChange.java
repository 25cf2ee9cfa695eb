/*
 * Handles two inputs on a scaled view through one class: mode 0 stores a new slider value, and
 * mode 1 switches the scale between two levels. The two constructors take the same two states in
 * swapped order, so argument order alone picks the mode.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import geometry.OffsetValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderValueChange implements Function1 {

   public final int mode;

   public final MutableFloatState sliderValue;

   public final MutableState flagState;

   public SliderValueChange(MutableState flagState, MutableFloatState sliderValue) {
      this.mode = 0;
      this.flagState = flagState;
      this.sliderValue = sliderValue;
   }

   public SliderValueChange(MutableFloatState sliderValue, MutableState flagState) {
      this.mode = 1;
      this.sliderValue = sliderValue;
      this.flagState = flagState;
   }

   @Override
   public final Object invoke(Object value) {
      MutableFloatState slider;
      OffsetValue offset;
      switch (this.mode) {
      case 0:
         // value must be a Float. In this mode flagState receives true, while in mode 1 the same
         // field receives an OffsetValue, so what it holds depends on the mode.
         float newValue = (Float) value;
         this.flagState.setValue(true);
         slider = this.sliderValue;
         slider.setFloatValue(newValue);
         break;
      default:
         // Double tap toggles between the normal scale and zoomed-in scale
         if (this.sliderValue.getFloatValue() > 1) {
            slider = this.sliderValue;
            slider.setFloatValue(1);
            offset = new OffsetValue(0L);
            this.flagState.setValue(offset);
         } else {
            slider = this.sliderValue;
            slider.setFloatValue(3);
         }
      }

      return Unit.INSTANCE;
   }
}
