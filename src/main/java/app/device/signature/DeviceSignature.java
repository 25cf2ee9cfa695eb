/*
 * Builds a comma-separated record from the current timestamp, the device model, a user id, two
 * fixed literals and three tokens capped at 20 characters.
 */
package app.device.signature;

import app.util.StringUtil;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DeviceSignature{
    public String userId;
    public String firstToken;
    public String secondToken;
    public String thirdToken;

    @Override
    public final String toString() {
        // The pattern yields 17 digits down to milliseconds; a new formatter per call avoids
        // sharing a SimpleDateFormat across threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String dateTime = dateFormat.format(Calendar.getInstance().getTime());
        StringBuffer sb = new StringBuffer(dateTime).append("," + Build.MODEL);
        // String concatenation turns a null userId into the text "null".
        sb.append("," + userId);
        sb.append(",APPSecuritySDK-ALIPAYSDK");
        sb.append(",3.4.0.202507280853");
        // values of 20 characters or more are cut to their first 20
        sb.append(",").append(StringUtil.isEmpty(firstToken) || firstToken.length() < 20 ? firstToken : firstToken.substring(0, 20));
        // A 25-character token keeps characters 0 to 19; one that StringUtil.isEmpty accepts is
        // appended unchanged.
        sb.append(",").append(StringUtil.isEmpty(secondToken) || secondToken.length() < 20 ? secondToken : secondToken.substring(0, 20));
        sb.append(",").append(StringUtil.isEmpty(thirdToken) || thirdToken.length() < 20 ? thirdToken : thirdToken.substring(0, 20));
        return sb.toString();
    }
}
