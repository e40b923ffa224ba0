package com.brabenia.app;

import static com.brabenia.server.Launcher.followNext;
import static com.brabenia.server.Launcher.pass;
import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brabenia.app.activity.AllDiscussActivity;
import com.brabenia.app.adapter.AllTaolunAdapter;
import com.brabenia.app.entity.TaolunModel;
import com.brabenia.server.Launcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Course discussions (J27) and lesson notes (J28). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscussTest extends AppTestCase {

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static List<TaolunModel> topics(RecyclerView list) {
        return ((AllTaolunAdapter) list.getAdapter()).getData();
    }

    private static int position(RecyclerView list, int dfid) {
        List<TaolunModel> shown = topics(list);
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getDfid() == dfid) {
                return i;
            }
        }
        return -1;
    }

    private Activity openDiscussions(int cid) {
        loggedIn(1);
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AllDiscussActivity.class).putExtra("cid", cid));
    }

    @Test
    public void aTopicIsPostedRepliedToLikedAndDeleted() throws Exception {
        Activity all = openDiscussions(1);
        RecyclerView list = view(all, "rv_recycle");
        waitFor("topics", () -> count(list) == 5);
        Launcher.picture(all, "discuss_all");

        click(all, "tv_zhtl");
        Activity general = followNext();
        RecyclerView generalList = view(general, "recycle");
        waitFor("general topics", () -> count(generalList) == 2);
        Launcher.picture(general, "discuss_general");
        click(general, "tv_fabu");
        Activity post = followNext();
        type(post, "et_title", "泛型擦除是什么意思");
        type(post, "et_content", "编译以后泛型信息还在吗？");
        click(post, "btn_login");
        waitFor("posted", post::isFinishing);
        JSONObject topic = server.store.find("topics", "df_title", "泛型擦除是什么意思");
        assertEquals(3, topic.getIntValue("module"));

        Launcher.comeBack(all);
        RecyclerView fresh = list;
        waitFor("new topic", () -> count(fresh) == 6);
        tapItem(fresh, position(fresh, topic.getIntValue("dfid")));
        Activity thread = followNext();
        click(thread, "et_text");
        EditText reply = dialogWith("et_text_te").findViewById(id("et_text_te"));
        reply.requestFocus();
        reply.setText("运行时拿不到类型参数");
        dialogWith("tv_send").findViewById(id("tv_send")).performClick();
        RecyclerView replies = view(thread, "rv_recycle");
        waitFor("reply", () -> count(replies) == 1);
        Launcher.picture(thread, "discuss_thread");

        pass(1000);
        tapItem(replies, 0);
        TextView like = replies.findViewHolderForAdapterPosition(0).itemView.findViewById(id("tv_zan"));
        like.performClick();
        waitFor("like", () -> "1".equals(like.getText().toString()));
        int drid = server.store.find("replies", "dfid", topic.getIntValue("dfid")).getIntValue("drid");
        assertEquals(1, server.store.where("praises", p -> p.getIntValue("type") == 2 && p.getIntValue("about") == drid).size());

        click(thread, "tv_caozuo");
        waitFor("menu", () -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(id("ll_sc")).performClick();
        waitFor("deleted", thread::isFinishing);
        assertNull(server.store.find("topics", "dfid", topic.getIntValue("dfid")));
        waitFor("list without it", () -> count(fresh) == 5);
        for (TaolunModel t : topics(fresh)) {
            assertTrue(t.getDfid() != topic.getIntValue("dfid"));
        }
    }
}
