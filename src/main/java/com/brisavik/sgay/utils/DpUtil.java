package com.brisavik.sgay.utils;

import com.brisavik.sgay.base.BaseApp;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 用于动态适配的工具类，可用来动态转换控件尺寸、边距等
 */
public class DpUtil {

    //将dp转换成px
    public static int dp2px(int dp) {
        //BaseApp.getInstance()为自己的application
        return AutoSizeUtils.dp2px(BaseApp.getInstance(), dp);
    }
}
