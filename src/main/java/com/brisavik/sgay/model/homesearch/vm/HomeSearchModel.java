/*
 * Backs the home search screen's network calls: the constructor creates three request objects,
 * callers fill them, then one of the query methods sends the matching request. Each method asks
 * RetrofitHelper for the API service, applies ObserableUtils.schedulersTransformer and subscribes
 * with an inner BaseSubscriber. That subscriber unwraps or replaces the response before passing it
 * to the caller's subscriber. search, hotWord and queryHasSkuCategoryList turn a null body into an
 * empty list, while queryPackagesPageByType and searchByType pass nothing on for a null body.
 */
package com.brisavik.sgay.model.homesearch.vm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.brisavik.sgay.base.BaseApp;
import com.brisavik.sgay.manager.http.RetrofitHelper;
import com.brisavik.sgay.model.homesearch.data.CategorySimpleVO;
import com.brisavik.sgay.model.homesearch.data.HotWordEntity;
import com.brisavik.sgay.model.homesearch.data.HouseKeepingVO;
import com.brisavik.sgay.model.homesearch.data.NewSearchRequest;
import com.brisavik.sgay.model.homesearch.data.NewSearchVO;
import com.brisavik.sgay.model.homesearch.data.QueryPackageRequest;
import com.brisavik.sgay.model.homesearch.data.SearchRequest;
import com.brisavik.sgay.model.homesearch.data.SearchResultEntity;
import com.brisavik.sgay.utils.DataUtil;
import com.dalrivia.wybaseweight.BaseViewModel;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.observer.ObserableUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchModel extends BaseViewModel {
    /**
     * Public and mutable: search serializes whatever this holds at the moment it is called, so
     * filters must be set before each call.
     */
    public SearchRequest request;

    private MutableLiveData<List<SearchResultEntity.ContentDTO>> recordList = null;

    /**
     * Read by queryPackagesPageByType and newSearchRequest by searchByType in the same way, each
     * converted to a query map at call time.
     */
    public QueryPackageRequest queryPackageRequest;
    public NewSearchRequest newSearchRequest;

    /**
     * All three requests are created here, so they are non-null unless a caller replaces them.
     */
    public HomeSearchModel(Context context) {
        super(context);
        request = new SearchRequest();
        queryPackageRequest = new QueryPackageRequest();
        newSearchRequest = new NewSearchRequest();
    }

    /**
     * Created lazily on first call and cached, so every caller observes the same LiveData
     * instance.
     */
    public MutableLiveData<List<SearchResultEntity.ContentDTO>> getRecordList() {
        if (recordList == null) {
            recordList = new MutableLiveData<>();
        }
        return recordList;
    }

    /**
     * 搜索结果
     */
    public void search(BaseSubscriber<List<SearchResultEntity.ContentDTO>> callback) {
        // The login shop id and token are read from BaseApp on each call, so a later login is
        // picked up by the next search.
        RetrofitHelper.getApiService().
                search(BaseApp.getInstance().getLoginShopId(), BaseApp.getInstance().getToken(), DataUtil.bean2Map(request))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<SearchResultEntity>() {

                    @Override
                    public void onResult(SearchResultEntity searchResultEntity) {
                        // A null response and a null content list both become a new empty list, so
                        // the caller's onResult always gets a non-null list.
                        if(searchResultEntity != null){
                            if(searchResultEntity.getContent() != null){
                                callback.onResult(searchResultEntity.getContent());
                            }else {
                                List<SearchResultEntity.ContentDTO>  list = new ArrayList<>();
                                callback.onResult(list);
                            }
                        }else {
                            List<SearchResultEntity.ContentDTO>  list = new ArrayList<>();
                            callback.onResult(list);
                        }

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Errors are forwarded unchanged to the caller's subscriber.
                        callback.onError(e);
                    }
                });

    }

    /**
     * 获取热词
     */
    public void hotWord(BaseSubscriber<ArrayList<HotWordEntity>> callback) {
        RetrofitHelper.getApiService().
                hotWord()
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ArrayList<HotWordEntity>>() {
                    @Override
                    public void onResult(ArrayList<HotWordEntity> hotWordEntities) {
                        // A null list is replaced with an empty one, so callers can iterate
                        // without a null check.
                        if(hotWordEntities != null){
                            callback.onResult(hotWordEntities);
                        }else {
                            callback.onResult(new ArrayList<HotWordEntity>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }

    public void queryHasSkuCategoryList(String areaCode,BaseSubscriber<ArrayList<CategorySimpleVO>> callback) {
        // Only the login shop id and the given area code are sent; no token is passed to this
        // endpoint.
        RetrofitHelper.getApiService()
                .queryHasSkuCategoryList(BaseApp.getInstance().getLoginShopId(), areaCode)
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<ArrayList<CategorySimpleVO>>() {
                    @Override
                    public void onResult(ArrayList<CategorySimpleVO> categorySimpleVOS) {
                        if(categorySimpleVOS != null){
                            callback.onResult(categorySimpleVOS);
                        }else {
                            callback.onResult(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * 查询分页家政服务(套餐列表)
     */
    public void queryPackagesPageByType(BaseSubscriber<HouseKeepingVO> callback) {
        RetrofitHelper.getApiService()
                .queryPackagesPageByType(BaseApp.getInstance().getToken(), DataUtil.bean2Map(queryPackageRequest))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<HouseKeepingVO>() {
                    @Override
                    public void onResult(HouseKeepingVO houseKeepingVO) {
                        // Only a non-null page reaches the caller; a null body produces no
                        // callback.
                        if(houseKeepingVO != null){
                            callback.onResult(houseKeepingVO);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }
    /**
     * 按类型搜索
     */
    public void searchByType(BaseSubscriber<NewSearchVO> callback){
        // Sends only the token and newSearchRequest's map, unlike search, which also sends the
        // login shop id.
        RetrofitHelper.getApiService()
                .searchByType(BaseApp.getInstance().getToken(), DataUtil.bean2Map(newSearchRequest))
                .compose(ObserableUtils.schedulersTransformer())
                .subscribe(new BaseSubscriber<NewSearchVO>() {
                    @Override
                    public void onResult(NewSearchVO newSearchVO) {
                        // As with the package query, a null body results in no call to the caller.
                        if(newSearchVO != null){
                            callback.onResult(newSearchVO);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        callback.onError(e);
                    }
                });
    }


}
