/*
 * Sets a chosen index when invoked, either directly in an int state or as the index inside a
 * FilterViewModel's filter. The constructor used fixes the mode, so argument order alone decides
 * which target is updated.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.MutableIntState;

import com.belneno.android.ralberix.viewmodel.FilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.FilterState;

public final class SelectedIndexUpdate implements Function0 {

   public final int mode;

   public final int index;

   public final Object target;

   /**
    * Takes the int-state path, mode 0; the target is later cast back to MutableIntState.
    */
   public SelectedIndexUpdate(int index, MutableIntState target) {
      this.mode = 0;
      this.index = index;
      this.target = target;
   }

   /**
    * Takes the view-model path, mode 1, which is used by every non-zero mode in invoke.
    */
   public SelectedIndexUpdate(FilterViewModel target, int index) {
      this.mode = 1;
      this.target = target;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
      case 0:
         ((MutableIntState) this.target).setIntValue(this.index);
         return Unit.INSTANCE;
      default:
         FilterViewModel viewModel = (FilterViewModel) this.target;
         // Builds a copy from the current filter with this index passed in, then writes it back
         // through filterHolder, so observers of that holder get a new FilterState rather than an
         // in-place change.
         FilterState filterState = FilterState.copy$default(viewModel.getFilter(), false, null, this.index, null, null, null, 0, null, 1007);
         viewModel.filterHolder.setValue(filterState);
         return Unit.INSTANCE;
      }
   }
}
