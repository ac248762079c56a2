/*
 * Carries the criteria of a record search: channel ids, a time range, an age range, gender,
 * glasses, emotion, a base64 image, similarity, locale and paging values. Every field is public
 * and also has a getter and setter, so writing the field directly or through its setter has the
 * same effect. All values, including page, size, ages and similarity, are kept as strings, and
 * nothing here parses or checks them.
 */
package com.android.business.entity.fcs;

import java.util.ArrayList;
import java.util.List;

public class RecordSearchInfo {
    /**
     * Paging values are held as text, for example "20", and no numeric range is enforced here.
     */
    public String pageSize;
    //通道id集合
    public List<String> channelIds = new ArrayList<>();

    //起止时间
    public String beginTime;
    public String endTime;
    //性别
    public String gender = "";
    //年龄
    public String beginAge = "";
    /**
     * Like gender and beginAge, endAge starts as an empty string rather than null. The remaining
     * string fields start as null.
     */
    public String endAge = "";
    //图片base64编码
    public String imageData;
    //眼镜
    public String glasses;
    //表情
    public String emotion;
    public String page;
    public String optional;
    public String similarity;
    public String locale;

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }


    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public String getGlasses() {
        return glasses;
    }

    public void setGlasses(String glasses) {
        this.glasses = glasses;
    }

    public String getEndAge() {
        return endAge;
    }

    public void setEndAge(String endAge) {
        this.endAge = endAge;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginAge() {
        return beginAge;
    }

    public void setBeginAge(String beginAge) {
        this.beginAge = beginAge;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this object's channel ids.
     */
    public List<String> getChannelIds() {
        return channelIds;
    }

    /**
     * Replaces the list reference, so a null argument leaves channelIds null instead of the
     * initial empty list.
     */
    public void setChannelIds(List<String> channelIds) {
        this.channelIds = channelIds;
    }

    public String getImageData() {
        return imageData;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }
}
