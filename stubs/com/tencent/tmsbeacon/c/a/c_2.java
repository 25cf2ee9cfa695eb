// Stand-in for Tencent Beacon (com.tencent.tmsbeacon), the report SDK bundled in Tencent SDKs newer than
// those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks; this
// class gives them only the members they call. A collector of common report parameters: a(c) is its
// parameter map, b(c) the consumer that receives the filled map.
package com.tencent.tmsbeacon.c.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class c_2 {
    private final Map<String, String> params = new ConcurrentHashMap<>();
    private final ParamsConsumer consumer;

    public c_2(ParamsConsumer consumer) {
        this.consumer = consumer;
    }

    public static Map<String, String> a(c_2 collector) {
        return collector.params;
    }

    public static ParamsConsumer b(c_2 collector) {
        return collector.consumer;
    }

    public interface ParamsConsumer {
        void a(Map<String, String> params);
    }
}
