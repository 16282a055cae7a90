// Stand-in for XUpdate's UpdateUtils (not served by any registry).
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;

public final class UpdateUtils {

    private UpdateUtils() {
    }

    /** The text an update prompt shows: the new version, then what changed. */
    public static String getDisplayUpdateInfo(Context context, UpdateEntity updateEntity) {
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(updateEntity.getVersionName())) {
            info.append("最新版本：").append(updateEntity.getVersionName());
        }
        if (!TextUtils.isEmpty(updateEntity.getUpdateContent())) {
            if (info.length() > 0) {
                info.append("\n\n");
            }
            info.append(updateEntity.getUpdateContent());
        }
        return info.toString();
    }
}
