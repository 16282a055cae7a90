/*
 * Base for this package's sheets. onCreate picks a no-title style with R.style.BottomDialog1, and
 * onCreateDialog builds a plain Dialog with that theme that closes on outside taps. onStart runs
 * once the dialog's window exists and pins it to the bottom at full width. The static show helper
 * lets each subclass's showDialog factory return the fragment it showed.
 */
package com.brisavik.sgay.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brisavik.sgay.R;

/**
 * 底部弹出的对话框：无标题、贴底、宽度铺满，点击外部关闭。
 */
abstract class BaseBottomSheetFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created in onCreateDialog, or getTheme()
        // would not return it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog1);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getTheme());
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows the dialog on activity and returns it, so callers can chain setResultHandler.
     */
    static <T extends BaseBottomSheetFragment> T show(FragmentActivity activity, T fragment, String tag) {
        fragment.show(activity.getSupportFragmentManager(), tag);
        // DialogFragment.show only commits a transaction, so a handler set on the returned
        // fragment is still stored before its views are built.
        return fragment;
    }
}
