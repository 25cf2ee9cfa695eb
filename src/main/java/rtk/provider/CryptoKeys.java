/*
 * Names the scenes that crypto services are registered under; CORSSDK is the only one.
 */
package rtk.provider;

/** The location SDK's crypto scenes (which service encrypts what). */
public final class CryptoKeys {
    private CryptoKeys() {
    }

    public enum Scene {
        CORSSDK
    }
}
