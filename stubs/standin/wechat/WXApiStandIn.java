// Stand-in for the WeChat open SDK's IWXAPI (the SDK is served as com.tencent.mm.opensdk:wechat-sdk-android
// 6.8.34 and stays on the build; its IWXAPI from WXAPIFactory talks to the WeChat app, which this machine
// does not have). Give this object to the app where it keeps its IWXAPI. It plays the WeChat app: sendReq
// answers every request the way WeChat answers, by starting the app's <package>.wxapi.WXEntryActivity
// (WXPayEntryActivity for payments) with the response in the intent; handleIntent turns that intent back
// into the response for the app's IWXAPIEventHandler.
//   sign-in (SendAuth): granted, with a fresh one-time code and the request's own state;
//   payment (PayReq): unpaid (ERR_USER_CANCEL) unless a test sets another code with setStandInPayErrCode;
//   mini program, business view, customer service chat: opened (ERR_OK).
package standin.wechat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.SendReqCallback;
import com.tencent.mm.opensdk.utils.ILog;

import java.util.UUID;

public final class WXApiStandIn implements IWXAPI {
    private static final String KEY_TYPE = "_wxapi_command_type";
    private static volatile int standInPayErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    private final Context context;
    private String appId;

    public WXApiStandIn(Context context, String appId) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.appId = appId;
    }

    /** For tests: the errCode that later payments answer (0 paid, -2 unpaid, ...). */
    public static void setStandInPayErrCode(int errCode) {
        standInPayErrCode = errCode;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean registerApp(String appId, long flags) {
        return registerApp(appId);
    }

    @Override
    public void unregisterApp() {
    }

    /**
     * Always true in this stub, unlike the SDK, which reports whether the WeChat app is installed
     * on the device.
     */
    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    /**
     * A fixed constant in this stub; the SDK reads the API level that the installed WeChat app
     * supports.
     */
    @Override
    public int getWXAppSupportAPI() {
        return com.tencent.mm.opensdk.constants.Build.LAUNCH_MINIPROGRAM_WITH_TOKEN_SUPPORTED_SDK_INT;
    }

    /**
     * Nothing is opened here and the result is still true; the SDK starts the WeChat app.
     */
    @Override
    public boolean openWXApp() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        BaseResp resp = answer(req);
        if (resp == null) {
            return false;
        }
        resp.transaction = req.transaction;
        resp.openId = req.openId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putInt(KEY_TYPE, resp.getType());
        String activity = context.getPackageName() + (resp instanceof PayResp ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity");
        Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(), activity))
                .putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivityInfo(context.getPackageManager(), 0) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req, SendReqCallback callback) {
        boolean sent = sendReq(req);
        if (callback != null) {
            callback.onSendFinish(sent);
        }
        return sent;
    }

    private BaseResp answer(BaseReq req) {
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = UUID.randomUUID().toString().replace("-", "");
            resp.state = ((SendAuth.Req) req).state;
            resp.authResult = true;
            resp.lang = "zh_CN";
            resp.country = "CN";
            return resp;
        }
        if (req instanceof PayReq) {
            PayResp resp = new PayResp();
            resp.errCode = standInPayErrCode;
            resp.prepayId = ((PayReq) req).prepayId;
            resp.extData = ((PayReq) req).extData;
            return resp;
        }
        if (req instanceof WXLaunchMiniProgram.Req) {
            WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            return resp;
        }
        if (req instanceof WXOpenBusinessView.Req) {
            WXOpenBusinessView.Resp resp = new WXOpenBusinessView.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.businessType = ((WXOpenBusinessView.Req) req).businessType;
            return resp;
        }
        if (req instanceof WXOpenCustomerServiceChat.Req) {
            WXOpenCustomerServiceChat.Resp resp = new WXOpenCustomerServiceChat.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            return resp;
        }
        return null;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(KEY_TYPE) || handler == null) {
            return false;
        }
        BaseResp resp;
        int type = extras.getInt(KEY_TYPE);
        if (type == new SendAuth.Resp().getType()) {
            resp = new SendAuth.Resp(extras);
        } else if (type == new PayResp().getType()) {
            resp = new PayResp(extras);
        } else if (type == new WXLaunchMiniProgram.Resp().getType()) {
            resp = new WXLaunchMiniProgram.Resp(extras);
        } else if (type == new WXOpenBusinessView.Resp().getType()) {
            resp = new WXOpenBusinessView.Resp(extras);
        } else if (type == new WXOpenCustomerServiceChat.Resp().getType()) {
            resp = new WXOpenCustomerServiceChat.Resp(extras);
        } else {
            return false;
        }
        handler.onResp(resp);
        return true;
    }

    /**
     * Always false and nothing is sent in this stub; the SDK hands the response to the WeChat app.
     */
    @Override
    public boolean sendResp(BaseResp resp) {
        return false;
    }

    @Override
    public void detach() {
    }

    /**
     * The logger is ignored here; the SDK routes its log output through it.
     */
    @Override
    public void setLogImpl(ILog log) {
    }
}
