// Stand-in for the Compose coordinator layout library org.jaaksi.coordinatorlayout (not served by Maven
// Central): the coordinator's "fully collapsed" flag (f.b), kept in a Compose state so that reads in a
// composition follow it. The app both assigns it (value = ...) and sets it through setValue(...).
package org.jaaksi.coordinatorlayout;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class CoordinatorFlag {
    private final MutableState<Boolean> state =
            SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public Boolean getValue() {
        return state.getValue();
    }

    public void setValue(Boolean value) {
        state.setValue(value);
    }
}
