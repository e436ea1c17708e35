/*
 * Stand-in for the JPush SDK (cn.jpush.android, not served; needs the JPush push service and native code):
 * the service the app extends so that the push core can run in the app's process. Here there is no push
 * core: the service does nothing and binds nothing.
 */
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
