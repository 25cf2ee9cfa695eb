package Y1

/** The Alipay SDK's string helper class com.alipay.sdk.m.q0.f under its compiled name (`b` is its empty check). */
typealias b_2 = com.alipay.sdk.m.q0.f
