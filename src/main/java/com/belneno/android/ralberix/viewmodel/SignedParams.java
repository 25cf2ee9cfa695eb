/*
 * Pairs an ordered parameter map with its signature as one value. Equality needs both parts equal,
 * and the hash is 31 times the map's hash plus the signature's hash.
 */
package com.belneno.android.ralberix.viewmodel;

import java.util.LinkedHashMap;

public final class SignedParams {
    public final LinkedHashMap map;
    public final String signature;

    public SignedParams(LinkedHashMap map, String signature) {
        this.map = map;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SignedParams)) {
                return false;
            }
            SignedParams sp = (SignedParams) other;
            // Map.equals ignores insertion order, so two maps with the same entries in a different
            // order count as equal. map and signature must be non-null, here and in hashCode.
            if (!this.map.equals(sp.map) || !this.signature.equals(sp.signature)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode() + (this.map.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SignedParams(map=");
        sb.append(this.map);
        sb.append(", signature=");
        sb.append(this.signature);
        sb.append(')');
        return sb.toString();
    }
}
