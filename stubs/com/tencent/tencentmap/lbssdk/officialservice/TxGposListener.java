// Stand-in for the Tencent location SDK's RTK listener type (com.tencent.tencentmap.lbssdk.officialservice,
// part of a location SDK newer than the 7.2.8 that Maven Central serves): what hears the RTK engine's
// high-precision positions. The app stores and registers it and calls none of its members.
package com.tencent.tencentmap.lbssdk.officialservice;

public interface TxGposListener {
}
