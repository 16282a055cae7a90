/*
 * Runs a user registration screen on a data-bound base activity whose view model holds the phone
 * number, captcha and request calls. Edits to the phone, code and password fields re-evaluate
 * whether the register button is shown as selected. Requesting a verification code first checks
 * the view model's phone value, then fetches a fresh captcha and sends the code request only after
 * that captcha has been stored. Registering requires the agreement checkbox to be ticked. Other
 * controls open agreement pages, place a phone call, or close the screen.
 */
package com.brisavik.sgay.model.login.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox

import com.brisavik.sgay.R
import com.brisavik.sgay.data.response.CaptchaEntity
import com.brisavik.sgay.databinding.ActivityRegisterUserBinding
import com.brisavik.sgay.model.login.vm.LoginViewModel
import com.dalrivia.wybaseutils.SoftKeyboardUtil
import com.dalrivia.wybaseutils.StringUtils
import com.dalrivia.wybaseweight.XMBaseBindActivity
import com.dalrivia.wybaseweight.inittoobar.UcropEyes
import com.sgay.httputils.http.observer.BaseSubscriber
import com.sgay.httputils.http.observer.ExceptionHandle
import com.sgay.httputils.http.utils.Utils
import com.sgay.weight.dialog.NormalPhoneDoubleDialog
import com.sgay.weight.utils.NormalToastHelper

class RegisterUserActivity : XMBaseBindActivity<ActivityRegisterUserBinding, LoginViewModel>() {

    /**
     * Filled from the intent extra in onCreate and may become null when the extra is absent.
     */
    private var username: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the value that startActivity in the companion puts under REGISTER_PHONE.
        username = intent.getStringExtra(REGISTER_PHONE);
        initViews()
    }

    private fun initViews() {
        UcropEyes.setStatusBarLightMode(this, Color.WHITE)
        val tvTitle = binding.llTitle.tvTitle
        tvTitle.text = "用户注册"
        // Each of the three watchers re-runs initSelectedBtn after any edit, so the button state
        // tracks all three fields together.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                initSelectedBtn()
            }
        })
        binding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                initSelectedBtn()
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                initSelectedBtn()
            }
        })
        binding.llTitle.llLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // Only the agreement checkbox gates registration here; the selected state set by
        // initSelectedBtn is not checked before calling registerUser.
        binding.tvRegisterUser.setOnClickListener {
            // The keyboard is hidden first, so a warning toast is not covered by it.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            val llAgree = binding.llAgree
            val checkBox: CheckBox = llAgree.checkBox
            if (!checkBox.isChecked) {
                NormalToastHelper.showNormalWarnToast(
                    Utils.getContext(),
                    "请先勾选同意后再进行注册"
                )
                return@setOnClickListener
            }
            viewModel.registerUser()
        }
        // Validation reads the view model's username rather than the EditText, so it depends on
        // that observable holding the typed phone.
        binding.tvGetVerificationCode.setOnClickListener {
            if (StringUtils.isEmpty(viewModel.username.get())) {
                NormalToastHelper.showNormalErrorToast(
                    Utils.getContext(),
                    "手机号不能为空"
                )
                return@setOnClickListener
            }
            // The empty check comes first so an empty value gets its own message instead of the
            // format error.
            if (!StringUtils.isMobileNo(viewModel.username.get())) {
                NormalToastHelper.showNormalErrorToast(
                    Utils.getContext(),
                    "请输入正确的手机号码"
                )
                return@setOnClickListener
            }
            sendMess()
        }
        // The call is placed only after the user confirms in the dialog.
        binding.llCall.setOnClickListener {
            val phone = "13000000000"
            val dialog = NormalPhoneDoubleDialog(this, phone, "拨打")
            dialog.setOnChange(object : NormalPhoneDoubleDialog.OnCallBack{
                override fun onConfirm() {
                    call(phone)
                }

            })
            dialog.show()
        }
        // Tapping the label text toggles the checkbox as well, which makes the tap target larger.
        binding.llAgree.tvAgree.setOnClickListener {
            val llAgree = binding.llAgree
            val checkBox: CheckBox = llAgree.checkBox
            checkBox.isChecked = !binding.llAgree.checkBox.isChecked
        }
        // All three agreement links open the same page activity and differ only in the title and
        // url extras.
        binding.llAgree.tvServiceAgress.setOnClickListener {
            val intent = Intent(this@RegisterUserActivity, MyAgreementActivity::class.java)
            intent.putExtra("title", "用户服务协议")
            intent.putExtra("url", "https://agreement.example/user-agreement.html")
            startActivity(intent)
        }
        binding.llAgree.tvPrivacyAgress.setOnClickListener {
            val intent = Intent(this@RegisterUserActivity, MyAgreementActivity::class.java)
            intent.putExtra("title", "隐私协议")
            intent.putExtra("url", "https://agreement.example/privacy-agreement.html")
            startActivity(intent)
        }
        binding.llAgree.tvDigitalCertificateAgress.setOnClickListener {
            val intent = Intent(this@RegisterUserActivity, MyAgreementActivity::class.java)
            intent.putExtra("title", "数字证书使用协议")
            intent.putExtra("url", "https://agreement.example/certificate-agreement.html")
            startActivity(intent)
        }
    }

    // The register button is highlighted once an 11-digit phone, a 6-digit code and a password are entered
    private fun initSelectedBtn() {
        // For example, a 10-digit phone leaves the button unselected even when a 6-digit code and
        // a password are filled in. Only the selected flag changes here; the click handler still
        // runs.
        binding.tvRegisterUser.isSelected = binding.etPhone.length() == 11
                && binding.etVerificationCode.length() == 6
                && !(StringUtils.isEmpty(binding.etPassword.text.toString()))
    }

    private fun sendMess() {
        // The captcha is stored before getVeryCode is called, so the code request runs with the
        // newly fetched value.
        viewModel.getNewCaptCha(object : BaseSubscriber<CaptchaEntity?>() {
            override fun onResult(entity: CaptchaEntity?) {
                viewModel.captcha.set(entity?.captcha)
                viewModel.getVeryCode()
            }

            // A failed captcha fetch ends here with no request sent and no message shown.
            override fun onError(e: ExceptionHandle.ResponeThrowable) {
            }
        })
    }

    override fun initViewModel(): LoginViewModel {
        // The view model is built with this activity as its argument.
        return LoginViewModel(this)
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun initContentView(): Int {
        return R.layout.activity_register_user
    }

    override fun initToolBar() {}

    /**
     * Runs the same view setup as onCreate when the base class calls initData.
     */
    override fun initData() {
        super.initData()
        initViews()
    }

    companion object {
        const val REGISTER_PHONE = "register_phone"
        /**
         * A null accountMobile is still stored under REGISTER_PHONE, and getStringExtra then
         * returns null in onCreate.
         */
        fun startActivity(activity: Context, accountMobile: String?) {
            val intent = Intent(activity, RegisterUserActivity::class.java)
            intent.putExtra(REGISTER_PHONE, accountMobile)
            activity.startActivity(intent)
        }
    }
}
