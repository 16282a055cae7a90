package com.brisavik.sgay.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化，保留两位小数
 */
public class FormatUtil {

    /**
     * Formats a money amount with two decimals, e.g. 12.5 gives "12.50". Numbers and numeric
     * strings are accepted; null or any other value gives "0.00".
     */
    public static String format(Object value) {
        BigDecimal decimal = NumberUtil.toDecimal(value);
        return decimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
