package com.brisavik.sgay.model.packagemanage.bean;

/**
 * Answer of cancelling an unpaid package order; callers only check that it arrived.
 */
public class CancelWaitPayPackageVO {
}
