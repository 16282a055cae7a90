/*
 * Binds map POI search results into list rows and highlights the first literal occurrence of the
 * search keyword in green HTML. The title is highlighted when it contains the keyword; otherwise
 * the snippet is. A click on a row hands its PoiItem to the registered OnCallBack, if one is set.
 */
package com.brisavik.sgay.model.address.adapter;

import android.text.Html;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressPlaceAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private String keyWords ; //搜索关键字
    private OnCallBack onCallBack ;

    public AddressPlaceAdapter.OnCallBack getOnCallBack() {
        return onCallBack;
    }

    public void setOnCallBack(AddressPlaceAdapter.OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public AddressPlaceAdapter(int layoutResId, List<PoiItem> data,String keyWords) {
        super(layoutResId, data);
        this.keyWords = keyWords ;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        String title = item.getTitle() ;
        String snippet = item.getSnippet() ;
        // 关键字按字面匹配，不作为正则
        String pattern = Pattern.quote(keyWords) ;
        // quoteReplacement stops any $ or \ in the keyword from being read as group references by
        // replaceFirst.
        String replacement = Matcher.quoteReplacement("<font color='#70B24B'>"+keyWords+"</font>") ;
        // Only one field is highlighted, and the check is case-sensitive. For example, keyword
        // "park" with title "City Park" falls through to the snippet, which stays unchanged if it
        // also lacks "park".
        if (title.indexOf(keyWords) != -1){
            title = title.replaceFirst(pattern,replacement) ;
        }else {
            snippet = snippet.replaceFirst(pattern,replacement) ;
        }

        helper.setText(R.id.tv_address_name, Html.fromHtml(title)) ;
        helper.setText(R.id.tv_address_remarks, Html.fromHtml(snippet)) ;

        // Views are recycled for other items, so each bind sets a new listener. It reads
        // onCallBack at click time, so a later setOnCallBack still takes effect.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallBack != null){
                    onCallBack.onItem(item);
                }
            }
        });
    }

    public interface OnCallBack{
        void onItem(PoiItem poiItem) ;
    }

}
