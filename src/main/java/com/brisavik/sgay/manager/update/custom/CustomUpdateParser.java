/*
 * Turns the update server's JSON into the update library's UpdateEntity. Both parseJson overloads
 * go through getParseResult, and the callback one hands the result straight on. isAsyncParser
 * returns false, reporting this as a synchronous parser. An updateStatus of 0 means no update, 2 a
 * forced update, and any other non-zero value a normal update with log, version name, download URL
 * and MD5.
 */
package com.brisavik.sgay.manager.update.custom;

import androidx.annotation.Nullable;

import com.brisavik.sgay.data.response.VersionResponse;
import com.brisavik.sgay.utils.GsonUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 自定义的版本更新解析
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }
    /**
     * 获取解析结果
     */
    @Nullable
    private UpdateEntity getParseResult(String json) {
        // If this yields null, the method returns null instead of an entity, and the callback
        // overload passes that null on.
        VersionResponse customUpdateEntity = GsonUtils.GsonToBean(json, VersionResponse.class);
        if (customUpdateEntity != null) {
            int versionCode = customUpdateEntity.getUpdateStatus();
            UpdateEntity updateEntity = new UpdateEntity();
            // Example: status 2 gives force and hasUpdate true; status 1 gives hasUpdate true and
            // force left unset; status 0 gives hasUpdate false with no other fields filled.
            if (versionCode != 0) {
                if (versionCode==2){
                    updateEntity.setForce(true);
                }
                updateEntity
                        .setHasUpdate(true)
                        .setUpdateContent(customUpdateEntity.getUpdateLog())
                        .setVersionName(customUpdateEntity.getVersion())
                        .setDownloadUrl(customUpdateEntity.getAppUrl())
                        .setMd5(customUpdateEntity.getMd5())
                ;
            }else {
                updateEntity.setHasUpdate(false);
            }
            return updateEntity;
        }
        return null;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(getParseResult(json));
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }
}
