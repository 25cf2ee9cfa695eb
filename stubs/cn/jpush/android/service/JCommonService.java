// Stand-in for JPush (cn.jpush.android.service.JCommonService, not served): the push SDK's bound
// service that an app subclasses and declares; here it binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
