/*
 * A share sheet that adds one equally wide tile per target to a horizontal row. It titles itself
 * with the share entity's message, or a default when there is none. Tapping a tile reports that
 * target's index through the handler given to setResultHandler and then closes the sheet.
 */
package com.brisavik.sgay.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brisavik.sgay.R;
import com.brisavik.sgay.data.ShareEntity;

/**
 * 分享面板：微信好友（0）、朋友圈（1）。
 * The entity's message is the sheet's title; tapping a target reports its number and closes.
 */
public class BottomShareDialogFragment extends BaseBottomSheetFragment {

    private static final String TAG = "BottomShareDialogFragment";

    /**
     * 分享目标：名称与图标，下标即回调的 type
     */
    private static final String[] TARGET_NAMES = {"微信好友", "朋友圈"};
    /**
     * Must stay the same length and order as TARGET_NAMES, because the build loop indexes both
     * arrays with the same i.
     */
    private static final int[] TARGET_ICONS = {R.drawable.ic_dot_green, R.drawable.ic_dot_orange};

    /**
     * Assigned directly by showDialog rather than passed through arguments, so an instance created
     * any other way has it null and the title falls back to the default.
     */
    private ShareEntity shareEntity;
    private ResultHandler resultHandler;

    public static BottomShareDialogFragment showDialog(FragmentActivity activity, ShareEntity shareEntity) {
        BottomShareDialogFragment fragment = new BottomShareDialogFragment();
        fragment.shareEntity = shareEntity;
        return show(activity, fragment, TAG);
    }

    public BottomShareDialogFragment setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_choose_list, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(shareEntity != null && shareEntity.getMessage() != null ? shareEntity.getMessage() : "分享到");
        LinearLayout items = view.findViewById(R.id.ll_choose_items);
        // Reuses the shared list layout; turning its container horizontal lays the targets side by
        // side.
        items.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < TARGET_NAMES.length; i++) {
            View item = inflater.inflate(R.layout.adapter_share_list, items, false);
            ((ImageView) item.findViewById(R.id.iv)).setImageResource(TARGET_ICONS[i]);
            ((TextView) item.findViewById(R.id.tv_name)).setText(TARGET_NAMES[i]);
            // Copied to a final local so each listener keeps its own index; for the second tile,
            // type is 1.
            final int type = i;
            item.setOnClickListener(v -> {
                if (resultHandler != null) {
                    resultHandler.handleUrl(type);
                }
                dismiss();
            });
            // Width 0 with weight 1 splits the row evenly, half each for the two targets.
            items.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    public interface ResultHandler {
        void handleUrl(int type);
    }
}
