/*
 * Hosts the app's bottom-tab home screen: a RadioGroup listener picks a tag, and changeFragment
 * hides all six tab fragments in one transaction and shows, adding it first if needed, the one for
 * that tag in a single container. EventBus events switch tabs, force a logout, refresh the
 * unpaid-bill badge and deliver push messages. Push data from the "fresh" broadcast, PushEvent and
 * JPushReceiver's static fields is written into the shared id, type and messId fields, and a
 * delayed handler message later reads them to fetch message details. Returns from the QR scanner
 * are parsed to open detail screens and send a promotion share record.
 */
package com.brisavik.sgay.model.enterance;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brisavik.sgay.manager.base.TagManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jaeger.library.StatusBarUtil;
import com.brisavik.sgay.R;
import com.brisavik.sgay.data.response.MessageDetailsEntity;
import com.brisavik.sgay.databinding.ActivityHomeBinding;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.manager.push.JPushNofitationEvent;
import com.brisavik.sgay.manager.push.JPushReceiver;
import com.brisavik.sgay.model.common.event.PushEvent;
import com.brisavik.sgay.model.common.event.SimpleEvent;
import com.brisavik.sgay.model.common.event.TabChangeEvent;
import com.brisavik.sgay.model.homemain.HomeMainFragment;
import com.brisavik.sgay.model.homemain.NewHomeMain2Fragment;
import com.brisavik.sgay.model.homemain.NewHomeMainFragment;
import com.brisavik.sgay.model.homemain.event.RefreshHomeData;
import com.brisavik.sgay.model.homemain.vm.MainModel;
import com.brisavik.sgay.model.homemy.data.BillInfoEntity;
import com.brisavik.sgay.model.homemy.event.BillRefreshEvent;
import com.brisavik.sgay.model.homemy.fragment.XHomeMySelfFragment;
import com.brisavik.sgay.model.homemy.vm.HomeMyModel;
import com.brisavik.sgay.model.homesearch.fragment.HomeHouseKeepingFragment;
import com.brisavik.sgay.model.homesearch.fragment.HomeSearchRecommendFragment;
import com.brisavik.sgay.model.homeservice.fragment.HomeServiceFragment;
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity;
import com.brisavik.sgay.model.packagemanage.activity.PackageNormalBrowseDetailActivity;
import com.brisavik.sgay.model.shopstore.activity.PromotionShopGoodsDetailActivity;
import com.brisavik.sgay.model.shopstore.event.ShopStoreHomeFragmentRefreshEvent;
import com.brisavik.sgay.model.shopstore.fragment.HomeShopCartFragment;
import com.brisavik.sgay.model.shopstore.fragment.HomeShopStoreFragment;
import com.brisavik.sgay.model.shopstore.vm.ShopStoreViewModel;
import com.brisavik.sgay.utils.AppManager;
import com.brisavik.sgay.utils.DataCleanManager;
import com.brisavik.sgay.utils.DataUtil;
import com.dalrivia.wybaseutils.FlieStringUtils;
import com.dalrivia.wybaseutils.StringUtils;
import com.dalrivia.wybaseutils.manger.NormalFileConstant;
import com.dalrivia.wybaseweight.XMBaseBindActivity;
import com.dalrivia.wybaseweight.inittoobar.UcropEyes;
import com.dalrivia.wybaseweight.rx.RxScheduler;
import com.sgay.httputils.event.RestartAppEvent;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.utils.SPUtils;
import com.sgay.httputils.http.utils.toast.ToastUtils;
import com.sgay.takephoto.multiplecamera.util.LogUtil;
import com.sgay.weight.dialog.IndexChangeDialog;
import com.sgay.weight.dialog.NormalDoubleDialog;
import com.sgay.weight.utils.NormalToastHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class HomeActivity extends XMBaseBindActivity<ActivityHomeBinding, MainModel> {


    public static String TAG = "com.brisavik.sgay.model.enterance.HomeActivity";
    public static int UNKNOWN_CODE = 2018;
    public static int time = 1;
    public static final Uri PACKAGE_URI = Uri.parse("package:com.brisavik.sgay");
    private File udapteFile;
    /**
     * Holds the six tab fragments built by initFragment; changeFragment hides every entry before
     * showing one, so it must be filled before the first tab switch runs.
     */
    private Fragment[] fragments;
    private Fragment[] screenFragments;
    private HomeSearchRecommendFragment homeSearchRecommendFragment;
    private HomeServiceFragment serviceFragment;
    private XHomeMySelfFragment XHomeMySelfFragment;
    private HomeShopStoreFragment homeShopStoreFragment;
    private NewHomeMain2Fragment newHomeMain2Fragment;
    private NewHomeMainFragment newHomeMainFragment;
    private HomeHouseKeepingFragment homeHouseKeepingFragment;
    private HomeShopCartFragment homeShopCartFragment;
    /**
     * Last tag passed to changeFragment, written on every switch.
     */
    private String tag;
    /**
     * id, messId and type are shared push state: the broadcast receiver, onPushEvent and
     * openArticleView write them, and the handler reads id and type when its message runs, not
     * when it was sent.
     */
    private String id = "";
    private String messId = "";
    private int type = 0;
    private int push_type = 2;
    private String jumpType = "";
    private IndexChangeDialog firstDialog;
    private IndexChangeDialog doubleDialog;
    /**
     * Kept so that a second notification-permission event is ignored while the first dialog is
     * still showing.
     */
    private NormalDoubleDialog doubleNotifotionDialog;
    private HomeMainFragment homeMainFragment;
    private RadioButton actMainTabHome;
    private RadioButton actMainTabAddDemand;
    private RadioButton actMainTabService;
    private RadioButton actMainTabCustomer;
    private RadioButton actMainTabStore;
    private RadioButton actMainTabShopCart;
    private RadioButton actMainTabMine;
    private FrameLayout fragmentContainer;
    private RadioGroup actMainTab;
    /**
     * These strings double as FragmentManager tags, so initFragment can find fragments restored
     * after recreation and changeFragment can tell whether a tag is already in the container.
     */
    public static final String HOME = "home";
    public static final String BUSINESS = "business";
    public static final String SERVICE = "service";
    public static final String STORE = "store";
    public static final String SHOP_STORE = "shop_store";
    public static final String SHOP_CART = "shop_cart";
    public static final String SELF = "self";

    /**
     * Plain launch with no extras or flags, so this path sets none of the push fields.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }


    /**
     * Registers for EventBus events and for the app's own "fresh" broadcast, made not exported so
     * other apps cannot deliver to it; onDestroy undoes both. openArticleView then consumes any
     * push left pending in JPushReceiver's static fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarImage();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        EventBus.getDefault().register(this);
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("fresh"), ContextCompat.RECEIVER_NOT_EXPORTED);
        getNormalData();
        openArticleView();
    }

    private void bindJuPh() {
        viewModel.unbindJuPush();
    }

    public void getNormalData() {
        int sdkInt = Build.VERSION.SDK_INT;
    }


    /**
     * 检测sdcard的权限
     */
    public void checkPermissionRequest3() {
        RxPermissions rxPermissions = new RxPermissions(this);
        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            FlieStringUtils.isExist(NormalFileConstant.getSaveImagePathRoot());
        } else {
            final NormalDoubleDialog normalDoubleDialog = new NormalDoubleDialog(HomeActivity.this, "提示", getResources().getString(R.string.sdcard_tip), "允许", "拒绝");
            normalDoubleDialog.setOnChange(new NormalDoubleDialog.OnCallBack() {
                @Override
                public void onCancel() {
                    showPermissInfo();
                }

                @Override
                public void onConfirm() {
                    rxPermissions.setLogging(true);
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
                        if (!permission.granted) {
                            if (!StringUtils.isEmpty(permission.name)) {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    // 选择读写文件
                                    showPermissInfo();
                                } else if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    // 读取sd权限
                                    showPermissInfo();
                                }
                            }
                        } else {
                            if (!StringUtils.isEmpty(permission.name)) {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    // 选择读写文件
                                    FlieStringUtils.isExist(NormalFileConstant.getSaveImagePathRoot());
                                }
                            }
                        }

                    });
                }
            });
            normalDoubleDialog.show();
        }
    }


    /**
     * Warning toast asking the user to turn on the app's permissions in the phone settings, used
     * after any denial.
     */
    private void showPermissInfo() {
        NormalToastHelper.showNormalWarnToast(HomeActivity.this, "请前往手机设置中心开启三个阿姨的权限，否则部分功能会受影响！");
    }


    /**
     * The base class exposes this instance as viewModel, used for the push unbind, message details
     * and the logout redirect.
     */
    @Override
    public MainModel initViewModel() {
        return new MainModel(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_home;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initToolBar() {
    }

    /**
     * initView must run first because it sets the badge views that getUnPayBill writes.
     * shopStoreViewModel is created here and is needed later by triggerPromotionShareRecord and
     * LoadCartNum. The unpaid-bill badge is fetched only when a user id is stored.
     */
    @Override
    public void initData() {
        super.initData();

        initView();
        shopStoreViewModel = new ShopStoreViewModel(this);
        if (!StringUtils.isEmpty(UserDataManager.getInstance().getUserId())) {
            getUnPayBill();
        }
    }

    @Override
    protected void onResume() {
        // Requests portrait only when another orientation is set, so the same request is not
        // repeated on each resume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    /**
     * Finds the tab views, builds the fragments, then attaches the tab listener. initFragment has
     * to come before the home button is checked, because that check can reach changeFragment,
     * which loops over the fragments array.
     */
    private void initView() {
        actMainTab = (RadioGroup) findViewById(R.id.act_main_tab);
        actMainTabHome = (RadioButton) findViewById(R.id.act_main_tab_home);
        actMainTabAddDemand = (RadioButton) findViewById(R.id.act_main_tab_add_demand);
        actMainTabService = (RadioButton) findViewById(R.id.act_main_tab_service);
        actMainTabCustomer = (RadioButton) findViewById(R.id.act_main_tab_customer);
        actMainTabStore = (RadioButton) findViewById(R.id.act_main_tab_store);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
        tvUnReadNumsMy = (TextView) findViewById(R.id.tv_unRead_nums_my);
        tvUnReadNumsShopCart = (TextView) findViewById(R.id.tv_unRead_nums_shop_cart);
        actMainTabShopCart = (RadioButton) findViewById(R.id.act_main_tab_shop_cart);
        initFragment();
        actMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Button ids do not map to tags by name: the customer button opens BUSINESS (the
                // house-keeping fragment), and the service button opens SHOP_STORE.
                switch (i) {
                    case R.id.act_main_tab_home:
                        initToolbarImage();
                        // The status bar colour changes at once, while the fragment swap is posted
                        // 20 ms later on the UI thread.
                        RxScheduler.doOnUIThreadDelay(() -> {
                            changeFragment(HOME);
                        }, 20);
                        break;
                    case R.id.act_main_tab_customer:
                        initToolbarImage2();
                        RxScheduler.doOnUIThreadDelay(() -> {
                            changeFragment(BUSINESS);
                        }, 20);
                        break;
                    case R.id.act_main_tab_service:
                        initToolbarWhite();
                        RxScheduler.doOnUIThreadDelay(() -> {
                            changeFragment(SHOP_STORE);
                        }, 20);
                        break;
                    case R.id.act_main_tab_shop_cart:
                        // With no stored user id, the cart and my tabs open the login screen and
                        // finish this activity instead of switching fragments.
                        if (!StringUtils.isEmpty(UserDataManager.getInstance().getUserId())) {
                            initToolbarWhite();
                            RxScheduler.doOnUIThreadDelay(() -> {
                                changeFragment(SHOP_CART);
                            }, 20);
                        } else {
                            LoginPasswordActivity.startActivity(HomeActivity.this);
                            finish();
                        }
                        break;
                    case R.id.act_main_tab_my:
                        if (!StringUtils.isEmpty(UserDataManager.getInstance().getUserId())) {
                            initToolbarWhite1();
                            RxScheduler.doOnUIThreadDelay(() -> {
                                changeFragment(SELF);
                            }, 20);
                        } else {
                            LoginPasswordActivity.startActivity(HomeActivity.this);
                            finish();
                        }
                        break;
                    case R.id.act_main_tab_store:
                        initToolbarImage();
                        RxScheduler.doOnUIThreadDelay(() -> {
                            changeFragment(STORE);
                        }, 20);

                        break;
                }
            }
        });
        // Checking the home button goes through the listener above, which shows the HOME fragment
        // 20 ms later when the check state changes.
        actMainTabHome.setChecked(true);
        // On API 21 and above, the translucent-status flag is cleared, layout is extended under
        // the status bar, and the bar itself is set transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        }
    }

    /**
     * 设置当前状态栏颜色为白色字体 实现了在主界面设置
     */
    private void initToolbarImage() {
        // Passes false, so status bar icons stay light on the green background; alpha 0 tells
        // StatusBarUtil to add no extra darkening.
        UcropEyes.setAndroidNativeLightStatusBar(HomeActivity.this, false);
        StatusBarUtil.setColor(HomeActivity.this, getResources().getColor(R.color.color_74D951), 0);

    }

    /**
     * 设置当前状态栏颜色为白色字体 实现了在主界面设置
     */
    private void initToolbarImage2() {
        // Same as initToolbarImage but with a slightly different green, used for the customer tab.
        UcropEyes.setAndroidNativeLightStatusBar(HomeActivity.this, false);
        StatusBarUtil.setColor(HomeActivity.this, getResources().getColor(R.color.color_6FD24C), 0);
    }

    /**
     * 设置当前状态栏颜色为黑色字体
     */
    private void initToolbarWhite() {
        // Passes true so icons turn dark, which keeps them readable on the white bar used by the
        // store and cart tabs.
        UcropEyes.setAndroidNativeLightStatusBar(HomeActivity.this, true);
        StatusBarUtil.setColor(HomeActivity.this, getResources().getColor(R.color.white), 0);
    }

    /**
     * 设置当前状态栏颜色为黑色字体
     */
    private void initToolbarWhite1() {
        // Dark icons on the light grey bar used by the my tab.
        UcropEyes.setAndroidNativeLightStatusBar(HomeActivity.this, true);
        StatusBarUtil.setColor(HomeActivity.this, getResources().getColor(R.color.theme_F5F5F9), 0);
    }


    //    初始化Fragment
    private void initFragment() {
        newHomeMain2Fragment = (NewHomeMain2Fragment) getSupportFragmentManager().findFragmentByTag(HOME);
        homeSearchRecommendFragment = null; // BUSINESS holds the house-keeping tab (below)
        serviceFragment = (HomeServiceFragment) getSupportFragmentManager().findFragmentByTag(SERVICE);
        XHomeMySelfFragment = (XHomeMySelfFragment) getSupportFragmentManager().findFragmentByTag(SELF);
        homeShopStoreFragment = (HomeShopStoreFragment) getSupportFragmentManager().findFragmentByTag(SHOP_STORE);
        homeHouseKeepingFragment = (HomeHouseKeepingFragment) getSupportFragmentManager().findFragmentByTag(BUSINESS);
        homeShopCartFragment = (HomeShopCartFragment) getSupportFragmentManager().findFragmentByTag(SHOP_CART);
        homeMainFragment = (HomeMainFragment) getSupportFragmentManager().findFragmentByTag(STORE);
        if (homeMainFragment == null) {
            homeMainFragment = new HomeMainFragment();
        }
        if (newHomeMain2Fragment == null) {
            newHomeMain2Fragment = new NewHomeMain2Fragment();
        }
        if (homeHouseKeepingFragment == null) {
            homeHouseKeepingFragment = new HomeHouseKeepingFragment();
        }

        if (XHomeMySelfFragment == null) {
            XHomeMySelfFragment = new XHomeMySelfFragment();
        }
        if (homeShopStoreFragment == null) {
            homeShopStoreFragment = new HomeShopStoreFragment();
        }

        if (homeShopCartFragment == null) {
            homeShopCartFragment = new HomeShopCartFragment();
        }
        //初始化fragment集合
        fragments = new Fragment[]{newHomeMain2Fragment, homeHouseKeepingFragment, homeShopStoreFragment, homeShopCartFragment, XHomeMySelfFragment, homeMainFragment};
    }


    /**
     * Builds one transaction that hides every fragment in the array, adds the chosen one only if
     * it is neither marked added nor found under its tag, then shows it. Any tag not matched
     * below, including null, falls to the HOME branch. commitAllowingStateLoss lets a switch
     * posted after the state was saved go through without an IllegalStateException, at the cost of
     * that change not being kept on restore.
     */
    public synchronized void changeFragment(String tag) {//synchronized 用于线程同步
        this.tag = tag;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments)//先全部隐藏
            transaction.hide(fragment);
        if (BUSINESS.equals(tag)) {//未添加则添加到事务，再显示
            if (!homeHouseKeepingFragment.isAdded() && getSupportFragmentManager().findFragmentByTag(BUSINESS) == null) {
                transaction.add(R.id.fragment_container, homeHouseKeepingFragment, BUSINESS);
            }
            transaction.show(homeHouseKeepingFragment).commitAllowingStateLoss();
        } else if (SERVICE.equals(tag)) {
            if (!serviceFragment.isAdded() && getSupportFragmentManager().findFragmentByTag(SERVICE) == null) {
                transaction.add(R.id.fragment_container, serviceFragment,SERVICE);
            }
            transaction.show(serviceFragment).commitAllowingStateLoss();


        } else if (SHOP_STORE.equals(tag)) {
            if (!homeShopStoreFragment.isAdded() && getSupportFragmentManager().findFragmentByTag(SHOP_STORE) == null) {
                transaction.add(R.id.fragment_container, homeShopStoreFragment,SHOP_STORE);
            }
            transaction.show(homeShopStoreFragment).commitAllowingStateLoss();
            // Both the store and the cart branch post the same refresh event after committing.
            EventBus.getDefault().post(new ShopStoreHomeFragmentRefreshEvent());


        } else if (SHOP_CART.equals(tag)) {
            if (!homeShopCartFragment.isAdded() && getSupportFragmentManager().findFragmentByTag(SHOP_CART) == null) {
                transaction.add(R.id.fragment_container, homeShopCartFragment,SHOP_CART);
            }
            transaction.show(homeShopCartFragment).commitAllowingStateLoss();
            EventBus.getDefault().post(new ShopStoreHomeFragmentRefreshEvent());
        } else if (SELF.equals(tag)) {
            if (!XHomeMySelfFragment.isAdded() && getSupportFragmentManager().findFragmentByTag(SELF) == null) {
                transaction.add(R.id.fragment_container, XHomeMySelfFragment,SELF);
            }
            transaction.show(XHomeMySelfFragment).commitAllowingStateLoss();


        } else if (STORE.equals(tag)) {
            if (!homeMainFragment.isAdded() && getSupportFragmentManager().findFragmentByTag(STORE) == null) {
                transaction.add(R.id.fragment_container, homeMainFragment,STORE);
            }
            transaction.show(homeMainFragment).commitAllowingStateLoss();
        } else {
            if (!newHomeMain2Fragment.isAdded() && getSupportFragmentManager().findFragmentByTag(HOME) == null) {
                transaction.add(R.id.fragment_container, newHomeMain2Fragment,HOME);
            }
            transaction.show(newHomeMain2Fragment).commitAllowingStateLoss();
        }
    }



    /**
     * 双击退出函数
     */
    private long exitTime = 0;

    /**
     * Removing pending handler messages stops a queued message, and so a message-details request,
     * from running after this activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Acts only on the back key's ACTION_DOWN. If more than 2000 ms have passed since exitTime, it
     * shows the toast and records the time; otherwise every activity in AppManager is finished.
     * For example, a press at 10,000 ms shows the toast, a press at 11,500 ms (1,500 ms later)
     * exits, and one at 12,500 ms would show the toast again. Returning true stops the default
     * back handling from closing just this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次后退键退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 登出app后跳转到登录界面
     */
    @Subscribe
    public void ReStartApp(RestartAppEvent event) {
        // Only an event whose tag equals 629145 acts; other tags and null events are ignored.
        // Stored preferences and cache are cleared and the login screen is started before every
        // activity is finished.
        if (event != null && event.getTag() == 629145) {
            // 强制登出清除数据
            SPUtils.clear(this);
            // 清除所有
            DataCleanManager.clearAllCache(this);
            // 跳转登录界面
            viewModel.startActivity(LoginPasswordActivity.class);
            // 销毁所有界面
            AppManager.getAppManager().finishAllActivity();
        }
    }


    /**
     * Checks the matching button and also calls check on the group, so the group listener does the
     * actual switch, including its login gate for the my tab. Tags not listed here are ignored.
     */
    @Subscribe
    public void OnTabChangeEvent(TabChangeEvent event) {
        if (event != null) {
            // 跳转主页
            if (event.getTag() == TagManager.HOME_TAB_MAIN) {
                binding.actMainTabHome.setChecked(true);
                binding.actMainTab.check(R.id.act_main_tab_home);
            } else if (event.getTag() == TagManager.HOME_TAB_FIND_SHOP) {
                binding.actMainTabCustomer.setChecked(true);
                binding.actMainTab.check(R.id.act_main_tab_customer);
            } else if (event.getTag() == TagManager.HOME_TAB_SERVICE_LIST) {
                binding.actMainTabService.setChecked(true);
                binding.actMainTab.check(R.id.act_main_tab_service);
            } else if (event.getTag() == TagManager.HOME_TAB_MY) {
                binding.actMainTabMy.setChecked(true);
                binding.actMainTab.check(R.id.act_main_tab_my);
            }
        }
    }

    /**
     * Created in initData; triggerPromotionShareRecord and LoadCartNum both read it, so neither
     * works before that.
     */
    private ShopStoreViewModel shopStoreViewModel;

    /**
     * Only results carrying the scanner's request code are parsed here; all other results are
     * forwarded to UMShareAPI. Null contents from the scanner mean no code was read, and then
     * nothing happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码回调
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult.getContents() != null) {
//        pages、pagesA 是跳转小程序地址  pagesA对应彩屏小程序  pages对应套餐小程序
//        auntUserId 阿姨id
//        shareId 后期回调给后台 需要保存
//        sid 是彩屏id 也需要保存
                String content = scanResult.getContents();
                LogUtil.e("csd扫码返回: ", content);
                // The parameter map is read with lowercase keys. All three promotion ids are saved
                // before the login check, and a missing key saves null.
                Map<String, String> params = DataUtil.URLRequest(content);
                UserDataManager.getInstance().savePromotionAuntUserId(params.get("auntuserid"));
                UserDataManager.getInstance().savePromotionShareId(params.get("shareid"));
                UserDataManager.getInstance().saveShareSId(params.get("sid"));
                // A scan made while logged out only opens the login screen and saves the ids; no
                // screen is opened and no share record is sent.
                if (StringUtils.isEmpty(UserDataManager.getInstance().getUserId())) {
                    // 未登录 账号授权登录
                    LoginPasswordActivity.startActivity(HomeActivity.this);
                } else {
                    // Routing matches path text anywhere in the content. A logged-in scan always
                    // sends the share record when "shareid" is a number, even when no path matches.
                    if (content.contains("pagesA/mallsale/index")) {
                        // 彩屏阿姨主页
                        EventBus.getDefault().post(new RefreshHomeData(params.get("auntuserid")));
                    } else if (content.contains("pagesA/mallsale/detail")) {
                        // 彩屏的商品详情
                        if ("1".equals(params.get("issales"))) {
                            // 展示商品详情
                            PromotionShopGoodsDetailActivity.Companion.startActivity(this, params.get("goodsid"), "");
                        } else {
                            // 展示商品详情
                            PromotionShopGoodsDetailActivity.Companion.startActivity(this, params.get("goodsid"), params.get("gfid"));
                        }
                    } else if (content.contains("pages/set-meal/detail")) {
                        // 套餐品牌 套餐id
                        PackageNormalBrowseDetailActivity.Companion.startActivity(this, params.get("id"));
                    }
                    triggerPromotionShareRecord(params);
                }
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 推广阿姨扫码触发推广转发记录接口
     */
    private void triggerPromotionShareRecord(Map<String, String> params) {
        // Expects "shareid" to hold a decimal number; on null or other text no record is sent.
        // Success and errors of the request are both ignored.
        Long shareId;
        try {
            shareId = Long.valueOf(params.get("shareid"));
        } catch (NumberFormatException e) {
            return;
        }
        shopStoreViewModel.triggerPromoteShareRecordParams.setOwningApplication("SGAY");
        shopStoreViewModel.triggerPromoteShareRecordParams.setPromoteShareRecordId(shareId);
        shopStoreViewModel.triggerPromoteShareRecordParams.setUserId(UserDataManager.getInstance().getUserId());
        shopStoreViewModel.triggerPromoteShareRecordParams.setUserImg(UserDataManager.getInstance().getUserHead());
        shopStoreViewModel.triggerPromoteShareRecordParams.setUserMobile(UserDataManager.getInstance().getLoginPhone());
        if (!StringUtils.isEmpty(UserDataManager.getInstance().getUserName()))
            shopStoreViewModel.triggerPromoteShareRecordParams.setUserName(UserDataManager.getInstance().getUserName());
        else shopStoreViewModel.triggerPromoteShareRecordParams.setUserName(UserDataManager.getInstance().getNickName());
        shopStoreViewModel.triggerPromoteShareRecord(new BaseSubscriber<Boolean>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }

            @Override
            public void onResult(Boolean boo) {
            }
        });
    }

    /**
     * On a "fresh" broadcast, restarts this activity with CLEAR_TOP and SINGLE_TOP, so an existing
     * top instance is reused and gets onNewIntent. It then copies the extras into the shared push
     * fields. A missing type extra reads as 13, and 13 schedules nothing; any other value makes a
     * background thread wait 1 s and then post to the handler. Any NullPointerException in this
     * block is swallowed.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Intent intent1 = new Intent(HomeActivity.this, HomeActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                id = intent.getStringExtra("id");
                messId = intent.getStringExtra("messId");
                type = intent.getIntExtra("type", 13);
                if (type != 13) {
                    new Thread(() -> {
                        try {
                            Thread.sleep(1000);
                            handler.sendEmptyMessage(0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).start();
                }
            } catch (NullPointerException e) {
            }
        }
    };

    /**
     * Only types 0 and 1 do anything: the message details are fetched, and on success the same id
     * is marked read. The fetched entity is not used, and errors are ignored.
     */
    private void showPushDialog(String id, final int type) {
        if (type == 0 || type == 1) {
            viewModel.getMessageDetails(id, new BaseSubscriber<MessageDetailsEntity>() {
                @Override
                public void onResult(MessageDetailsEntity data) {
                    viewModel.putMessageRead(id);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                }
            });
        }
    }

    /**
     * Created on the thread that builds the activity, the main thread, so handleMessage runs
     * there. The message contents are ignored and the shared fields are read when it runs. For
     * example, if a push event sets id "a" and a broadcast sets "b" within the same second, both
     * messages fetch "b".
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showPushDialog(id, type);
        }
    };

    /**
     * 接收到推送消息
     */
    @Subscribe
    public void onPushEvent(final PushEvent event) {
        id = event.getId();
        type = event.getType();
        messId = event.getContentId();
        new Thread(() -> {
            try {
                Thread.sleep(1000);
                handler.sendEmptyMessage(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }


    /**
     * Reached when the receiver's CLEAR_TOP and SINGLE_TOP launch reuses this instance, so a push
     * left in JPushReceiver's static fields is checked again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openArticleView();
    }


    @Subscribe
    public void OnJushNotionfitionEvent(JPushNofitationEvent event) {
        // Acts only when the event reports that notifications are not enabled. Confirming opens
        // this app's details page in system settings in a new task; on API 8 and below the
        // settings activity is targeted by its class name.
        if (!event.isOpen()) {
            if (doubleNotifotionDialog != null && doubleNotifotionDialog.isShowing()) {
                return;
            }
            doubleNotifotionDialog = new NormalDoubleDialog(this, "通知栏权限", "是否开启通知栏权限", "去开启");
            doubleNotifotionDialog.setOnChange(new NormalDoubleDialog.OnCallBack() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    // 跳转手机权限界面
                    Intent localIntent = new Intent();
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= 9) {
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", HomeActivity.this.getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        localIntent.setAction(Intent.ACTION_VIEW);
                        localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        localIntent.putExtra("com.android.settings.ApplicationPkgName", HomeActivity.this.getPackageName());
                    }
                    HomeActivity.this.startActivity(localIntent);
                }
            });
            doubleNotifotionDialog.show();
        }
    }

    /**
     * 检测推送消息
     */
    private void openArticleView() {
        if (!StringUtils.isEmpty(JPushReceiver.JG_PUSH_ID)) {
            RxScheduler.doOnUIThreadDelay(() -> {
                id = JPushReceiver.JG_PUSH_ID;
                type = JPushReceiver.JG_PUSH_TYPE;
                messId = JPushReceiver.CONTENT_ID;
                RxScheduler.doOnUIThreadDelay(() -> {
                    handler.sendEmptyMessage(0);
                }, 1000);
                JPushReceiver.JG_PUSH_ID = "";
                JPushReceiver.JG_PUSH_TYPE = -1;
                JPushReceiver.CONTENT_ID = "";
            }, 600);
        }
    }


    /**
     * Replaced by a new HomeMyModel on every getUnPayBill call.
     */
    private HomeMyModel homeMyModel;
    private TextView tvUnReadNumsMy;
    private TextView tvUnReadNumsShopCart;

    /**
     * 获取未支付订单
     */
    private void getUnPayBill() {
        homeMyModel = new HomeMyModel(this);
        homeMyModel.request.setCustomerId(UserDataManager.getInstance().getUserId());
        homeMyModel.request.setPage(1);
        homeMyModel.request.setPageSize(10);
        homeMyModel.request.setPayStatus(0);
        homeMyModel.getReceiptList(new BaseSubscriber<List<BillInfoEntity.RecordsDTO>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }

            @Override
            public void onResult(List<BillInfoEntity.RecordsDTO> data) {
                DataUtil.setUnReadRedPoint(tvUnReadNumsMy, data.size());
            }
        });
    }

    /**
     * 账单 缴费状态刷新
     */
    @Subscribe
    public void onBillRefreshEvent(BillRefreshEvent event) {
        getUnPayBill();
    }

    /**
     * 购物车数量刷新
     */
    private void LoadCartNum() {
        shopStoreViewModel.queryShoppingCartCount(new BaseSubscriber<String>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }


            @Override
            public void onResult(String data) {

                if (data == null) {
                    DataUtil.setUnReadRedPoint(tvUnReadNumsShopCart, 0);
                } else {
                    DataUtil.setUnReadRedPoint(tvUnReadNumsShopCart, Integer.valueOf(data));
                }
            }
        });
    }

    /**
     * Receives every SimpleEvent posted while this activity is registered, reads its tag and takes
     * no further action.
     */
    @Subscribe
    public void updateDataEvent(SimpleEvent event) {
        if (event != null)
            event.getTag();
    }

}
