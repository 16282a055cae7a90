/*
 * Bottom sheet that routes to a store with whichever of three map apps are installed. showDialog
 * stores the address and coordinates as fragment arguments. onCreateView reads them, shows the
 * address as the title, and adds one row per installed app, each holding a route URI built from
 * latitude, longitude and the URI-encoded address. Tapping a row starts that app with its URI,
 * restricted to its package, and closes the sheet. If no app is found, a warning toast appears and
 * the empty sheet stays open.
 */
package com.brisavik.sgay.view.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brisavik.sgay.R;
import com.sgay.weight.utils.NormalToastHelper;

/**
 * 导航到店：列出手机上已安装的地图应用（高德、百度、腾讯），选择后打开其路线规划。
 * Coordinates are GCJ-02 (AMap); with no map app installed a toast says so.
 */
public class BottomAddressFragment extends BaseBottomSheetFragment {

    private static final String TAG = "BottomAddressFragment";

    /**
     * Used both to check that the app is installed and to restrict the intent to it.
     */
    static final String PKG_AMAP = "com.autonavi.minimap";
    static final String PKG_BAIDU = "com.baidu.BaiduMap";
    static final String PKG_TENCENT = "com.tencent.map";

    public static BottomAddressFragment showDialog(FragmentActivity activity, String address, double lat, double lng) {
        BottomAddressFragment fragment = new BottomAddressFragment();
        Bundle args = new Bundle();
        // Values go into the arguments Bundle, which the fragment framework restores when the
        // fragment is recreated.
        args.putString("address", address);
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        fragment.setArguments(args);
        return show(activity, fragment, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_choose_list, container, false);
        Bundle args = requireArguments();
        String address = args.getString("address", "");
        // getDouble returns 0.0 for a missing key.
        double lat = args.getDouble("lat");
        double lng = args.getDouble("lng");
        ((TextView) view.findViewById(R.id.tv_title)).setText(address);
        LinearLayout items = view.findViewById(R.id.ll_choose_items);
        Context context = requireContext();
        // Encoding keeps spaces, "&" or "|" in the address from breaking the query strings below.
        String name = Uri.encode(address);
        // Each URI puts latitude before longitude; the doubles are written with Java's default
        // formatting, such as 31.2.
        addMapRow(items, context, "高德地图", PKG_AMAP,
                "androidamap://route?sourceApplication=sgay&dlat=" + lat + "&dlon=" + lng + "&dname=" + name + "&dev=0&t=0");
        addMapRow(items, context, "百度地图", PKG_BAIDU,
                "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + name + "&coord_type=gcj02&mode=driving");
        addMapRow(items, context, "腾讯地图", PKG_TENCENT,
                "qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + lat + "," + lng + "&referer=sgay");
        // No rows means none of the three packages was found.
        if (items.getChildCount() == 0) {
            NormalToastHelper.showNormalWarnToast(context, "未检测到地图应用，请先安装地图");
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    private void addMapRow(LinearLayout items, Context context, String label, String packageName, String uri) {
        if (!isInstalled(context, packageName)) {
            return;
        }
        TextView row = new TextView(context);
        row.setText(label);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(0xFF333333);
        // 14 dp, truncated to whole pixels.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Restricting the intent to the package means no other app can handle the route URI.
            intent.setPackage(packageName);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                NormalToastHelper.showNormalWarnToast(context, "无法打开" + label);
            }
            // Runs whether or not the app started.
            dismiss();
        });
        items.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Looking up the package info throws NameNotFoundException when the package is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
