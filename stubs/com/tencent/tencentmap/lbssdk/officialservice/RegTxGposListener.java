// Stand-in for the Tencent location SDK's RTK listener registry (not served, see TxGposListener): keeps the
// listener that the RTK engine reports to.
package com.tencent.tencentmap.lbssdk.officialservice;

public final class RegTxGposListener {
    private static volatile TxGposListener listener;

    private RegTxGposListener() {
    }

    public static void registTxGposListener(TxGposListener gposListener) {
        listener = gposListener;
    }
}
