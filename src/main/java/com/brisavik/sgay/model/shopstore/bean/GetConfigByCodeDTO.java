package com.brisavik.sgay.model.shopstore.bean;

/**
 * Body of settings/api/getConfig; nothing in the app fills it.
 */
public class GetConfigByCodeDTO {
}
