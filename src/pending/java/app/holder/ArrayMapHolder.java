package app.holder;

import androidx.collection.A_2;

/**
 * Holds a single A_2 map, created once and never replaced.
 */
public final class ArrayMapHolder {
    public final A_2 map = new A_2();
}
