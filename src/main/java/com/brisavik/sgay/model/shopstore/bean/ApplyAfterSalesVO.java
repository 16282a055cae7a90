package com.brisavik.sgay.model.shopstore.bean;

/**
 * Answer of an after-sales application; callers only check that it arrived.
 */
public class ApplyAfterSalesVO {
}
