package rtk.provider;

import com.tencent.map.geolocation.TencentLocation;

/** A location the SDK reports (its extras carry "gnss_source"): the SDK's TencentLocation. */
public interface GnssLocation extends TencentLocation {
}
