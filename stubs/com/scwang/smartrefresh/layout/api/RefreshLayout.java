// Stand-in for SmartRefreshLayout 1.0.x RefreshLayout (not served by any registry): the calls the
// screens make on a refresh layout, whether they hold it as SmartRefreshLayout or as this interface.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    void setEnableLoadmore(boolean enable);

    void finishRefresh();

    void finishLoadmore();

    /** Ends the current load and refuses further loads until resetNoMoreData(). */
    void finishLoadmoreWithNoMoreData();

    void resetNoMoreData();
}
