/*
 * Passes the merchant, app and package details straight to helper.CopyHelper.confirmTransfer and
 * returns its result unchanged.
 */
package transfer

/** WeChat's confirm-receipt page of a merchant transfer (see [helper.CopyHelper.confirmTransfer]). */
object CopyHelper {
    @JvmStatic
    fun requestTransferConfirm(mchId: String?, appId: String?, packageInfo: String?) =
        helper.CopyHelper.confirmTransfer(mchId, appId, packageInfo)
}
