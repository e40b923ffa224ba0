package com.zds.base.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brabenia.app.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FastJsonUtilTest {

    private static final String DATA = "{\"count\":2,\"info\":[{\"user_id\":1,\"user_name\":\"a\"},{\"user_id\":2,\"user_name\":\"b\"}],"
            + "\"ginfo\":{\"user_id\":3,\"true_name\":\"张三\"}}";

    @Test
    public void readsObjectsListsAndValues() {
        assertEquals("张三", FastJsonUtil.getObject(DATA, "ginfo", UserInfo.class).getTrue_name());
        List<UserInfo> list = FastJsonUtil.getList(DATA, "info", UserInfo.class);
        assertEquals(2, list.size());
        assertEquals("b", list.get(1).getUser_name());
        assertEquals(2, FastJsonUtil.getInt(DATA, "count"));
    }

    @Test
    public void missingKeysAndBadDataGiveNothing() {
        assertNull(FastJsonUtil.getString(DATA, "cont"));
        assertEquals(0, FastJsonUtil.getInt(DATA, "total"));
        assertNull(FastJsonUtil.getList(DATA, "rows", UserInfo.class));
        assertNull(FastJsonUtil.getObject("", UserInfo.class));
        assertNull(FastJsonUtil.getString("not json", "code"));
    }
}
