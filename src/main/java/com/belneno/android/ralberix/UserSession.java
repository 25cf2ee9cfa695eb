/*
 * Process-wide login session held in three Compose MutableStates (user info, token and sign
 * secret) and mirrored to SharedPreferences through PrefsHolder. restoreSession reloads all three
 * at startup. The save methods write memory, then preferences, then notify EventBus subscribers.
 * clearSession logs out by clearing user info and token. isLoggedIn treats a null token as logged
 * out.
 */
package com.belneno.android.ralberix;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import cn.hutool.crypto.asymmetric.RSA;

import com.alibaba.fastjson2.JSON;
import com.tencent.bugly.crashreport.CrashReport;
import com.belneno.android.ralberix.entity.EventMsg;
import com.belneno.android.ralberix.entity.SignSecret;
import com.belneno.android.ralberix.entity.Userinfo;
import com.belneno.android.ralberix.utils.RsaUtil;

import org.greenrobot.eventbus.EventBus;

import app.util.AppLog;
import prefs.PrefsHolder;

public final class UserSession {

    /**
     * The synchronized instance methods lock this singleton; the static sign-secret methods take
     * no lock.
     */
    public static final UserSession instance = new UserSession();

    public static final MutableState<Userinfo> userInfoState = androidx.compose.runtime.c_2.o(null);

    public static final MutableState tokenState = androidx.compose.runtime.c_2.o(null);

    public static final MutableState signSecretState = androidx.compose.runtime.c_2.o(null);

    public static boolean isLoggedIn() {
        String token = (String) tokenState.getValue();

        // Only whether a token exists is printed, never its value.
        System.out.println("-----isLogin token is " + (token == null ? "null" : "***"));
        return token != null;
    }

    /**
     * Whether the profile page draws the shopkeeper entry (ProfileScreenContent): while the
     * signed-in user's info has its shop entry enabled. (Written from the caller; the compiled
     * check does not survive.)
     */
    public static boolean shouldShowShopEntry() {
        // A missing user, or a shopEntry that is null or false, yields false.
        Userinfo user = userInfoState.getValue();
        return user != null && Boolean.TRUE.equals(user.getShopEntry());
    }

    public static MutableState<Userinfo> getUserInfoState() {
        return userInfoState;
    }


    public final synchronized void saveUserInfo(Userinfo user) {
        // Memory is set first, so Compose readers see the new user before the preference write and
        // the event.
        userInfoState.setValue(user);
        PrefsHolder.putString("KEY_CORE_USERINFO", user == null ? null : JSON.toJSONString(user));
        // The crash-report user id and the user-update event are set only for a non-null user;
        // clearing posts nothing.
        if (user != null) {
            CrashReport.setUserId(String.valueOf(user.getId()));

            // 发送 EventBus 消息通知用户信息更新
            EventBus.getDefault().post(new EventMsg(EventMsg.Companion.getMSG_USER_UPDATE(), null));
        }
    }

    public final synchronized void saveToken(String token) {
        tokenState.setValue(token);
        System.out.println("------putToken is " + (token == null ? "null" : "***"));
        // Unlike saveUserInfo, this posts the token-update event on every call, including a null
        // token at logout or restore.
        PrefsHolder.putString("KEY_CORE_TOKEN", token);

        // 发送 EventBus 消息通知 token 更新
        EventBus.getDefault().post(new EventMsg(EventMsg.Companion.getMSG_USET_TOKEN_UPDATE(), null));
    }

    public final void restoreSession() {
        try {
            SharedPreferences prefs = PrefsHolder.prefs;
            String userJson = prefs != null ? prefs.getString("KEY_CORE_USERINFO", null) : null;
            String token = prefs != null ? prefs.getString("KEY_CORE_TOKEN", null) : null;

            // A missing stored user leaves the in-memory user untouched. The token, by contrast,
            // is always written, even when null, which also posts a token-update event.
            if (userJson != null) {
                Userinfo user = (Userinfo) JSON.parseObject(userJson, Userinfo.class);
                saveUserInfo(user);
            }

            saveToken(token);

            // Runs last, and fills the sign secret only while memory has none.
            loadSignSecret();

        } catch (Exception e) {
            // If parsing the stored user throws, the error is only logged, and the token and
            // sign-secret steps are skipped.
            AppLog.logError(e);
        }
    }



    public final synchronized void updateSignSecret(String signSecretData) {
        // A null argument leaves the current secret unchanged.
        if (signSecretData != null) {
            signSecretState.setValue(com.alibaba.fastjson2.JSONObject.parseObject(signSecretData, SignSecret.class));
            SignSecret updatedSecret = (SignSecret) signSecretState.getValue();

            if (updatedSecret != null) {
                RSA rsa = RsaUtil.rsa;
                String userRe = updatedSecret.getUserRe();
                // A missing encrypted field is decrypted as an empty string rather than skipped;
                // the same applies to userReVe below.
                if (userRe == null) userRe = "";
                updatedSecret.setDecodeUserRe(RsaUtil.decrypt(userRe));

                String userReVe = updatedSecret.getUserReVe();
                if (userReVe == null) userReVe = "";
                updatedSecret.setDecodeUserReVe(RsaUtil.decrypt(userReVe));

                SharedPreferences prefs = PrefsHolder.prefs;
                // 存储到本地 SharedPreferences
                PrefsHolder.putString("KEY_SIGN_SECRET", updatedSecret.toString());
                System.out.println("updateSignSecret s = ***");
            }
        }
    }



    public static void loadSignSecret() {
        MutableState signSecret = signSecretState;
        AppLog.log("----signSecret is " + (signSecret.getValue() == null ? "null" : "***"));
        // A secret already in memory wins; preferences are read only when memory is empty.
        if (signSecret.getValue() == null) {
            SharedPreferences prefs = PrefsHolder.prefs;
            String value = null;
            if (prefs != null) {
                value = prefs.getString("KEY_SIGN_SECRET", null);
            }

            if (value != null) {
                signSecret.setValue(com.alibaba.fastjson2.JSONObject.parseObject(value, SignSecret.class));
                System.out.println("init SignSecret signSecret.value = ***");
            }
        }
    }

    public static void clearSignSecret() {
        // Clears the stored copy before the in-memory one.
        PrefsHolder.putString("KEY_SIGN_SECRET", null);
        signSecretState.setValue(null);
    }

    /**
     * Goes through the save methods, so preferences are updated and the token event is posted,
     * then resets currentStore. The sign secret is left as it is.
     */
    public final void clearSession() {
        saveUserInfo(null);
        saveToken(null);

        PrefsHolder.putString("currentStore", "");
    }

}
