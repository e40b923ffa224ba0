// Stand-in for the Baidu face SDK's IInitCallback (com.baidu.idl.face.platform), written for this
// project: the answer to FaceSDKManager.initialize.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {

    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
