// Stand-in for the Weex SDK's WXEnvironment (the uni-app/Weex host is not rebuilt): holds the application the host hands over at its start.
package com.taobao.weex;

import android.app.Application;

public class WXEnvironment {
    public static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }
}
