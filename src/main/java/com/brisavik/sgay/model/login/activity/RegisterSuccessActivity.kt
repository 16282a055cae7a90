/*
 * Shows the screen that follows a successful registration. It sets a white light-mode status bar
 * and the header title. Both the enter button and the back key start HomeActivity and finish this
 * screen, so leaving always leads home. The companion starter lets other screens open it without
 * building the intent themselves.
 */
package com.brisavik.sgay.model.login.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.brisavik.sgay.R
import com.brisavik.sgay.databinding.ActivityRegisterSuccessBinding
import com.brisavik.sgay.model.enterance.HomeActivity
import com.brisavik.sgay.model.login.vm.LoginViewModel
import com.dalrivia.wybaseweight.XMBaseBindActivity
import com.dalrivia.wybaseweight.inittoobar.UcropEyes
import android.content.Context

class RegisterSuccessActivity : XMBaseBindActivity<ActivityRegisterSuccessBinding, LoginViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews(){
        UcropEyes.setStatusBarLightMode(this, Color.WHITE)
        binding.llTitle.tvTitle.text = "注册成功"
        binding.tvEnter.setOnClickListener {
            // Finishing right after starting HomeActivity removes this screen from the back stack,
            // so it cannot be returned to.
            HomeActivity.startActivity(this)
            finish()
        }
    }

    /**
     * Back does the same as the enter button instead of going to the previous screen.
     */
    override fun onBackPressed() {
        HomeActivity.startActivity(this)
        finish()
    }

    override fun initViewModel(): LoginViewModel {
        return LoginViewModel(this)
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initContentView(): Int {
        return R.layout.activity_register_success
    }

    companion object {
        /**
         * Any Context works. The intent carries no extras because the screen needs no input.
         */
        fun startActivity(activity: Context){
            activity.startActivity(Intent(activity, RegisterSuccessActivity::class.java))
        }
    }
}
