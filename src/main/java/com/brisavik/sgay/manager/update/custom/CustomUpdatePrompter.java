/*
 * Replaces the update library's prompt with UpdateProgressDialog. showPrompt forwards to
 * showUpdatePrompt, which opens the dialog on the proxy's context only when the entity reports an
 * update, handing it the entity and proxy. promptEntity is not passed on, and with no update
 * nothing is shown.
 */
package com.brisavik.sgay.manager.update.custom;

import androidx.annotation.NonNull;

import com.brisavik.sgay.manager.update.dialog.UpdateProgressDialog;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

public class CustomUpdatePrompter implements IUpdatePrompter {

    private void showUpdatePrompt(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy updateProxy) {
        if (updateEntity.isHasUpdate()) {
            UpdateProgressDialog dialog = new UpdateProgressDialog(updateProxy.getContext());
            dialog.setData(updateEntity, updateProxy);
            dialog.show();
        }
    }

    @Override
    public void showPrompt(UpdateEntity updateEntity, @NonNull IUpdateProxy updateProxy, PromptEntity promptEntity) {
        showUpdatePrompt(updateEntity, updateProxy);
    }
}
