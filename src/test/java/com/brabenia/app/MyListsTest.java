package com.brabenia.app;

import static com.brabenia.server.Launcher.followNext;
import static com.brabenia.server.Launcher.pass;
import static com.brabenia.server.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabenia.app.activity.KechengInfoActivity;
import com.brabenia.app.activity.KechengjiluActivity;
import com.brabenia.app.activity.MyErrorTopicActivity;
import com.brabenia.app.activity.MyScActivity;
import com.brabenia.app.activity.WodeXuexiActivity;
import com.brabenia.app.activity.XuexiInfoActivity;
import com.brabenia.app.adapter.CuoTiAdapter;
import com.brabenia.app.adapter.MyScListAdapter;
import com.brabenia.app.adapter.WodexxListJiluAdapter;
import com.brabenia.app.adapter.WodexxNewIsTopListAdapter;
import com.brabenia.app.entity.ZuiJinXuexiModel;
import com.brabenia.server.Launcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The user's learning lists: my courses with their pins, the browsing history by date, favourites and wrong answers. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyListsTest extends AppTestCase {

    /** Opens the main screen with the stored login and taps its tab and then the row that opens the list. */
    private Activity openFrom(String tab, String row) {
        Launcher.launch();
        pass(2500);
        Activity main = followNext();
        click(main, tab);
        pass(100);
        click(main, row);
        return followNext();
    }

    private static android.content.Intent coursePage(int cid) {
        return new android.content.Intent(RuntimeEnvironment.getApplication(), KechengInfoActivity.class).putExtra("cid", cid);
    }

    private static List<Integer> cids(RecyclerView list) {
        List<Integer> cids = new ArrayList<>();
        for (ZuiJinXuexiModel course : ((WodexxNewIsTopListAdapter) list.getAdapter()).getData()) {
            cids.add(course.getCid());
        }
        return cids;
    }

    private static View rowView(RecyclerView list, int position, String name) {
        pass(100);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id(name));
    }

    /** The colour an option's letter is bound with (the rows of a nested list aren't all laid out). */
    private static int optionColour(RecyclerView options, int position) {
        RecyclerView.Adapter adapter = options.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(options, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id("tv_tag"))).getCurrentTextColor();
    }

    private static PopupWindow popup() {
        pass(100);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void pinningACourseMovesItToTheTopOfMyCourses() throws Exception {
        loggedIn(1);
        Activity mine = openFrom("btn_address_list", "tv_gd_wdxx");
        assertTrue(mine instanceof WodeXuexiActivity);
        RecyclerView list = view(mine, "recycle");
        waitFor("my courses", () -> count(list) == 4);
        assertEquals(List.of(5, 1, 7, 2), cids(list));
        assertEquals("置顶", ((TextView) rowView(list, 0, "tv_zdd")).getText().toString());
        Launcher.picture(mine, "my_courses");

        rowView(list, 1, "tv_zdd").performClick();
        waitFor("pinned", () -> server.store.find("studies", "study_id", 1).getIntValue("is_top") == 1);
        waitFor("row marked", () -> "置顶".equals(((TextView) rowView(list, 1, "tv_zdd")).getText().toString()));
        click(mine, "tv_1");
        waitFor("pinned first", () -> cids(list).get(0) == 1);
        assertEquals(List.of(1, 5, 7, 2), cids(list));

        rowView(list, 0, "tv_zdd").performClick();
        waitFor("unpinned", () -> server.store.find("studies", "study_id", 1).getIntValue("is_top") == 0);
        click(mine, "tv_1");
        waitFor("back in place", () -> cids(list).get(0) == 5);
        assertEquals(List.of(5, 1, 7, 2), cids(list));

        tapItem(list, 1);
        assertTrue(nextStartedIs(XuexiInfoActivity.class));
    }

    @Test
    public void finishedCoursesHaveNoPinAndMyCoursesAreSearched() {
        loggedIn(1);
        Activity mine = openFrom("btn_address_list", "tv_jjjk_gd");
        RecyclerView list = view(mine, "recycle");
        // the screen loads its tab twice on opening: both answers are in before the next tab's
        waitFor("finished courses", () -> count(list) == 2 && Launcher.answered());
        assertEquals(List.of(9, 4), cids(list));
        assertEquals(View.GONE, rowView(list, 0, "tv_zdd").getVisibility());
        assertEquals(View.GONE, view(mine, "ll_search").getVisibility());

        click(mine, "tv_1");
        waitFor("my courses", () -> count(list) == 4);
        type(mine, "et_search", "Java");
        click(mine, "btn_search");
        waitFor("found", () -> count(list) == 1);
        assertEquals(List.of(1), cids(list));
    }

    @Test
    public void theBrowsingHistoryIsShownByDay() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        loggedIn(1);
        // a look at a course's page is recorded as a browse of today
        Launcher.start(coursePage(5));
        waitFor("browse recorded", () -> !server.store.where("browses", b -> b.getIntValue("cid") == 5).isEmpty());

        Activity history = openFrom("btn_address_list", "tv_llkc_gd");
        assertTrue(history instanceof KechengjiluActivity);
        RecyclerView list = view(history, "rv_recycle");
        waitFor("history", () -> count(list) == 5);
        assertEquals(5, ((WodexxListJiluAdapter) list.getAdapter()).getData().get(0).getCid());
        assertEquals("全部日期", ((TextView) view(history, "tv_time")).getText().toString());

        click(history, "llsx");
        PopupWindow calendar = popup();
        ViewGroup content = (ViewGroup) calendar.getContentView();
        GridView days = (GridView) ((ViewGroup) content.getChildAt(0)).getChildAt(2);
        waitFor("month's marks", () -> days.getAdapter() != null);
        int todayAt = -1;
        int otherAt = -1;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar shown = Calendar.getInstance();
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            Date date = (Date) days.getAdapter().getItem(i);
            if (date == null) {
                continue;
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            boolean marked = ((ViewGroup) days.getAdapter().getView(i, null, days)).getChildAt(1).getVisibility() == View.VISIBLE;
            if (today.equals(day.format(date))) {
                todayAt = i;
                assertTrue("today is marked", marked);
            } else if (cal.get(Calendar.MONTH) == shown.get(Calendar.MONTH)) {
                otherAt = i;
                assertFalse(day.format(date) + " is not marked", marked);
            }
        }
        android.widget.ListAdapter unselected = days.getAdapter();
        days.performItemClick(null, todayAt, 0);
        waitFor("today selected", () -> days.getAdapter() != unselected);
        Launcher.save(content, "calendar");
        ((ViewGroup) content.getChildAt(1)).getChildAt(2).performClick();
        waitFor("that day", () -> count(list) == 1);
        assertEquals("筛选日期：" + today, ((TextView) view(history, "tv_time")).getText().toString());
        assertEquals(5, ((WodexxListJiluAdapter) list.getAdapter()).getData().get(0).getCid());
        Launcher.picture(history, "history_today");

        // the calendar opens on the chosen day: reset, then pick another day of the month
        click(history, "llsx");
        ViewGroup again = (ViewGroup) popup().getContentView();
        ViewGroup buttons = (ViewGroup) again.getChildAt(1);
        GridView month = (GridView) ((ViewGroup) again.getChildAt(0)).getChildAt(2);
        waitFor("the month's marks again", () -> month.getAdapter() != null);
        buttons.getChildAt(1).performClick();
        month.performItemClick(null, otherAt, 0);
        buttons.getChildAt(2).performClick();
        waitFor("a day without browsing", () -> count(list) == 0);
        assertEquals(View.VISIBLE, view(history, "rv_nodata").getVisibility());
    }

    @Test
    public void aFavouriteAddedOnTheCoursePageIsListedAndRemoved() throws Exception {
        loggedIn(1);
        TextView button = view(Launcher.start(coursePage(1)), "tv_sc");
        waitFor("course page", Launcher::answered);
        button.performClick();
        waitFor("collected", () -> "取消收藏".equals(button.getText().toString()));

        Activity favourites = openFrom("btn_setting", "shoucang");
        assertTrue(favourites instanceof MyScActivity);
        RecyclerView list = view(favourites, "rv_recycle");
        waitFor("favourites", () -> count(list) == 4);
        assertEquals(1, ((MyScListAdapter) list.getAdapter()).getData().get(0).getCid());
        Launcher.picture(favourites, "favourites");

        click(favourites, "toolbar_subtitle");
        assertEquals(View.VISIBLE, view(favourites, "ll_bottom_view").getVisibility());
        rowView(list, 0, "iv_select").performClick();
        rowView(list, 1, "iv_select").performClick();
        int second = ((MyScListAdapter) list.getAdapter()).getData().get(1).getCid();
        Launcher.picture(favourites, "favourites_edit");
        ((ViewGroup) view(favourites, "ll_bottom_view")).getChildAt(1).performClick();
        // both go in one request, their cids comma-joined
        waitFor("removed", () -> count(list) == 2);
        assertFalse(((MyScListAdapter) list.getAdapter()).getData().stream().anyMatch(f -> f.getCid() == 1 || f.getCid() == second));
        assertTrue(server.store.where("collects", c -> c.getIntValue("uid") == 1 && (c.getIntValue("cid") == 1 || c.getIntValue("cid") == second)).isEmpty());

        // the last two removed: the rows go with them and there is nothing left to edit
        click(favourites, "toolbar_subtitle");
        rowView(list, 0, "iv_select").performClick();
        rowView(list, 1, "iv_select").performClick();
        ((ViewGroup) view(favourites, "ll_bottom_view")).getChildAt(1).performClick();
        waitFor("all removed", () -> count(list) == 0);
        click(favourites, "toolbar_subtitle");
        assertEquals("暂无收藏记录", lastToast());

        TextView again = view(Launcher.start(coursePage(1)), "tv_sc");
        waitFor("course page", Launcher::answered);
        // as the page's answer writes it (the layout's own word has no spaces)
        assertEquals("\u3000收藏\u3000", again.getText().toString());
    }

    @Test
    public void anEmptyFavouriteListCannotBeEdited() {
        server.store.delete("collects", c -> true);
        loggedIn(1);
        Activity favourites = openFrom("btn_setting", "shoucang");
        waitFor("no favourites", () -> view(favourites, "rv_nodata").getVisibility() == View.VISIBLE);
        click(favourites, "toolbar_subtitle");
        assertEquals("暂无收藏记录", lastToast());
        assertEquals(View.GONE, view(favourites, "ll_bottom_view").getVisibility());
    }

    @Test
    public void wrongAnswersAreReviewedByCourseAndTypeAndDeleted() throws Exception {
        loggedIn(1);
        Activity errors = openFrom("btn_setting", "wode_cuoti");
        assertTrue(errors instanceof MyErrorTopicActivity);
        TextView course = view(errors, "tv_kc_name");
        // the first of my courses (the pinned one) has no wrong answers
        waitFor("first course", () -> "金融学原理".equals(course.getText().toString()));
        waitFor("none", () -> view(errors, "rv_nodata1").getVisibility() == View.VISIBLE);

        course.performClick();
        waitFor("course picker", () -> popup() != null && popup().isShowing());
        RecyclerView courses = popup().getContentView().findViewById(id("recycle"));
        tapItem(courses, 1);
        RecyclerView list = view(errors, "rv_recycle");
        waitFor("wrong answers", () -> count(list) == 4);
        assertEquals("Java程序设计", course.getText().toString());
        assertEquals(View.GONE, view(errors, "rv_nodata1").getVisibility());
        Launcher.picture(errors, "wrong_answers");
        // the multiple choice one (key A,C; mine A,B): A rightly chosen is blue, B wrongly chosen red
        int multiple = 0;
        while (((CuoTiAdapter) list.getAdapter()).getData().get(multiple).getQe_id() != 2) {
            multiple++;
        }
        list.scrollToPosition(multiple);
        RecyclerView options = (RecyclerView) rowView(list, multiple, "rv_recycle");
        assertEquals(0xff4082fa, optionColour(options, 0));
        assertEquals(0xffff0000, optionColour(options, 1));

        click(errors, "tv_txtype");
        pass(100);
        tapItem(popup().getContentView().findViewById(id("recycle")), 3);
        waitFor("true or false only", () -> count(list) == 1);
        assertEquals("判断题", ((TextView) view(errors, "tv_txtype")).getText().toString());
        int qeid = ((CuoTiAdapter) list.getAdapter()).getData().get(0).getQe_id();

        rowView(list, 0, "iv_delect").performClick();
        dialogWith("tv_confirm").findViewById(id("tv_confirm")).performClick();
        waitFor("deleted", () -> count(list) == 0);
        assertNull(server.store.find("qerrors", "qe_id", qeid));
        assertEquals(3, server.store.table("qerrors").size());
    }
}
