package com.brisavik.sgayupdate.update.download;

/**
 * 安装包下载工具（UpdateProgressDialog 中的字段类型；下载由 XUpdate 的 OKHttpUpdateHttpService 完成）
 */
public class DownloadUtils {
}
