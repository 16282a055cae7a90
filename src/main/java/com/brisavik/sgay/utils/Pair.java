/*
 * An immutable two-value holder: both values are fixed when of() builds it and are read back
 * through getL and getR.
 */
package com.brisavik.sgay.utils;

/**
 * 不可变的键值对（DataUtil.bean2Map 用来收集 getter 名与取值）
 */
public final class Pair<L, R> {

    private final L l;
    private final R r;

    private Pair(L l, R r) {
        this.l = l;
        this.r = r;
    }

    public static <L, R> Pair<L, R> of(L l, R r) {
        return new Pair<>(l, r);
    }

    public L getL() {
        return l;
    }

    public R getR() {
        return r;
    }
}
