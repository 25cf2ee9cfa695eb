/*
 * A single encrypt call that turns plain bytes and a key into bytes to send.
 */
package rtk.provider;

/** The location SDK's crypto service of one scene: encrypts data for the server (RtkProvider.crypto). */
public interface MerchantCardContent {
    byte[] encrypt(byte[] data, byte[] key);
}
