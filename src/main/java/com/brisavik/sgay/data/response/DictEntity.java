/*
 * Holds dictionary data as lists and maps and derives views from them on demand. Map-backed
 * getters return either the map itself or a new list of its values. Each Rev getter passes a
 * source map to DataUtil.reverseMap and keeps the result in a field, computing it only while that
 * field is null. Each RevRev getter passes a Rev result through reverseMap again, and all of them
 * except the education one redo this on every call. Setters of source maps only replace those
 * fields, so a Rev result cached before such a setter call stays as it was. Three nested types
 * hold the skill category, work type and skill entries.
 */
package com.brisavik.sgay.data.response;

import com.annimon.stream.Stream;
import com.brisavik.sgay.utils.DataUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DictEntity {


    /**
     * Filled lazily by getMarriageRev from marriage, or set directly through setMarriageRev;
     * reverseMap is not called while it is non-null.
     */
    private Map<String, String> marriageRev;
    /**
     * Starts as an empty map and is replaced on each call of getMarriageRevRev.
     */
    private Map<String, String> marriageRevRev = new HashMap<>();

    /**
     * Like marriageRevRev, these are replaced on every call of the matching RevRev getter for work
     * status, work time and home flag.
     */
    private Map<String, String> workStatusRevRev = new HashMap<>();
    private Map<String, String> workTimeRevRev = new HashMap<>();
    private Map<String, String> homeFlagEnumRevRev = new HashMap<>();


    /**
     * Flattens the auntSkill value lists into one list, following the map's value iteration order
     * and then each list's order. Throws NullPointerException when auntSkill was never set. The
     * body is the same as getAuntSkillFlat.
     */
    public List<AuntSkillBean> getAuntSkillList() {
        return Stream.of(auntSkill.values())
                .flatMap(Stream::of)
                .toList();
    }

    /**
     * Computes reverseMap(marriage) once and caches it; a later setMarriage call does not refresh
     * the cache.
     */
    public Map<String, String> getMarriageRev() {
        if (marriageRev == null) {
            marriageRev = DataUtil.reverseMap(marriage);
        }
        return marriageRev;
    }

    /**
     * Recomputes on every call from getMarriageRev, which may itself be cached, and stores the
     * result in marriageRevRev before returning it.
     */
    public Map<String, String> getMarriageRevRev() {
        return marriageRevRev = DataUtil.reverseMap(getMarriageRev());
    }

    /**
     * Reverses the result of getEducationRevMap. The result is cached after the first call.
     */
    public Map<String, String> getEducationRevRevMap() {
        // There are two lazy layers: the first call also fills educationRev if it is still null.
        if (educationRevRev == null) {
            educationRevRev = DataUtil.reverseMap(getEducationRevMap());
        }
        return educationRevRev;
    }


    /**
     * Lets a caller supply the cached result directly, so getMarriageRev returns it without
     * calling reverseMap; passing null makes the next call compute it again.
     */
    public void setMarriageRev(Map<String, String> marriageRev) {
        this.marriageRev = marriageRev;
    }

    private Map<String, String> educationRevRev;
    private Map<String, String> educationRev;


    /**
     * Copies the values of identityCheckMap into a new list in that map's iteration order; a null
     * map throws NullPointerException.
     */
    public ArrayList<String> getIdentityCheckFlag() {
        return new ArrayList<String>(identityCheckMap.values());
    }

    public Map<String, String> getIdentityCheckMap() {
        return identityCheckMap;
    }

    public void setIdentityCheckMap(Map<String, String> identityCheckMap) {
        this.identityCheckMap = identityCheckMap;
    }

    /**
     * Cached on the first call; setIdentityCheckMapRev can preset this cache or reset it to null.
     */
    public Map<String, String> getIdentityCheckMapRev() {
        if (identityCheckMapRev == null) {
            identityCheckMapRev = DataUtil.reverseMap(identityCheckMap);
        }
        return identityCheckMapRev;
    }

    public void setIdentityCheckMapRev(Map<String, String> identityCheckMapRev) {
        this.identityCheckMapRev = identityCheckMapRev;
    }

    private Map<String, String> identityCheckMapRev;

    /**
     * Source for getIdentityCheckFlag and getIdentityCheckMapRev; replacing it through
     * setIdentityCheckMap leaves an already built reverse map unchanged.
     */
    private Map<String, String> identityCheckMap;
    private List<String> constellation;
    private List<String> description;
    private ArrayList<String> zodiac;
    private ArrayList<String> bloodType;
    private List<String> puTongHuaLevel;
    private List<String> sex;
    private List<AuntWorkTypeBean> auntWorkType;
    private Map<String, String> homeFlagEnum;
    private Map<String, String> homeFlagEnumRev;
    private Map<String, AuntWorkTypeBean> auntWorkTypeRev;
    private ArrayList<AuntSkillCategoryBean> auntSkillCategory;
    private Map<String, String> workStatusRev;

    public Map<String, String> getHomeFlagEnum() {
        return homeFlagEnum;
    }

    public void setHomeFlagEnum(Map<String, String> homeFlagEnum) {
        this.homeFlagEnum = homeFlagEnum;
    }

    private ArrayList<Integer> salary;
    /**
     * Groups of skill entries under string keys, flattened by getAuntSkillList and
     * getAuntSkillFlat.
     */
    private Map<String, List<AuntSkillBean>> auntSkill;

    /**
     * This is a LinkedHashMap, so getEducation lists the values in insertion order.
     */
    private LinkedHashMap<String, String> education;

    /**
     * Returns a new list on each call, so changing it does not touch the map; a null education
     * throws NullPointerException.
     */
    public ArrayList<String> getEducation() {
        return new ArrayList<>(education.values());
    }

    public Map<String, String> getEducationMap() {
        return education;
    }

    /**
     * Built from education on the first call and reused afterwards, also by getEducationRevRevMap.
     */
    public Map<String, String> getEducationRevMap() {
        if (educationRev == null) {
            educationRev = DataUtil.reverseMap(education);
        }
        return educationRev;
    }

    public void setEducation(LinkedHashMap<String, String> education) {
        this.education = education;
    }

    /**
     * This is a plain Map, so the value order in getMarriage follows whichever Map implementation
     * was set.
     */
    private Map<String, String> marriage;

    public List<String> getMarriage() {
        return new ArrayList<>(marriage.values());
    }

    public Map<String, String> getMarriageMap() {
        return marriage;
    }

    public void setMarriage(Map<String, String> marriage) {
        this.marriage = marriage;
    }

    private Map<String, String> workTime;
    private Map<String, String> workTimeRev;

    public Map<String, List<AuntSkillBean>> getAuntSkill() {
        return auntSkill;
    }

    /**
     * Does the same flattening as getAuntSkillList and produces a new list on each call.
     */
    public List<AuntSkillBean> getAuntSkillFlat() {
        return Stream.of(auntSkill.values())
                .flatMap(Stream::of)
                .toList();
    }


    public void setAuntSkill(Map<String, List<AuntSkillBean>> auntSkill) {
        this.auntSkill = auntSkill;
    }

    public List<AuntWorkTypeBean> getAuntWorkType() {
        return auntWorkType;
    }

    /**
     * Collects getWorkTypeName of each entry in list order. A null or empty auntWorkType gives an
     * empty list rather than null, and null names are kept as null entries.
     */
    public List<String> getAuntWorkTypeNameList() {
        List<String> data = new ArrayList<>();
        if (auntWorkType != null && auntWorkType.size() > 0) {
            for (int i = 0; i < auntWorkType.size(); i++) {
                data.add(auntWorkType.get(i).getWorkTypeName());
            }
        }
        return data;
    }


    public void setAuntWorkType(List<AuntWorkTypeBean> auntWorkType) {
        this.auntWorkType = auntWorkType;
    }

    private Map<String, String> workStatus;
    /**
     * This LinkedHashMap keeps insertion order for the list returned by getWorkStatusCode.
     */
    private LinkedHashMap<String, String> workStatusCode;
    private Map<String, String> workStatusCodeRev;
    private List<AuntSkillBean> auntSkillList;

    public List<String> getConstellation() {
        return constellation;
    }

    public void setConstellation(List<String> constellation) {
        this.constellation = constellation;
    }

    public ArrayList<String> getZodiac() {
        return zodiac;
    }

    public void setZodiac(ArrayList<String> zodiac) {
        this.zodiac = zodiac;
    }

    public List<String> getSex() {
        return sex;
    }

    public void setSex(List<String> sex) {
        this.sex = sex;
    }

    public List<String> getDescription() {
        return description;
    }

    public void setDescription(List<String> description) {
        this.description = description;
    }

    public ArrayList<String> getBloodType() {
        return bloodType;
    }

    public void setBloodType(ArrayList<String> bloodType) {
        this.bloodType = bloodType;
    }


    public List<String> getPuTongHuaLevel() {
        return puTongHuaLevel;
    }

    public void setPuTongHuaLevel(List<String> puTongHuaLevel) {
        this.puTongHuaLevel = puTongHuaLevel;
    }

    /**
     * Returns a new list of homeFlagEnum values; throws NullPointerException if the map is unset.
     */
    public ArrayList<String> getHomFlag() {
        return new ArrayList<String>(homeFlagEnum.values());
    }

    /**
     * Cached after the first call and not refreshed by setHomeFlagEnum.
     */
    public Map<String, String> getHomFlagRevMap() {
        if (homeFlagEnumRev == null) {
            homeFlagEnumRev = DataUtil.reverseMap(homeFlagEnum);
        }
        return homeFlagEnumRev;
    }

    /**
     * Recomputed on every call from the cached reverse map.
     */
    public Map<String, String> getHomFlagRevRevMap() {
        return homeFlagEnumRevRev = DataUtil.reverseMap(getHomFlagRevMap());
    }

    public ArrayList<String> getWorkTime() {
        return new ArrayList<>(workTime.values());
    }

    public Map<String, String> getWorkTimeMap() {
        return workTime;
    }

    public void setWorkTime(Map<String, String> workTime) {
        this.workTime = workTime;
    }

    /**
     * Uses the same lazy caching as the other Rev getters; setWorkTime does not reset it.
     */
    public Map<String, String> getWorkTimeRevMap() {
        if (workTimeRev == null) {
            workTimeRev = DataUtil.reverseMap(workTime);
        }
        return workTimeRev;
    }

    /**
     * Redoes reverseMap on every call; only the inner Rev map is cached.
     */
    public Map<String, String> getWorkTimeRevRevMap() {
        return workTimeRevRev = DataUtil.reverseMap(getWorkTimeRevMap());
    }

    public void setWorkStatus(Map<String, String> workStatus) {
        this.workStatus = workStatus;
    }


    public ArrayList<String> getWorkStatus() {
        return new ArrayList<>(workStatus.values());
    }

    public Map<String, String> getWorkStatusMap() {
        return workStatus;
    }

    public Map<String, String> getWorkStatusRevMap() {
        if (workStatusRev == null) {
            workStatusRev = DataUtil.reverseMap(workStatus);
        }
        return workStatusRev;
    }

    /**
     * Recomputed on each call from getWorkStatusRevMap, which first builds and caches
     * workStatusRev if needed.
     */
    public Map<String, String> getWorkStatusRevRevMap() {
        return workStatusRevRev = DataUtil.reverseMap(getWorkStatusRevMap());
    }

    public void setWorkStatusCode(LinkedHashMap<String, String> workStatusCode) {
        this.workStatusCode = workStatusCode;
    }

    public ArrayList<String> getWorkStatusCode() {
        return new ArrayList<>(workStatusCode.values());
    }

    public Map<String, String> getWorkStatusCodeMap() {
        return workStatusCode;
    }

    /**
     * Built once from workStatusCode; this map has no RevRev getter.
     */
    public Map<String, String> getWorkStatusCodeRevMap() {
        if (workStatusCodeRev == null) {
            workStatusCodeRev = DataUtil.reverseMap(workStatusCode);
        }
        return workStatusCodeRev;
    }


    public ArrayList<AuntSkillCategoryBean> getAuntSkillCategory() {
        return auntSkillCategory;
    }

    public void setAuntSkillCategory(ArrayList<AuntSkillCategoryBean> auntSkillCategory) {
        this.auntSkillCategory = auntSkillCategory;
    }

    public ArrayList<Integer> getSalary() {
        return salary;
    }

    public void setSalary(ArrayList<Integer> salary) {
        this.salary = salary;
    }

    /**
     * Returned as is by getAuntOriginMap, with no reverse view or list view.
     */
    private Map<String, String> auntOrigin;

    public Map<String, String> getAuntOriginMap() {
        return auntOrigin;
    }

    public void setAuntOrigin(Map<String, String> auntOrigin) {
        this.auntOrigin = auntOrigin;
    }

    /**
     * A plain holder for one skill category; gmtModified is typed Object, so it can hold a value
     * of any type.
     */
    public static class AuntSkillCategoryBean {

        private String gmtCreate;
        private Object gmtModified;
        private int id;
        private String auntSkillCategoryId;
        private String auntSkillCategoryCode;
        private String auntSkillCategoryName;

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public Object getGmtModified() {
            return gmtModified;
        }

        public void setGmtModified(Object gmtModified) {
            this.gmtModified = gmtModified;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAuntSkillCategoryId() {
            return auntSkillCategoryId;
        }

        public void setAuntSkillCategoryId(String auntSkillCategoryId) {
            this.auntSkillCategoryId = auntSkillCategoryId;
        }

        public String getAuntSkillCategoryCode() {
            return auntSkillCategoryCode;
        }

        public void setAuntSkillCategoryCode(String auntSkillCategoryCode) {
            this.auntSkillCategoryCode = auntSkillCategoryCode;
        }

        public String getAuntSkillCategoryName() {
            return auntSkillCategoryName;
        }

        public void setAuntSkillCategoryName(String auntSkillCategoryName) {
            this.auntSkillCategoryName = auntSkillCategoryName;
        }
    }

    /**
     * A work type entry; getAuntWorkTypeNameList reads its workTypeName.
     */
    public static class AuntWorkTypeBean {

        /**
         * Declaring this constructor removes the implicit no-argument one, so every instance
         * starts with a name and all other fields at their defaults.
         */
        public AuntWorkTypeBean(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        private String gmtCreate;
        private Object gmtModified;
        private int id;
        private String workTypeId;
        private String workTypeName;

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public Object getGmtModified() {
            return gmtModified;
        }

        public void setGmtModified(Object gmtModified) {
            this.gmtModified = gmtModified;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWorkTypeId() {
            return workTypeId;
        }

        public void setWorkTypeId(String workTypeId) {
            this.workTypeId = workTypeId;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }
    }

    /**
     * A serializable skill entry whose fields are all primitives or Strings, so its whole state
     * can be written with Java serialization. The isSelect flag is set by no constructor and
     * starts false.
     */
    public static class AuntSkillBean implements Serializable {

        private boolean isSelect;

        private String skillRange;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getSkillRange() {
            return skillRange;
        }

        public void setSkillRange(String skillRange) {
            this.skillRange = skillRange;
        }


        /**
         * Sets category code, category name and label name; ids, times and deleteFlag keep their
         * defaults.
         */
        public AuntSkillBean(String auntSkillCategoryCode, String auntSkillCategoryName, String auntSkillLabelName) {
            this.auntSkillCategoryCode = auntSkillCategoryCode;
            this.auntSkillCategoryName = auntSkillCategoryName;
            this.auntSkillLabelName = auntSkillLabelName;
        }

        private String gmtCreate;
        private String gmtModified;
        private int deleteFlag;
        private int id;
        private String auntSkillLabelId;
        private String auntSkillCategoryId;
        private String auntSkillCategoryCode;
        private String auntSkillCategoryName;
        private String auntSkillLabelName;

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAuntSkillLabelId() {
            return auntSkillLabelId;
        }

        public void setAuntSkillLabelId(String auntSkillLabelId) {
            this.auntSkillLabelId = auntSkillLabelId;
        }

        public String getAuntSkillCategoryId() {
            return auntSkillCategoryId;
        }

        public void setAuntSkillCategoryId(String auntSkillCategoryId) {
            this.auntSkillCategoryId = auntSkillCategoryId;
        }

        public String getAuntSkillCategoryCode() {
            return auntSkillCategoryCode;
        }

        public void setAuntSkillCategoryCode(String auntSkillCategoryCode) {
            this.auntSkillCategoryCode = auntSkillCategoryCode;
        }

        public String getAuntSkillCategoryName() {
            return auntSkillCategoryName;
        }

        public void setAuntSkillCategoryName(String auntSkillCategoryName) {
            this.auntSkillCategoryName = auntSkillCategoryName;
        }

        public String getAuntSkillLabelName() {
            return auntSkillLabelName;
        }

        public void setAuntSkillLabelName(String auntSkillLabelName) {
            this.auntSkillLabelName = auntSkillLabelName;
        }

        public AuntSkillBean() {
        }

        public AuntSkillBean(String auntSkillLabelName) {
            this.auntSkillLabelName = auntSkillLabelName;
        }

        /**
         * The two-argument form sets label id and label name, whereas the three-argument form
         * starts with the category code.
         */
        public AuntSkillBean(String auntSkillLabelId, String auntSkillLabelName) {
            this.auntSkillLabelId = auntSkillLabelId;
            this.auntSkillLabelName = auntSkillLabelName;
        }

    }

}
