// Stand-in for Tencent QMSP (com.tencent.tmsqmsp), the device-id (OAID) SDK bundled in Tencent SDKs newer
// than those Maven Central serves (not served itself). The app holds merged copies of the SDK's own tasks;
// this class gives them only the members they call. Hears the device's advertising ids: whether they are
// supported, the VAID and the OAID.
package com.tencent.tmsqmsp.oaid2;

public interface IVendorCallback {
    void onResult(boolean supported, String vaid, String oaid);
}
