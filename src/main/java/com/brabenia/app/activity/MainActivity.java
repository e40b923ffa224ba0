/*
 * Hosts four tab fragments in one container and switches between them by showing and hiding them,
 * either on a tab click or on an event with code 0. It tracks user inactivity with a countdown
 * timer sized to the system screen-off timeout. Each touch release restarts that timer, and it
 * posts events with code 24. On every resume it refreshes the personal tab, restarts the timer and
 * checks the account's cancellation status, sending the user to login if the account is cancelled.
 * Push-notification extras passed in as "json" are routed to a course, exam, web or record screen,
 * some of them through an event with code 35 that onEventComing handles.
 */
package com.brabenia.app.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.baidu.idl.face.platform.utils.FileUtils;
import com.brabenia.app.R;
import com.brabenia.app.base.BaseActivity;
import com.brabenia.app.base.MyApplication;
import com.brabenia.app.entity.NotificationExtrasModel;
import com.brabenia.app.fragment.ClassifyFragment;
import com.brabenia.app.fragment.HomeFragment;
import com.brabenia.app.fragment.MessageFragment;
import com.brabenia.app.fragment.PersonalFragment;
import com.brabenia.app.http.ApiClient;
import com.brabenia.app.http.AppConfig;
import com.brabenia.app.http.ResultListener;
import com.brabenia.app.updata.CretinAutoUpdateUtils;
import com.brabenia.app.util.SP1Utils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {
    /**
     * currentTabIndex is the tab being shown and index is the one being switched to; both index
     * the parallel arrays fragments and mTabs (0 to 3).
     */
    private int currentTabIndex;
    private Fragment[] fragments;
    private int index;
    private HomeFragment mHomeFragment;
    private ClassifyFragment classifyFragment;
    private MessageFragment messageFragment;
    private PersonalFragment personalFragment;
    /**
     * Holds the last map delivered with event code 32.
     */
    HashMap hashMap;
    @BindView(R.id.fragment_container)
    RelativeLayout mFragmentContainer;
    @BindView(R.id.btn_Room)
    Button mBtnRoom;
    @BindView(R.id.btn_container_Room)
    RelativeLayout mBtnContainerRoom;
    @BindView(R.id.btn_conversation)
    Button mBtnConversation;
    @BindView(R.id.btn_container_conversation)
    RelativeLayout mBtnContainerConversation;
    @BindView(R.id.btn_address_list)
    Button mBtnAddressList;
    @BindView(R.id.btn_container_address_list)
    RelativeLayout mBtnContainerAddressList;
    @BindView(R.id.btn_setting)
    Button mBtnSetting;//设置
    @BindView(R.id.btn_container_setting)
    RelativeLayout mBtnContainerSetting;
    @BindView(R.id.mainLayout)
    RelativeLayout mMainLayout;
    @BindView(R.id.main_bottom)
    LinearLayout mMainBottom;
    private Button[] mTabs;
    private CountTimer countTimerView;
    /**
     * Screen-off timeout in milliseconds; it sets the CountTimer length and is also the value
     * onTick compares against.
     */
    float result = 0;
    String json;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Keeps the notification extras JSON for handleNotificationAction, which returns early
        // when it is empty.
        json = extras.getString("json");
    }

    @Override
    protected void initLogic() {
        // Wipes all data held by SP1Utils every time this screen starts, before the tabs and the
        // timer are set up.
        SP1Utils.getInstance(mContext).clearAllData();
        initTab();
        init();

        // Starts the once-a-second loop in mHandler; onDestroy stops it.
        mHandler.sendEmptyMessageDelayed(0, 1000);

        handleNotificationAction(mContext, json);
    }


    String fileName = System.currentTimeMillis() + "";

    private void saveImage(Bitmap bitmap) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    String filePath = getFrameSavePath("1" + fileName);
                    if (filePath == null) {
                        return;
                    }
                    File file = new File(filePath);
                    BitmapUtils.saveBitmap(file, bitmap);
                    bitmap.recycle();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadImage(filePath);
                        }
                    });
                } catch (Exception e) {
                    System.err.print(e.getMessage());
                }
            }
        };
        new Thread(runnable).start();
    }


    private String getFrameSavePath(String fileName) {
        File file1 = FileUtils.getSDRootFile();
        if (file1 == null) {
            return null;
        }

        File file = new File(file1.toString() + "/image");
        if (!file.exists()) {
            file.mkdir();
        }

        return file + "/" + fileName + ".jpg";
    }

    private void uploadImage(String filePath) {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        List<File> list = new ArrayList<>();
        list.add(file);

        ApiClient.requestNetPost(this, AppConfig.uploadSupImg, "上传中...", new HashMap(), list, new ResultListener() {

            @Override
            public void onSuccess(String json, String msg) {
                FastJsonUtil.getList(json, String.class);
                try {
                    XLog.e("考试截屏拍照执行拍照结果--uploadImage" + hashMap.get("eid") + "--" + hashMap.get("seid"));
                } catch (Exception e) {
                    XLog.e("考试截屏拍照异常" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }


    /**
     * Re-posts its own message every second, so it keeps running until onDestroy removes the
     * callbacks. While isht is true it counts time up by one per tick; otherwise it holds time at
     * 0.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mHandler.sendEmptyMessageDelayed(0, 1000);

            if (!isht) {
                time = 0;
            } else {

                time++;
            }
        }
    };

    boolean isht = false;

    /**
     * Reads the system screen-off timeout. If the setting is missing or 0, it falls back to 30000
     * ms. For example, a 60000 ms setting gives a 60 s CountTimer that ticks every second.
     */
    private void init() {
        try {
            result = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (result == 0) {
            result = 30 * 1000;
        }
        countTimerView = new CountTimer((long) result, 1000, this);
        XLog.e("息屏时间:" + result);
    }

    /**
     * Posts start() onto the main looper, so the timer's callbacks run on the UI thread. It does
     * nothing if init has not created the timer yet.
     */
    private void timeStart() {
        if (countTimerView == null) {
            return;
        }
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                countTimerView.start();
            }
        });

    }

    /**
     * Posts EventCenter(24, 1) from onTick when the remaining time equals the full timeout, and
     * EventCenter(24, 2) when the countdown runs out.
     */
    public class CountTimer extends CountDownTimer {
        private Context context;

        public CountTimer(long millisInFuture, long countDownInterval
                , Context con) {
            super(millisInFuture, countDownInterval);
            context = con;
        }

        @Override
        public void onFinish() {
            EventBus.getDefault().post(new EventCenter<>(24, 2));
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Both sides are truncated to int before comparing, so the match needs a
            // whole-millisecond equality with result.
            if ((int) millisUntilFinished == (int) result) {
                EventBus.getDefault().post(new EventCenter<>(24, 1));
            }
        }
    }


    private void initTab() {

        // Button order here must match the fragments array order below, because both arrays are
        // indexed by the same tab index.
        mTabs = new Button[4];
        mTabs[0] = mBtnRoom;
        mTabs[1] = mBtnConversation;
        mTabs[2] = mBtnAddressList;
        mTabs[3] = mBtnSetting;
        // 把第一个tab设为选中状态
        mTabs[0].setSelected(true);
        mHomeFragment = new HomeFragment();
        classifyFragment = new ClassifyFragment();
        messageFragment = new MessageFragment();
         personalFragment = new PersonalFragment();
        fragments = new Fragment[]{mHomeFragment, classifyFragment, messageFragment, personalFragment};
        // All four fragments are added in one transaction, with three of them hidden. Switching
        // tabs only toggles visibility, so each fragment keeps its state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, mHomeFragment)
                .add(R.id.fragment_container, classifyFragment)
                .add(R.id.fragment_container, messageFragment)
                .add(R.id.fragment_container, personalFragment)
                .hide(classifyFragment)
                .hide(messageFragment)
                .hide(personalFragment)
                .show(mHomeFragment)
                .commit();

        // Any exception from setting the alias or checking the version is swallowed, so tab setup
        // still completes.
        try {
            setAlias("" + MyApplication.getInstance().getUserInfo().getUser_id());
            checkVersion(false);
        } catch (Exception e) {

        }

    }

    private void getZhuxiao() {
        AppConfig.getzhuxiao(mContext, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                int cancelstatus = FastJsonUtil.getInt(json, "cancelstatus");
                int delstatus = FastJsonUtil.getInt(json, "delstatus");
                // A cancelstatus of 1 or 2, or a delstatus of 1, logs the user out: it clears the
                // user info, posts event 9, finishes this screen and opens LoginActivity.
                if (cancelstatus == 1 || cancelstatus == 2 || delstatus == 1) {
                    MyApplication.getInstance().cleanUserInfo();
                    EventBus.getDefault().post(new EventCenter<>(9));
                    finish();
                    startActivity(LoginActivity.class);
                    toast("账号已提交注销申请或已注销");
                }


            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private static boolean isAppForeground(Context context) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();

        if (appProcesses == null) return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo
                    .IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 间隔的时间显示
     */
    public void showMyToast(final Toast toast, final int cnt) {
        // Shows the toast at once and again every 3000 ms. A second timer cancels both the toast
        // and the repeat after cnt milliseconds.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, cnt);
    }



    public void onTabClicked(View view) {
        // Maps the button id to a tab: Room is 0, conversation is 1, address list is 2 and setting
        // is 3. An unknown id leaves index unchanged.
        switch (view.getId()) {
            case R.id.btn_Room:
                index = 0;
                break;
            case R.id.btn_address_list:
                index = 2;
                break;
            case R.id.btn_conversation:
                index = 1;
                break;
            case R.id.btn_setting:
                index = 3;
                break;

            default:
                break;
        }
        // Re-clicking the current tab skips the transaction, but the selection state and the data
        // refresh below still run.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;

        // The message tab and the personal tab reload their data each time they are selected.
        if (index == 2) {
            if (messageFragment != null) {
                messageFragment.initData();
            }
        }
        if (index == 3) {
            if (personalFragment != null) {
                personalFragment.initData();
            }
        }

    }

    /**
     * Switches tabs like onTabClicked, but i must be 0 to 3. It commits allowing state loss, so it
     * can run after state has been saved. The button selection update is posted to the UI thread.
     */
    public void change(int i) {
        index = i;
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commitAllowingStateLoss();
        }

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTabs[currentTabIndex].setSelected(false);
                // 把当前tab设为选中状态
                mTabs[index].setSelected(true);
                currentTabIndex = index;
            }
        });
    }

    private long exitTime = 0;

    /**
     * Reloads the personal tab, restarts the inactivity timer and checks the account status on
     * every return to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (personalFragment != null) {
            personalFragment.initData();
        }

        timeStart();

        getZhuxiao();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onEventComing(EventCenter center) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For code 0 the data is parsed as a tab index; unparseable data falls back to 0,
                // the home tab.
                if (center.getEventCode() == 0) {
                    int integer = 0;
                    try {
                        integer = Integer.valueOf(center.getData().toString());
                    } catch (Exception e) {

                    }
                    change(integer);
                }
                if (center.getEventCode() == 32) {
                    hashMap = (HashMap) center.getData();
                }
                // For code 35, data 1 opens the notice screen; any other value is passed as the
                // record id to YichangJiluActivity with toinfo set.
                if (center.getEventCode() == 35) {
                    int type = (Integer) center.getData();
                    if (type == 1) {
                        toActivity(TongZhiActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("toinfo", true);
                        bundle.putString("id", type + "");
                        toActivity(YichangJiluActivity.class, bundle);
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all messages stops mHandler's self-rescheduling loop, which would otherwise
        // keep running after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        CretinAutoUpdateUtils.getInstance(mContext).destroy();
    }


    /**
     * Dispatches on the model's code. course opens the video with that id, exam opens the exam
     * screen, and act opens a web page. singin posts event 35 with data 1, punish and abnormal
     * post event 35 with the id, and any other code is ignored.
     */
    private void handleNotificationAction(Context context, String jsonNotificationExtras) {


        if (StringUtil.isEmpty(jsonNotificationExtras)) {
            return;
        }
        NotificationExtrasModel model = FastJsonUtil.getObject(jsonNotificationExtras, NotificationExtrasModel.class);
        String code = model.getCode();
        switch (code) {
            case "course":
                Bundle bundle1 = new Bundle();
                bundle1.putInt("cid", model.getId());
                bundle1.putString("title", "");
                bundle1.putBoolean("showGg", true);
                toActivity(VideoPlayActivity.class, bundle1);
                break;
            case "exam":
                toKaoshi(context, model.getId());
                break;
            case "act":

                // For example, id 5 and user id 7 give event_details followed by "id=5&uid=7".
                String url = AppConfig.event_details + "id=" + model.getId() + "&uid=" + MyApplication.getInstance().getMyUserId();
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", url)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

                break;
            case "singin":
                EventBus.getDefault().post(new EventCenter<>(35, 1));
                break;
            case "punish":
            case "abnormal":
                EventBus.getDefault().post(new EventCenter<>(35, model.getId()));
                break;
            default:

                break;
        }
    }


    /**
     * Starts clazz with the cid extra, in a new task and clearing any copies above it.
     */
    public void toActivity(Context context, int cid, Class clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("cid", cid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens the exam screen for cid with outexpire 0 and the title "考试", using the same new-task
     * and clear-top flags.
     */
    public void toKaoshi(Context context, int cid) {
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        bundle.putInt("outexpire", 0);
        bundle.putString("title", "考试");
        Intent intent = new Intent(context, KaoShiActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's content view.
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the personal fragment, whatever the request code.
        personalFragment.onActivityResult( requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, or one more than 2000 ms after the last, only toasts and records
        // the time. A second press within 2000 ms hands MyApplication a listener that finishes the
        // activity and exits the process. Either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                // 大于2000ms则认为是误操作，使用Toast进行提示
                toast("再按一次退出程序");
                //并记录下本次点击“返回键”的时刻，以便下次进行判断
                exitTime = System.currentTimeMillis();
            } else {
                MyApplication.getInstance().putTime1(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        System.exit(0);
                    }
                });
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



/**
 * Seconds counted by mHandler while isht is true; it is reset to 0 otherwise.
 */
int time = 0;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {




        // Any action other than ACTION_UP cancels the inactivity timer, and the release restarts
        // it from the full timeout. It therefore expires only after result milliseconds with no
        // touch.
        if (event.getAction()!=MotionEvent.ACTION_UP) {
            countTimerView.cancel ();
        }else{
            countTimerView.start ();
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while the screen is in the background; onResume restarts it through
        // timeStart.
        countTimerView.cancel ();
    }
}
