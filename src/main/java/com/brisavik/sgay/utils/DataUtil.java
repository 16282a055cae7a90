/*
 * Static helpers that reshape strings, lists, maps and dates for display and request building,
 * plus one view helper that updates an unread badge. Most methods are independent and stateless;
 * the main shared path is URLRequest, which calls TruncateUrlPage to isolate the query string
 * before splitting it into pairs. getFromRaw and getLocalData read raw app resources through the
 * passed Context, and dateDiff and dateDiffnumber compare a date against the string from
 * StatusUtil.getDate parsed with the same day pattern. The three date comparers parse both
 * arguments with one pattern each and report only a strictly later first value.
 */
package com.brisavik.sgay.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.brisavik.sgay.R;
import com.brisavik.sgay.data.PersonCityData;
import com.brisavik.sgay.utils.statusbar.StatusUtil;
import com.dalrivia.wybaseutils.StringUtils;
import com.sgay.takephoto.multiplecamera.util.LogUtil;
import com.sgay.weight.data.NormalReasonListEntity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataUtil {

    // 返回map的key值
    public static List<String> getKeyName(Map<String, String> map) {
        // Keys are copied in the map's own iteration order, so a HashMap gives no stable order
        // between calls.
        List<String> keyList = new ArrayList<>();

        Set sets = map.keySet();
        for (Object key : sets) {
            Log.e("Tag", "key--->" + key);
            keyList.add((String) key);
        }
        return keyList;
    }

    // 返回map的key值
    public static List<Integer> getKeyNameInt(Map<Integer, String> map) {
        List<Integer> keyList = new ArrayList<>();

        Set sets = map.keySet();
        for (Object key : sets) {
            Log.e("Tag", "key--->" + key);
            keyList.add((Integer) key);
        }
        return keyList;
    }

    // 返回map的value值
    public static List<String> getValueName(Map<String, String> map, int page) {

        // Values come out in the map's iteration order; the page argument does not affect the
        // result.
        List<String> valueList = new ArrayList<>();

        Collection<String> sets = map.values();

        for (Object value : sets) {
            Log.e("Tag", "value--->" + value);
            valueList.add((String) value);
        }
        return valueList;
    }


    //将String集合转成逗号分隔的String字符串
    public static String parseStringData(List<String> list) {
        // Starting from null rather than "" avoids a leading comma, but an empty list returns
        // null; for example ["a","b"] gives "a,b".
        String data = null;
        for (int i = 0; i < list.size(); i++) {
            if (data == null) {
                data = list.get(i);
            } else {
                data = data + "," + list.get(i);
            }
        }
        return data;
    }

    //去除水印
    public static String getTrueSrc(String src) {
        // Removes every occurrence of the suffix, not only a trailing one.
        String resData = src.replace("-watermark","");
        return resData;
    }

    //加入水印
    public static String getTrueSrc2(String src) {
        String resData = src + "-watermark";
        return resData;
    }

    //是否加入水印
    public static boolean isHasWater(String src) {
        // Returns true exactly when src contains no "-watermark", because only then is the
        // replaced string equal to the input.
        String resData = src.replace("-watermark","");
        if (resData.equals(src)) {
            return true;
        }
        return false;
    }

    /*地区匹配*/
    public static String getFromRaw(Context context, String code) {

        String Result = "";

        // Known prefixes are answered directly, before the city resource is read at all.
        if (!StringUtils.isEmpty(code)) {
            if (code.startsWith("370620") || code.startsWith("3710") || code.startsWith("370632")||code.startsWith("370633")) {
                return "山东省 威海市";
            } else if (code.startsWith("4128")) {
                return "河南省 驻马店市";
            }
        }

        String cityJson = "";
        // The whole raw city resource is joined into one string with line breaks dropped, which
        // Gson accepts because JSON ignores them.
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().openRawResource(R.raw.city));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                cityJson += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the first four digits select the region; for example "370211" becomes "3702", and
        // since it is not in the special list it is looked up as "370200".
        String codes = code.substring(0, 4);
        Log.e("Tag", "code---->" + codes);

        boolean isFour = false;
        // For these prefixes the lookup keeps the first six digits instead, so "110105" stays
        // "110105".
        String[] SpecialStrings = {"1101","1102","1201","1202","3101","3102","5001","5002"};
        for (int j = 0; j < SpecialStrings.length; j++) {
            if (codes.equals(SpecialStrings[j])) {
                isFour = true;
                break;
            }
        }

        if (!isFour) {
            codes = codes + "00";
        } else {
            codes = code.substring(0, 6);
        }

        PersonCityData cityData = new Gson().fromJson(cityJson, PersonCityData.class);

        Log.e("Tag", "code----->" + codes);
        // The loop does not stop at a match, so if several entries share a code the last one wins;
        // no match leaves the result "".
        for (int i = 0; i < cityData.getData().size(); i++) {
            if (codes.equals(cityData.getData().get(i).getCode())) {
                Result = cityData.getData().get(i).getProvince() + " " + cityData.getData().get(i).getCity();
            }
        }
        return Result;
    }

    /*获取本地文件*/
    public static String getLocalData(Context context, int path) {

        String Result = "";

        StringBuilder sb = new StringBuilder("");
        // The resource is decoded as UTF-8 and its lines are joined without separators, then one
        // "\n" is appended; on a read failure the builder is still empty and "" is returned.
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().openRawResource(path), "utf-8");
             BufferedReader bufReader = new BufferedReader(inputReader)) {

            String line = "";
            while ((line = bufReader.readLine()) != null) {
                Result += line;
            }

            Log.e("Tag", "sb---->" + line);
            sb.append(Result);
            sb.append("\n");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    public static String ResetStringData(String result) {

        String resData = "";

        if (result != null) {
            if (result.length() > 2) {

                for (int i = 0; i < result.length(); i++) {

                }
            }
        }

        return resData;
    }

    /*String 有逗号转数组*/
    public static String[] getStringToArray(String content) {

        // Empty or null input gives null, not an empty array, so callers must check before
        // iterating.
        String[] resultString = null;

        if (!StringUtils.isEmpty(content)) {
            resultString = content.split(",");
        }

        return resultString;
    }

    /*初始化集合数据*/
    public static List<NormalReasonListEntity> initListData(String uncomfortable) {

        // The five fixed options start unchecked and are checked below by exact name match against
        // the comma-separated selection, so "偏咸, 偏甜" leaves the second unchecked because of its
        // leading space.
        List<NormalReasonListEntity> data = new ArrayList<>();

        data.add(new NormalReasonListEntity("偏咸", false));
        data.add(new NormalReasonListEntity("偏甜", false));
        data.add(new NormalReasonListEntity("偏辣", false));
        data.add(new NormalReasonListEntity("清淡", false));
        data.add(new NormalReasonListEntity("面食", false));

        String[] hasSelect = getStringToArray(uncomfortable);

        if (hasSelect != null) {

            for (NormalReasonListEntity entity : data) {
                for (String each : hasSelect) {
                    if (entity.getName().equals(each)) {
                        entity.setCheckbox(true);
                    }
                }
            }
        }
        return data;
    }

    /*两个String合并*/
    public static String getBackString(String address, String details) {

        String result = "";

        // Joins with a full-width comma; when both parts are empty the result is "".
        if (!StringUtils.isEmpty(address) && !StringUtils.isEmpty(details)) {
            result = address + "，" + details;
        } else if (!StringUtils.isEmpty(address) && StringUtils.isEmpty(details)) {
            result = address;
        } else if (StringUtils.isEmpty(address) && !StringUtils.isEmpty(details)) {
            result = details;
        }
        return result;
    }

    /*处理商品规格出空格*/
    public static String getTrueString(String goodsName) {

        // Keeps only the text before the first space, for example "Tea 500g" gives "Tea".
        if (!StringUtils.isEmpty(goodsName) && goodsName.contains(" ")) {
            return goodsName.split(" ")[0];
        } else {
            return goodsName;
        }
    }

    /*取逗号分隔的第二项*/
    public static String getSecondTag(String enterpriseName) {

        if (!StringUtils.isEmpty(enterpriseName) && enterpriseName.contains(",")) {
            // The -1 limit keeps trailing empty items, so "a," gives "" instead of throwing; input
            // with no comma comes back unchanged.
            return enterpriseName.split(",", -1)[1];
        } else {
            return enterpriseName;
        }
    }

    /*处理标签换行文字*/
    public static String getTwoLineText(String text) {

        // A four-character label breaks after two characters ("ABCD" becomes "AB\nCD") and a
        // five-character one after three; other lengths are returned unchanged.
        StringBuilder sb=new StringBuilder(text);
        if(text.length()==4){
            sb.insert(2,"\n");
        }else if(text.length()==5){
            sb.insert(3,"\n");
        }

        return sb.toString();
    }

    /*处理图片逗号变集合*/
    public static List<String> getImageStringList(String imageListUrl) {

        List<String> resultList = new ArrayList<>();

        // Spaces are stripped from each item only on the comma path; a single URL is added as
        // given, and String.split drops trailing empties, so "a,b," yields two items.
        if (!StringUtils.isEmpty(imageListUrl) && imageListUrl.contains(",")) {
            String[] images = imageListUrl.split(",");
            if (images != null) {
                for (int i = 0; i < images.length; i++) {
                    resultList.add(images[i].replace(" ",""));
                }
            }
        } else {
            if (!StringUtils.isEmpty(imageListUrl)) {
                resultList.add(imageListUrl);
            }
        }

        return resultList;
    }

    //第一个时间是否比第二个时间大
    public static boolean isDateOneBigger(String val,String toModify){
        // Only the second date has "/" converted to "-", so the first must already use dashes;
        // equal dates return false.
        String replacedString = toModify.replace("/","-");
        Log.e("qqqq","replacedString" + replacedString);
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(val.toString());
            dt2 = sdf.parse(replacedString.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    //第一个时间是否比第二个时间大
    public static boolean isDateTimeOneBigger(String val,String toModify){

        boolean isBigger = false;
        // Same comparison as the day version but at minute precision, with no "/" conversion.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(val);
            dt2 = sdf.parse(toModify);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }


    //第一个时间是否比第二个时间大
    public static boolean isDateTimeOneBigger2(String val,String toModify){

        boolean isBigger = false;
        // Second-precision variant; both strings must match "yyyy-MM-dd HH:mm:ss".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(val);
            dt2 = sdf.parse(toModify);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    /*处理图片集合*/
    public static String getImageUrls(String sourceString) {

        String resultString = "";

        // Brackets are removed only when both kinds appear, so "[a,b]" gives "a,b" while "a,b"
        // without brackets gives "".
        if (!StringUtils.isEmpty(sourceString) && sourceString.contains("[") && sourceString.contains("]")) {

            resultString = sourceString.replace("[","").replace("]","");
        }

        return resultString;
    }

    /*处理图片集合*/
    public static String getFirstUrl(String orgUrl) {

        // Returns the text before the first comma, or the input itself when there is no comma or
        // it is empty.
        String accurateUrl = !StringUtils.isEmpty(orgUrl) && orgUrl.contains(",") ? orgUrl.split(",")[0] : orgUrl;

        return accurateUrl;
    }

    /*向上取整为5的倍数*/
    public static String getTrueNumber(int phone) {

        // Rounds up to the next multiple of five by adding one to the quotient when there is a
        // remainder: 7 gives 1 then 2 then "10", 3 gives "05", and 0 gives "00".
        int a = phone / 5;
        int b = phone % 5 !=0 ? a + 1 : a;
        int result = b * 5;

        // Results below ten are zero-padded to two characters.
        return result < 10 ? "0" + result : result + "";
    }

    public static String dateDiff(String s) {
        //获取当前系统时间
        String nowDate = StatusUtil.getDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //定义毫秒数
        long diff;
        //传入的日期
         Date d1 ;
         //定义当前系统时间
         Date d2 ;
        try {
            //将时间格式转换成符合Date的格式
            d1 = sdf.parse(s);
            d2 = sdf.parse(nowDate);
            //传入日期的毫秒数减去当前日期的毫秒数得出时间差
            diff = d1.getTime()-d2.getTime();
            //1天=86400000毫秒
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
            long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
            long second = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60)-minutes*(1000* 60))/(1000);


            System.out.println( "时间相差："+days+"天"+hours+"小时"+minutes+"分钟"+second+"秒。");
            // Five days ahead gives "5天后" and four days back gives "4天前"; offsets from -2 to 2 map
            // to the named relative days, and a parse failure falls through to "".
            if(days>=3){

                return days+"天后";

            }else if(days<-2){
                return -days+"天前";
            }else if(days==0){
                return "今天";
            }else if(days==1){
                return "明天";
            }else if(days==2){
                return "后天";
            }else if(days==-1){
                return "昨天";
            }else if(days==-2){
                return "前天";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }
    /**
     * Same day computation as dateDiff but returns the signed count, with 0 on a parse failure, so
     * a failure cannot be told apart from today.
     */
    public static long dateDiffnumber(String s) {
        //获取当前系统时间
        String nowDate = StatusUtil.getDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //定义毫秒数
        long diff;
        //传入的日期
        Date d1 ;
        //定义当前系统时间
        Date d2 ;
        try {
            //将时间格式转换成符合Date的格式
            d1 = sdf.parse(s);
            d2 = sdf.parse(nowDate);
            //传入日期的毫秒数减去当前日期的毫秒数得出时间差
            diff = d1.getTime()-d2.getTime();
            //1天=86400000毫秒
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
            long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
            long second = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60)-minutes*(1000* 60))/(1000);


            System.out.println( "时间相差："+days+"天"+hours+"小时"+minutes+"分钟"+second+"秒。");
            return days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static List<String> getTrueDate(List<String> date) {

        List<String> result = new ArrayList<>();
        if (date != null) {
            for (String s : date) {
                // Each entry has every "/" turned into "-"; a null list yields an empty list.
                s = s.replace("/","-");
                Log.e("Tag","------s---->" + s);
                result.add(s);
            }
        }
        return result;
    }

    //2018/12/12
    public static String getTearOrMonthOrDay(String s,int getValue) {
        // Index 0, 1 and 2 pick year, month and day of a slash-separated date; without a "/" the
        // fresh array is returned unfilled, so these indexes give null.
        String[] split = new String[3];
        if (!StringUtils.isEmpty(s) && s.contains("/")) {
            split = s.split("/");
        }
        return split[getValue];
    }

    public static String getOrderStatus(String status) {
        // The map is rebuilt on every call; an unknown or null status returns null.
        Map<String,String> orderStatus = new HashMap<>();
        orderStatus.put("UNPAID","待支付");
        orderStatus.put("GRABBING","抢单中");
        orderStatus.put("WAIT","待接单");
        orderStatus.put("DOING","处理中");
        orderStatus.put("FINISH","已完成");
        orderStatus.put("CLOSE","已关闭");
        return orderStatus.get(status);
    }

    public static String getOrderStatus(int page) {
        // Tab positions map to status codes, with position 0 giving ""; a position outside 0 to 5
        // throws IndexOutOfBoundsException.
        List<String> keys = new ArrayList<>();
        keys.add("");
        keys.add("UNPAID");
        keys.add("WAIT");
        keys.add("DOING");
        keys.add("FINISH");
        keys.add("CLOSE");
        return keys.get(page);
    }

    public static String getShopOrderStatus(int page) {
        // Same position scheme as getOrderStatus(int) but with the shop order codes.
        List<String> keys = new ArrayList<>();
        keys.add("");
        keys.add("UNPAID");
        keys.add("WAIT_DELIVERY");
        keys.add("WAIT_RECEIVED");
        keys.add("WAIT_EVALUATE");
        keys.add("REFUND_AFTER_SALES");
        return keys.get(page);
    }

    public static String getAfterSalesStatusDes(String type) {
        if (type == null) {
            return "";
        }
        String status = "";
        if (type.equals("AFTER_SALES_DOING")) {
            status = "售后中";
        } else if (type.equals("AFTER_SALES_FINISH")) {
            status = "售后完成";
        } else if (type.equals("AFTER_SALES_CANCEL")) {
            status = "售后撤销";
        } else {
            // Any non-null code not matched above is shown with the closed label.
            status = "售后关闭";
        }
        return status;
    }

    public static String getAfterSalesType(String type) {
        if (type == null) {
            return "";
        }
        String typeDesc = "";
        if (type.equals("ONLY_REFUND_MONEY")) {
            typeDesc = "仅退款";
        } else if (type.equals("REFUND_MONEY_AND_GOODS")) {
            typeDesc = "退货退款";
        } else if (type.equals("EXCHANGE_GOODS")) {
            typeDesc = "换货";
        } else {
            // Unrecognised codes fall back to the same label as ONLY_REFUND_MONEY.
            typeDesc = "仅退款";
        }
        return typeDesc;
    }

    public static String getPointString(String time) {
        // Swaps every dash for a dot, so "yyyy-MM-dd" text becomes "yyyy.MM.dd".
        String s = time.replace("-",".");
        return s;
    }

    public static void setUnReadRedPoint(TextView tvRedPoint, int unRead) {
        if (tvRedPoint != null) {
            // Visibility is changed only when it differs from the current state; counts above 99
            // are capped as "99+".
            if (unRead <= 0) {
                if (tvRedPoint.getVisibility() == View.VISIBLE) {
                    tvRedPoint.setVisibility(View.GONE);
                }
            } else {
                if (tvRedPoint.getVisibility() != View.VISIBLE) {
                    tvRedPoint.setVisibility(View.VISIBLE);
                }
                if (unRead > 99) {
                    tvRedPoint.setText("99+");
                } else {
                    tvRedPoint.setText(String.valueOf(unRead));
                }
            }
        }
    }

    public static String getVideoCover(String videoUrl) {
        if (StringUtils.isEmpty(videoUrl)) {
            return "";
        }
        // The fixed frame-grab suffix is appended directly after the URL; an empty URL returns "".
        return videoUrl + "?vframe/jpg/offset/0";
    }

    public static Map<String, Object> bean2Map(Object bean) {
        // getMethods includes inherited public methods; those whose names start with "get", except
        // getClass, become entries.
        return null == bean ? new HashMap<>() : Stream
                .of(bean.getClass().getMethods())
                .filter(method -> !method.getName().equals("getClass") && method.getName().indexOf("get") == 0)
                .map(method -> {
                    // The key lowercases the fourth character and keeps the rest as written, so
                    // getUserName becomes "userName".
                    final String key = method.getName()
                            .toLowerCase()
                            .substring(3, 4)
                            + method.getName().substring(4);

                    try {
                        // A getter that needs arguments or throws is caught here and becomes null,
                        // as does a null value; both are filtered out below, and the resulting map
                        // is unmodifiable.
                        final Object value = method.invoke(bean);

                        if (null != value) {
                            return Pair.of(key, value);
                        }
                    } catch (Throwable ignore) {
                        // ignore
                    }

                    return null;
                })
                .filterNot(pair -> null == pair)
                .collect(Collectors.toUnmodifiableMap(Pair::getL, Pair::getR));
    }

    public static <L, R> Map<L, R> reverseMap(Map<R, L> src) {
        // Keys and values swap places, so a value in src becomes a key in the result.
        return Stream
                .of(src.entrySet())
                .collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
    }

    /**
     * 将URL中的参数解析成Map对象
     *
     * @param url http://host.example?k1=v1&k2=v2&k3=v3&k4
     *            http://host.example?k1=v1&k2=v2&k3=v3&k4=
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> mapRequest = new HashMap<>();

        // The query is taken after lowercasing the whole URL, so keys and values both come back in
        // lowercase.
        String strUrlParam = TruncateUrlPage(url);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        String[] arrTokens = strUrlParam.split("[&]");
        for (String strToken : arrTokens) {
            // For "a=b=c" only "a" to "b" is kept; "k4=" splits to one item because trailing
            // empties are dropped, so it is stored with "" just like a bare "k4".
            String[] arrTokenValue = strToken.split("[=]");
            if (arrTokenValue.length > 1) {
                //取key 取value
                mapRequest.put(arrTokenValue[0], arrTokenValue[1]);
                LogUtil.e("csd", arrTokenValue[0] + "--" + arrTokenValue[1]);
            } else {
                // Empty tokens such as the one between "&&" are skipped.
                if (!"".equals(arrTokenValue[0])) {
                    //只有key没有value
                    mapRequest.put(arrTokenValue[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * 去掉url中的路径，留下请求参数部分
     *
     * @param strURL url地址
     * @return url请求参数部分
     */
    private static String TruncateUrlPage(String strURL) {
        //去除 左右空格
        String strAllParam = null;
        if (TextUtils.isEmpty(strURL)) return null;
        // Only the text between the first and second "?" is kept; with no "?" the result is null
        // and URLRequest returns an empty map.
        String[] arrSplit = strURL.trim().toLowerCase().split("[?]");
        if (arrSplit.length > 1) {//有参数
            if (arrSplit[1] != null) {
                strAllParam = arrSplit[1];
            }
        }
        return strAllParam;
    }


    public static String getRefundStatusDes(int status) {
        // Any status other than 0 or 1 is shown as failed.
        return status == 0 ?  "退款中" : status == 1 ? "退款成功" : "退款失败"; //0:退款中； 1：退款成功；其他 退款失败
    }
}
