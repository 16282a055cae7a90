package com.brisavik.sgay.model.homemy.data;

import com.brisavik.sgay.model.packagemanage.bean.IntegralRechargePayAppBean;

/**
 * WeChat app-pay parameters for a nanny order (auntPayApp). The same four parameters as a points
 * recharge, so it takes them from IntegralRechargePayAppBean.
 */
public class AuntPayBean extends IntegralRechargePayAppBean {
}
