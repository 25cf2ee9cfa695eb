/*
 * Builds the Bundle a saved-state registry stores for the object in b; the int a fixes both how b
 * is cast and how the Bundle is laid out. Kind 0 writes an activity's result registry as four
 * entries, kind 1 turns a Compose saveable registry's map into parcelable array lists, kind 2
 * loops on H_2.t and sends ON_STOP before returning an empty Bundle, and kind 3 and any higher
 * kind hand off to a FragmentManager or a SavedStateHandle. If b does not match its kind,
 * saveState fails with a ClassCastException.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Saves state for the object in b; kind a decides its type and the Bundle layout.
 */
public final class e_2 implements SavedStateRegistry.SavedStateProvider {
    /**
     * Read on every saveState call; set once in the constructor.
     */
    public final int a;
    /**
     * Untyped so that one class serves all kinds; its runtime type must match the cast of the case
     * that a picks.
     */
    public final Object b;

    public e_2(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override // androidx.savedstate.SavedStateRegistry$SavedStateProvider
    public final Bundle saveState() {
        switch (a) {
            case 0: {
                ComponentActivity p = (ComponentActivity) b;
                Bundle outState = new Bundle();
                androidx.activity.result.ActivityResultRegistry registry = p.getActivityResultRegistry();
                // getClass() throws a NullPointerException here if the registry is null, before
                // any of its fields are read.
                registry.getClass();
                LinkedHashMap linkedHashMap = registry.b;
                // Codes and keys are written as two separate lists from the same map, so both
                // lists stay in matching order.
                outState.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(linkedHashMap.values()));
                outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>((Collection) linkedHashMap.keySet()));
                outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.d));
                // The Bundle copy constructor is shallow, so later changes to g's own mappings do
                // not reach the saved Bundle.
                outState.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.g));
                return outState;
            }
            case 1: {
                androidx.compose.runtime.saveable.SaveableStateRegistry registry = (androidx.compose.runtime.saveable.SaveableStateRegistry) b;
                Bundle bundle = new Bundle();
                // An empty map yields an empty Bundle.
                Map values = registry.performSave();
                for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                    String str = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    // Bundle needs an ArrayList; other lists are copied first.
                    ArrayList arrayList = value instanceof ArrayList ? (ArrayList) value : new ArrayList<>((Collection) value);
                    bundle.putParcelableArrayList(str, arrayList);
                }
                return bundle;
            }
            case 2: {
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) b;
                // repeat while H_2.t reports that a state was changed
                do {
                } while (androidx.fragment.app.H_2.t(((androidx.fragment.app.G_2) activity.A.e).g, Lifecycle.State.CREATED));
                activity.B.e(Lifecycle.Event.ON_STOP);
                // The Bundle is empty, so this kind saves no data of its own.
                return new Bundle();
            }
            case 3:
                return ((FragmentManager) b).saveAllStateInternal();
            default:
                // Kind 4 and every higher kind land here, so b must be a SavedStateHandle.
                return ((androidx.lifecycle.SavedStateHandle) b).savedStateProvider().saveState();
        }
    }
}
