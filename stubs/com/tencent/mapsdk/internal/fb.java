// Stand-in for a Tencent map SDK internal type (com.tencent.mapsdk.internal.fb, in a map SDK newer than the
// 4.3.9.9 that Maven Central serves): an element on the map, handed to a map callback.
package com.tencent.mapsdk.internal;

public abstract class fb {
}
