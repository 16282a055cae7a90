package com.brisavik.sgay.model.shopstore.bean;

/**
 * A group-buy activity; nothing in the app reads its fields.
 */
public class PromoteGroupActivityVo {
}
