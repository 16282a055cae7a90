/*
 * Tracks open activities in one static stack so that sets of screens, or all of them, can be
 * closed together and the app can exit. Activities are added and removed through addActivity and
 * removeActivity. Every finishing method works on a copy of the stack taken under its lock. It
 * then goes through finishActivity, which removes each activity before asking it to finish. The
 * login and forget-password groups are matched by fully qualified class name. isAppAlive reads the
 * same stack for this app's own package.
 */
package com.brisavik.sgay.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

/**
 * Activity 栈管理：基类 Activity 创建时入栈、销毁时出栈，用于统一关闭界面与退出应用
 */
public class AppManager {

    /**
     * 登录模块的界面（登录成功后一起关闭）
     */
    private static final Set<String> LOGIN_MODEL_ACTIVITIES = new HashSet<>(Arrays.asList(
            "com.brisavik.sgay.model.login.activity.LoginPasswordActivity",
            "com.brisavik.sgay.model.login.activity.LoginCodeActivity",
            "com.brisavik.sgay.model.login.activity.RegisterUserActivity",
            "com.brisavik.sgay.model.login.activity.RegisterSuccessActivity",
            "com.brisavik.sgay.model.login.activity.ForgetPasswordActivity",
            "com.brisavik.sgay.model.login.activity.SetPasswordActivity"));

    /**
     * 忘记密码流程的界面（设置新密码后一起关闭）
     */
    private static final Set<String> FORGET_ACTIVITIES = new HashSet<>(Arrays.asList(
            "com.brisavik.sgay.model.login.activity.ForgetPasswordActivity",
            "com.brisavik.sgay.model.login.activity.SetPasswordActivity"));

    /**
     * Static and shared with the static isAppAlive. All access synchronizes on this object.
     * Entries are strong references, so an activity that is never removed stays reachable.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * Lazily creates the singleton under the class lock. The instance has no state of its own; all
     * state lives in the static stack.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 入栈
     */
    public void addActivity(Activity activity) {
        synchronized (activityStack) {
            // No duplicate check: adding the same activity twice leaves two entries, and one
            // removeActivity removes only the first of them.
            activityStack.add(activity);
        }
    }

    /**
     * 出栈（不结束）
     */
    public void removeActivity(Activity activity) {
        synchronized (activityStack) {
            activityStack.remove(activity);
        }
    }

    private List<Activity> snapshot() {
        synchronized (activityStack) {
            // Returns a copy so the loops below can call finishActivity, which removes from the
            // stack, without changing the collection they are iterating over.
            return new ArrayList<>(activityStack);
        }
    }

    /**
     * 结束指定的 Activity 并出栈
     */
    public void finishActivity(Activity activity) {
        // A null activity is ignored rather than thrown on.
        if (activity == null) {
            return;
        }
        removeActivity(activity);
        // The activity is removed even when it is already finishing. It is only asked to finish if
        // it is not already doing so, which avoids a second finish call.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束栈中所有该类的 Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            // Matches the exact runtime class, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    private void finishActivities(Set<String> classNames) {
        for (Activity activity : snapshot()) {
            // Matching uses the class name string, so a renamed or moved login activity silently
            // stops matching. ForgetPasswordActivity and SetPasswordActivity appear in both sets
            // and close in either case.
            if (classNames.contains(activity.getClass().getName())) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        for (Activity activity : snapshot()) {
            finishActivity(activity);
        }
    }

    /**
     * 结束登录、注册、找回密码等界面
     */
    public void finishLoginModelActivity() {
        finishActivities(LOGIN_MODEL_ACTIVITIES);
    }

    /**
     * 结束忘记密码、设置密码界面
     */
    public void finishForgetActivity() {
        finishActivities(FORGET_ACTIVITIES);
    }

    /**
     * 退出应用
     */
    public void AppExit() {
        finishAllActivity();
        // finish only asks each activity to close, so killing the process straight after means
        // their onDestroy may never run.
        Process.killProcess(Process.myPid());
    }

    /**
     * 退出应用，并结束本应用的后台进程
     */
    public void AppExitAll(Context context) {
        finishAllActivity();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                // Asks the system to kill this package's background processes. The catch below
                // covers a missing permission, and the process is killed either way.
                am.killBackgroundProcesses(context.getPackageName());
            }
        } catch (SecurityException e) {
            // 没有 KILL_BACKGROUND_PROCESSES 权限时只结束本进程
        }
        Process.killProcess(Process.myPid());
    }

    /**
     * 应用界面是否还在运行：本应用看 Activity 栈，其它应用看运行中的任务
     */
    @SuppressWarnings("deprecation")
    public static boolean isAppAlive(Context context, String packageName) {
        // For this app, the answer is simply whether the stack holds any activity. For example, it
        // is false once finishAllActivity has run and every activity has been removed.
        if (packageName.equals(context.getPackageName())) {
            synchronized (activityStack) {
                return !activityStack.isEmpty();
            }
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // On newer Android versions getRunningTasks is limited to the caller's own tasks. Another
        // package may then be reported as not alive even while it runs.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            // Only a task's base activity is compared, so a package whose activity sits on top of
            // another app's task is not counted.
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
