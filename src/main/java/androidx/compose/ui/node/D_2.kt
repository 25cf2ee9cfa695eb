package androidx.compose.ui.node

/** Renamed type of ComposeUiNode.Constructor (a factory of the published-internal ComposeUiNode). */
typealias D_2 = () -> Any

/** Renamed type of ComposeUiNode.SetCompositeKeyHash (node, key hash). */
typealias m_2 = (Any?, Int) -> Unit
