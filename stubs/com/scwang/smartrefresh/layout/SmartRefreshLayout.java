// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): a ViewGroup around one
// content view, with a header above it and a footer below it (ClassicsHeader/ClassicsFooter from
// the layout, or default ones). Pulling down at the top of the content refreshes, pulling up at its
// end loads more; autoRefresh()/autoLoadmore() do the same from code. The listeners are called and
// the header/footer stay in view until finishRefresh()/finishLoadmore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private View header;
    private View footer;
    private View content;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private final int touchSlop;
    private float downY;
    private int drag = DRAG_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Only ClassicsHeader and ClassicsFooter children are taken as header and footer, and classic
     * text ones are added when they are missing, whereas the library accepts any of its header and
     * footer kinds as children.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                header = child;
            } else if (child instanceof ClassicsFooter) {
                footer = child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = new ClassicsHeader(getContext());
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width += content.getMeasuredWidth();
            height += content.getMeasuredHeight();
        }
        int measuredWidth = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        int measuredHeight = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
        int innerWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, measuredWidth - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int anyHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View edge : new View[]{header, footer}) {
            if (edge != null) {
                edge.measure(innerWidth, anyHeight);
            }
        }
        if (content != null && content.getVisibility() != GONE) {
            // the content fills the layout when the layout's own size is fixed
            int contentHeight = Math.max(0, measuredHeight - getPaddingTop() - getPaddingBottom());
            if (content.getLayoutParams().height == LayoutParams.MATCH_PARENT
                    || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                content.measure(innerWidth, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            bottom = top + content.getMeasuredHeight();
        }
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
        applyScroll();
    }

    /** Keeps the header in view while refreshing and the footer while loading. */
    private void applyScroll() {
        if (refreshing && header != null) {
            scrollTo(0, -header.getMeasuredHeight());
        } else if (loading && footer != null) {
            scrollTo(0, footer.getMeasuredHeight());
        } else {
            scrollTo(0, 0);
        }
    }

    private void showState() {
        applyScroll();
        if (header instanceof ClassicsHeader) {
            setTextIfChanged((ClassicsHeader) header, refreshing ? "正在刷新..." : "下拉刷新");
        }
        if (footer instanceof ClassicsFooter) {
            setTextIfChanged((ClassicsFooter) footer,
                    noMoreData ? "没有更多数据了" : loading ? "正在加载..." : "上拉加载更多");
        }
    }

    private static void setTextIfChanged(TextView view, String text) {
        if (!text.contentEquals(view.getText())) {
            view.setText(text);
        }
    }

    private boolean canLoadmore() {
        return enableLoadmore && !noMoreData;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loading || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    drag = DRAG_DOWN;
                } else if (dy < -touchSlop && canLoadmore() && !content.canScrollVertically(1)) {
                    drag = DRAG_UP;
                }
                break;
            default:
                break;
        }
        return drag != DRAG_NONE;
    }

    /**
     * A pull moves the layout by half the finger's travel with plain scrollTo calls and snaps
     * straight back on release, without the elastic animation the library plays.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = DRAG_NONE;
                return enableRefresh || canLoadmore();
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    if (dy > touchSlop && enableRefresh) {
                        drag = DRAG_DOWN;
                    } else if (dy < -touchSlop && canLoadmore()) {
                        drag = DRAG_UP;
                    }
                }
                if (drag == DRAG_DOWN) {
                    scrollTo(0, -(int) Math.max(0, dy / 2));
                } else if (drag == DRAG_UP) {
                    scrollTo(0, (int) Math.max(0, -dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulled = Math.abs(getScrollY());
                int mode = drag;
                drag = DRAG_NONE;
                scrollTo(0, 0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mode == DRAG_DOWN && header != null && pulled >= header.getMeasuredHeight()) {
                        autoRefresh();
                    } else if (mode == DRAG_UP && footer != null && pulled >= footer.getMeasuredHeight()) {
                        autoLoadmore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Starts a refresh as a pull would: shows the header and calls the OnRefreshListener. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        showState();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts loading more as a pull at the end would: shows the footer and calls the OnLoadmoreListener. */
    public boolean autoLoadmore() {
        if (!canLoadmore() || refreshing || loading) {
            return false;
        }
        loading = true;
        showState();
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
    }

    public boolean isEnableLoadmore() {
        return enableLoadmore;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        showState();
    }

    @Override
    public void finishLoadmore() {
        loading = false;
        showState();
    }

    @Override
    public void finishLoadmoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        showState();
    }

    @Override
    public void resetNoMoreData() {
        noMoreData = false;
        showState();
    }
}
