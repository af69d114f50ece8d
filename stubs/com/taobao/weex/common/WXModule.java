// Stand-in for the Weex SDK's WXModule (the uni-app/Weex host is not rebuilt): the base of a module the host calls from JavaScript.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public class WXModule {
    public WXSDKInstance mWXSDKInstance;

    public void onActivityCreate() {
    }
}
