package com.brisavik.sgay.model.shopstore.bean;

/**
 * Answer of settings/api/getConfig; nothing in the app reads it.
 */
public class GetConfigVO {
}
