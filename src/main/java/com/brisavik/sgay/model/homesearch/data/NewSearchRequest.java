/*
 * Filled through the setters and sent as the search query. Each field is text or a boxed Integer
 * and stays null until set, and nothing here checks its value.
 */
package com.brisavik.sgay.model.homesearch.data;

/**
 * Query of the search page (market/homeInfo/searchByType). searchType picks what is searched
 * (packages, goods or shops); lat and lng are the user's position as text.
 */
public class NewSearchRequest {

    private String searchType;
    /**
     * The keyword is stored as typed, with no trimming, so " tea" and "tea" stay different.
     */
    private String keyWord;
    private String areaCode;
    /**
     * Coordinates as strings: String.valueOf(30.25) gives "30.25", while a null Double passed to
     * String.valueOf gives the text "null".
     */
    private String lat;
    private String lng;
    private Integer pageNo;
    private Integer pageSize;
    private String userId;

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
