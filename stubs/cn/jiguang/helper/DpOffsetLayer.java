// Stand-in for the JPush core SDK's bridge callback that JCommonHelper registers (cn.jiguang.helper,
// not served; the first commit calls it by this name). The stand-in bridge (PermissionUtils) answers
// its events itself, so this callback keeps the interface's default onEvent, which does nothing.
package cn.jiguang.helper;

import cn.jiguang.commons.bridge.ContentRenderer;

public final class DpOffsetLayer implements ContentRenderer {
}
