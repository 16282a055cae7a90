package com.brisavik.sgay.data.response;

/**
 * Answer of the account info endpoint; nothing in the app reads its fields.
 */
public class AppUserInfoEntity {
}
