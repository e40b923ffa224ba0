package com.brabenia.app;

import static com.brabenia.server.Launcher.followNext;
import static com.brabenia.server.Launcher.nextStarted;
import static com.brabenia.server.Launcher.pass;
import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.activity.LoginActivity;
import com.brabenia.app.activity.MainActivity;
import com.brabenia.app.base.Storage;
import com.brabenia.app.entity.TypeInfoModel;
import com.brabenia.server.Launcher;

import org.junit.Test;

import java.util.List;

/** The main screen after login: device check, the home feed, the catalogue, the study tab and the background jobs. */
public class MainScreenTest extends AppTestCase {

    /** Starts from the launcher with a stored login, as every start after the first. */
    private Activity openMain() {
        Launcher.launch();
        pass(2500);
        Activity main = followNext();
        assertTrue(main instanceof MainActivity);
        return main;
    }

    @Test
    public void aLoginFromANewDeviceIsConfirmedAsACommonDevice() {
        logIn("zhangsan", "abc123");
        assertEquals(1, Storage.GetUserInfo().getTcflag());

        dialogWith("tv_name").findViewById(id("tv_queding")).performClick();
        waitFor("device saved", () -> Storage.GetUserInfo().getTcflag() == 0);
        JSONObject user = server.store.find("users", "user_id", 1);
        assertEquals(0, user.getIntValue("tcflag"));
        assertEquals(2, user.getJSONArray("equips").size());
    }

    @Test
    public void homeShowsTheFeedAndACourseOpensItsPage() {
        loggedIn(1);
        Activity main = openMain();
        RecyclerView fresh = view(main, "rv_xksd_recycle");
        waitFor("home feed", () -> count(fresh) > 0);
        assertEquals(3, ((com.youth.banner.Banner<?, ?>) view(main, "banner")).getRealCount());
        assertEquals(4, count(fresh));
        assertEquals(6, count(view(main, "rv_hot_recycle")));
        assertEquals(2, count(view(main, "rv_news_recycle")));
        assertEquals(2, count(view(main, "iv_yuanxiao_recycle")));
        // the user's two unread notices are offered
        assertEquals("您有2条推送消息，是否查看？", ((TextView) dialogWith("tv_title").findViewById(id("tv_title"))).getText().toString());

        tapItem(fresh, 0);
        Intent course = nextStarted();
        assertEquals(KechengInfoActivity.class.getName(), course.getComponent().getClassName());
        int cid = course.getIntExtra("cid", -1);
        assertEquals(cid, ((com.brabenia.app.adapter.NewHomeListAdapter) fresh.getAdapter()).getData().get(0).getCid());
    }

    @Test
    public void theCatalogueFiltersByCategory() {
        loggedIn(1);
        Activity main = openMain();
        click(main, "btn_conversation");
        RecyclerView courses = view(main, "rv_class_list");
        waitFor("all courses", () -> count(courses) == 10);
        RecyclerView categories = view(main, "rv_type_recycle");
        waitFor("categories", () -> count(categories) == 4);

        click(main, "tv_jjkk");
        tapItem(categories, 2);  // after 全部: 计算机, 经济管理
        click(main, "tv_qd");
        waitFor("one category", () -> count(courses) == 3);
        List<TypeInfoModel> shown = ((com.brabenia.app.adapter.ClassListAdapter) courses.getAdapter()).getData();
        for (TypeInfoModel course : shown) {
            assertTrue(course.getName(), server.store.find("courses", "cid", course.getCid()).getIntValue("code") / 10 == 2);
        }

        // The category's own "全部" keeps the category: still its three courses, not all ten.
        click(main, "tv_jjkk");
        tapItem(view(main, "rv_type_recycle_item"), 0);
        click(main, "tv_qd");
        pass(500);
        waitFor("the category's 全部", Launcher::answered);
        assertEquals(3, count(courses));
    }

    @Test
    public void theStudyTabListsMyCourses() {
        loggedIn(1);
        Activity main = openMain();
        click(main, "btn_address_list");
        RecyclerView mine = view(main, "rv_wdxx_recycle");
        RecyclerView finished = view(main, "rv_jjjk_recycle");
        waitFor("my courses", () -> count(mine) > 0 && count(finished) > 0);
        assertEquals(4, count(mine));
        assertEquals(2, count(finished));
    }

    @Test
    public void theOnlineTimeIsReportedWhenTheAppGoesToTheBackground() {
        loggedIn(1);
        openMain();
        pass(5000);
        com.brabenia.server.Launcher.endProcess();
        pass(1000);
        waitFor("online time", () -> server.store.find("users", "user_id", 1).getIntValue("onlinetime") >= 5);
    }

    @Test
    public void aNewerVersionIsOffered() {
        JSONObject version = (JSONObject) server.store.table("versions").getJSONObject(0).clone();
        version.put("appvcode", 245);
        version.put("appvname", "3.4.5");
        server.store.insert("versions", "appvid", version);
        loggedIn(1);
        openMain();
        waitFor("update dialog", () -> dialogWith("tv_continue") != null);
        assertEquals("发现新版本（3.4.5）", ((TextView) dialogWith("tv_continue").findViewById(id("tv_title"))).getText().toString());
    }

    @Test
    public void aUserWhoseAccountIsBeingCancelledIsLoggedOut() {
        loggedIn(2);
        Activity main = openMain();
        waitFor("logout", main::isFinishing);
        assertNull(Storage.GetUserInfo());
        assertTrue(followNext() instanceof LoginActivity);
        // the main screen's one-second tick ends with it
        Launcher.back(main);
        assertFalse(org.robolectric.util.ReflectionHelpers.<android.os.Handler>getField(main, "mHandler").hasMessages(0));
    }
}
