/*
 * Opens each agreement and info page from the screen that links to it, then checks the page title
 * and the address handed to the web view. Links inside styled text are followed by calling their
 * ClickableSpan directly, and follow turns the activity each tap started into a controller. Pages
 * on the X5 view report their address through getUrl, while pages on the platform WebView are read
 * from Robolectric's shadow.
 */
package com.brisavik.sgay.model.common.web;

import static com.brisavik.sgay.AccountTesting.follow;
import static com.brisavik.sgay.AccountTesting.tap;
import static com.brisavik.sgay.AccountTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.model.enterance.SplashActivity;
import com.brisavik.sgay.model.homemy.activity.AboutActivity;
import com.brisavik.sgay.model.homemy.activity.SettingActivity;
import com.brisavik.sgay.model.login.activity.LoginPasswordActivity;
import com.brisavik.sgay.model.login.activity.MyAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Agreements, web pages and About. The X5 view (tbssdk) finds no X5 core under Robolectric and
 * runs on the system WebView, which records the URL it is asked to load.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        // Starts the backend and sets its URL properties before any activity is built.
        TestBackend.server();
    }

    private static String x5Url(Activity page) {
        // Returns the address the X5 view was last asked to load, so no page has to finish
        // loading.
        return ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.web)).getUrl();
    }

    private static String plainUrl(Activity page) {
        // The shadow records the address of the platform WebView's last loadUrl call.
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl();
    }

    private static void clickLink(TextView view, int at) {
        // Takes the spans covering the single character at the given offset; spans[0] assumes a
        // link lies there, and an index error follows if none does.
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(at, at + 1, ClickableSpan.class);
        spans[0].onClick(view);
    }

    @Test
    public void aboutFromSettingsOpensTheAgreementsInTheX5View() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        tap(settings.get(), R.id.ll_about);
        ActivityController<AboutActivity> about = follow(settings.get(), AboutActivity.class);
        assertEquals("关于", text(about.get(), R.id.tv_title));

        // Character 9 of the About text lies inside the link that opens the privacy page checked
        // below.
        clickLink(about.get().findViewById(R.id.tv_agreements), 9);
        ActivityController<CommonMyWebviewActivity> privacy = follow(about.get(), CommonMyWebviewActivity.class);
        assertEquals("《隐私协议》", text(privacy.get(), R.id.tv_title));
        assertEquals("https://agreement.example/privacy-agreement.html", x5Url(privacy.get()));
        // Back closes the page.
        privacy.get().onBackPressed();
        assertTrue(privacy.get().isFinishing());

        tap(about.get(), R.id.tv_digital_certificate_agreements);
        ActivityController<CommonMyWebviewActivity> certificate = follow(about.get(), CommonMyWebviewActivity.class);
        assertEquals("https://agreement.example/certificate-agreement.html", x5Url(certificate.get()));
        // Controllers are destroyed in reverse order of creation.
        certificate.destroy();
        privacy.destroy();
        about.destroy();
        settings.destroy();
    }

    @Test
    public void loginAgreementOpensInMyAgreementActivity() {
        ActivityController<LoginPasswordActivity> login = Robolectric.buildActivity(LoginPasswordActivity.class).setup();
        // tap by text finds the view on the login screen that shows the policy title.
        tap(login.get(), "《隐私政策》");
        ActivityController<MyAgreementActivity> page = follow(login.get(), MyAgreementActivity.class);
        assertEquals("隐私协议", text(page.get(), R.id.tv_title));
        assertEquals("https://docs.example/privacy-agreement.html", x5Url(page.get()));
        page.destroy();
        login.destroy();
    }

    @Test
    public void consentLinkAndIcpRecordOpenInThePlainWebView() {
        // The splash screen opens with its consent dialog, whose message holds the agreement
        // links.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.weight_tv_message);
        // Using the index of the bracketed title puts the click on that link's first character.
        clickLink(message, message.getText().toString().indexOf("《服务协议》"));
        ActivityController<MyWebViewActivity> agreement = follow(splash.get(), MyWebViewActivity.class);
        assertEquals("《服务协议》", text(agreement.get(), R.id.tv_title));
        assertEquals("https://app.example/user-agreement.html", plainUrl(agreement.get()));
        agreement.destroy();
        splash.destroy();

        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // The ICP entry in Settings opens the plain web view rather than the X5 one.
        tap(settings.get(), R.id.ll_icp);
        ActivityController<MyWebViewActivity> icp = follow(settings.get(), MyWebViewActivity.class);
        assertEquals("ICP备案查询", text(icp.get(), R.id.tv_title));
        assertEquals("https://beian.miit.gov.cn", plainUrl(icp.get()));
        icp.destroy();
        settings.destroy();
    }
}
