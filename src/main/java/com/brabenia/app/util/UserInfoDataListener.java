/*
 * Callback interface that hands a UserInfoModel to its implementer.
 */
package com.brabenia.app.util;

public interface UserInfoDataListener {
    void toUserInfo(UserInfoModel userInfoModel);
}
