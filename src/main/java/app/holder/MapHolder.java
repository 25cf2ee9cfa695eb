/*
 * Holds one HashMap, created with the holder and never reassigned, though its contents can change.
 */
package app.holder;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap map = new HashMap();
}
