/*
 * ViewPager that sizes its height to one page's content instead of filling its parent. On each
 * measure it takes the fragment view of the only page, or of page 1 when there are several,
 * measures that view with unbounded height, and then measures itself at exactly that height. The
 * adapter must be a FragmentPagerAdapter or the cast fails.
 */
package com.brisavik.sgay.model.shopstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sgay.httputils.http.utils.LogUtils;

/**
 * 是动态调整高度的ViewPager
 */

public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(Context context) {
        this(context, null);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
//        设置 measure
        FragmentPagerAdapter adapter = (FragmentPagerAdapter)getAdapter();
        // Stays 0 when there is no adapter or the chosen fragment has no view yet, which collapses
        // the pager.
        int height = 0;
        if(adapter !=null){
            View view;
            if(adapter.getCount() == 1){
                view = adapter.getItem(0).getView();
            }else{
                // With several pages, page 1 sets the height rather than the current page.
                view = adapter.getItem(1).getView();
            }
            if (view != null) {
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = view.getMeasuredHeight();

                LogUtils.e("mao","viewpager="+getCurrentItem()+"|"+height);
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

}
