// Stand-in for the Weex SDK's JSCallback (the uni-app/Weex host is not rebuilt): hands data back to the page's JavaScript.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
