/*
 * A bottom sheet listing fixed choices. names() picks a hard-coded list by dictionary type and,
 * for after-sales reasons, by refund type. onCreateView wraps each name in an entity that is
 * checked when it equals the current value and shows them in a one-column list. Tapping a row
 * marks only that row, reports its name through the handler given to setResultHandler and closes
 * the sheet, so this is a single-pick menu with no confirm step.
 */
package com.brisavik.sgay.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.model.shopstore.adapter.RefundReasonRecycleViewAdapter;
import com.sgay.weight.data.NormalReasonListEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 售后原因 / 退货快递公司 选择。
 * <p>
 * dictType "AFTER_SALES_REASON" lists the reasons for the given refund type (ONLY_REFUND_MONEY,
 * REFUND_MONEY_AND_GOODS, EXCHANGE_GOODS); "EXPRESS_INFO" lists express companies. The current
 * value is shown checked; tapping a row reports its name and closes the sheet.
 */
public class BottomRefundReasonDialogFragment extends BaseBottomSheetFragment {

    private static final String TAG = "BottomRefundReasonDialogFragment";

    /**
     * Values callers pass as dictType; only DICT_EXPRESS_INFO changes the title and the list, and
     * any other value gets the reason lists.
     */
    public static final String DICT_AFTER_SALES_REASON = "AFTER_SALES_REASON";
    public static final String DICT_EXPRESS_INFO = "EXPRESS_INFO";

    private ResultHandler resultHandler;

    public static BottomRefundReasonDialogFragment showDialog(FragmentActivity activity, String selected, String dictType, String refundType) {
        BottomRefundReasonDialogFragment fragment = new BottomRefundReasonDialogFragment();
        Bundle args = new Bundle();
        args.putString("selected", selected);
        args.putString("dictType", dictType);
        args.putString("refundType", refundType);
        fragment.setArguments(args);
        return show(activity, fragment, TAG);
    }

    public BottomRefundReasonDialogFragment setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_choose_list, container, false);
        Bundle args = requireArguments();
        String dictType = args.getString("dictType");
        String selected = args.getString("selected");
        ((TextView) view.findViewById(R.id.tv_title)).setText(DICT_EXPRESS_INFO.equals(dictType) ? "选择快递公司" : "选择售后原因");
        final List<NormalReasonListEntity> items = new ArrayList<>();
        for (String name : names(dictType, args.getString("refundType"))) {
            // Exact string match; a current value not in the list leaves every row unchecked.
            items.add(new NormalReasonListEntity(name, name.equals(selected)));
        }
        RecyclerView rv = view.findViewById(R.id.rv_choose_list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        RefundReasonRecycleViewAdapter adapter = new RefundReasonRecycleViewAdapter(items);
        // pos is the tapped row's index in items; the loop clears every other flag, so at most one
        // row stays checked.
        adapter.setOnItemMoreListener(pos -> {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setCheckbox(i == pos);
            }
            // Redraws all rows, since both the old and the new row may have changed.
            adapter.notifyDataSetChanged();
            if (resultHandler != null) {
                resultHandler.handle(items.get(pos).getName());
            }
            dismiss();
        });
        rv.setAdapter(adapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * Package-private and free of view code. The express list wins whatever refundType is;
     * otherwise ONLY_REFUND_MONEY and EXCHANGE_GOODS get their own lists, and every other refund
     * type, including REFUND_MONEY_AND_GOODS and null, falls through to the last list.
     */
    static List<String> names(String dictType, String refundType) {
        if (DICT_EXPRESS_INFO.equals(dictType)) {
            // Arrays.asList gives fixed-size lists; onCreateView copies the names into its own
            // entity list and never adds to these.
            return Arrays.asList("顺丰速运", "中通快递", "圆通速递", "申通快递", "韵达快递", "邮政EMS", "京东物流", "极兔速递", "其他");
        }
        if ("ONLY_REFUND_MONEY".equals(refundType)) {
            return Arrays.asList("不想要了", "拍错/多拍", "未按约定时间发货", "商品缺货", "其他");
        }
        if ("EXCHANGE_GOODS".equals(refundType)) {
            return Arrays.asList("商品质量问题", "规格/尺码不合适", "收到商品破损", "少件/错件", "其他");
        }
        return Arrays.asList("商品质量问题", "商品与描述不符", "收到商品破损", "少件/错件", "不想要了", "其他");
    }

    public interface ResultHandler {
        void handle(String reason);
    }
}
