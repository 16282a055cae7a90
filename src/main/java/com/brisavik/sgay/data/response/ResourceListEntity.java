package com.brisavik.sgay.data.response;

import java.util.List;

/**
 * One page of a list answer.
 */
public class ResourceListEntity<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
