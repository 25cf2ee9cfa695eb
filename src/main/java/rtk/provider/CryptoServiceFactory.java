/*
 * Keeps at most one crypto service per scene in a process-wide registry that register fills and
 * getService reads.
 */
package rtk.provider;

import java.util.EnumMap;
import java.util.Map;

/** The location SDK's crypto services, one per scene; a scene without a service gives null. */
public final class CryptoServiceFactory {
    private static final CryptoServiceFactory INSTANCE = new CryptoServiceFactory();

    private final Map<CryptoKeys.Scene, MerchantCardContent> services = new EnumMap<>(CryptoKeys.Scene.class);

    private CryptoServiceFactory() {
    }

    public static CryptoServiceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Registering a scene again replaces the old service. A null scene throws
     * NullPointerException, because EnumMap rejects null keys, while getService(null) just returns
     * null.
     */
    public synchronized void register(CryptoKeys.Scene scene, MerchantCardContent service) {
        services.put(scene, service);
    }

    public synchronized MerchantCardContent getService(CryptoKeys.Scene scene) {
        return services.get(scene);
    }
}
