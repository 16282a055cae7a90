package com.brisavik.sgay.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化
 */
public class NumberUtil {

    /**
     * 金额保留两位小数，例如 8 → "8.00"，3.456 → "3.46"。null 或无法解析的值返回 "0.00"。
     */
    public static String getIntegerString2(Object value) {
        return toDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Reads a Number or numeric text as a BigDecimal through its decimal string, so 0.1 stays 0.1
     * instead of its binary approximation. Anything else is 0.
     */
    static BigDecimal toDecimal(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        try {
            if (value instanceof BigDecimal) {
                return (BigDecimal) value;
            }
            if (value instanceof Double || value instanceof Float) {
                double d = ((Number) value).doubleValue();
                if (Double.isNaN(d) || Double.isInfinite(d)) {
                    return BigDecimal.ZERO;
                }
                return new BigDecimal(value.toString());
            }
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
