package com.brabenia.app.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * 打开着的 Activity
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final Stack<WeakReference<Activity>> stack = new Stack<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(WeakReference<Activity> activity) {
        stack.add(activity);
    }

    public void removeActivity(WeakReference<Activity> activity) {
        Iterator<WeakReference<Activity>> it = stack.iterator();
        while (it.hasNext()) {
            WeakReference<Activity> ref = it.next();
            if (ref == activity || ref.get() == null || ref.get() == activity.get()) {
                it.remove();
            }
        }
    }

    public int stackSize() {
        return stack.size();
    }

    /**
     * 关闭某个类的所有 Activity
     */
    public void killActivity(Class<?> cls) {
        for (WeakReference<Activity> ref : new ArrayList<>(stack)) {
            Activity activity = ref.get();
            if (activity != null && activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void killAllActivity() {
        for (WeakReference<Activity> ref : new ArrayList<>(stack)) {
            Activity activity = ref.get();
            if (activity != null) {
                activity.finish();
            }
        }
        stack.clear();
    }
}
