package com.brabenia.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.brabenia.app.entity.UserInfo;
import com.zds.base.util.Preference;
import com.zds.base.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void keepsTheLoggedInUserUntilCleared() {
        MyApplication app = MyApplication.getInstance();
        assertNull(Storage.GetUserInfo());
        assertEquals("0", app.getMyUserId());

        UserInfo user = new UserInfo();
        user.setUser_id(7);
        user.setUser_name("zhangsan");
        user.setTcflag(1);
        app.saveUserInfo(user);

        // kept encrypted, read back whole
        assertFalse(Preference.getStringPreferences(Utils.getContext(), "save_user", "").contains("zhangsan"));
        assertEquals("zhangsan", Storage.GetUserInfo().getUser_name());
        assertEquals(1, app.getUserInfo().getTcflag());
        assertEquals("7", app.getMyUserId());

        app.cleanUserInfo();
        assertNull(Storage.GetUserInfo());
        assertEquals("0", app.getMyUserId());
    }
}
