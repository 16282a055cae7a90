package com.brisavik.sgay.model.homemain

import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker

/**
 * 首页启动时的版本检查，行为与 XUpdate 默认检查相同
 */
open class AppUpdateChecker : DefaultUpdateChecker()

/**
 * NewHomeMainFragment 使用的名字，与 AppUpdateChecker 是同一个检查器
 */
typealias UpdateCheckerCallback = AppUpdateChecker
