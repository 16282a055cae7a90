package com.brisavik.sgay.data.response;

/**
 * Detail of one notification message; callers only check that it arrived.
 */
public class MessageDetailsEntity {
}
