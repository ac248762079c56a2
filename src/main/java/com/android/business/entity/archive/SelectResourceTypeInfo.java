/*
 * Describes one selected resource: its type, local and returned addresses, tag code and tag, time
 * and address. It implements Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor handle the eight fields in one fixed order, and CREATOR
 * rebuilds instances through that constructor. setCurrentTime also derives the addTime text from
 * the timestamp.
 */
package com.android.business.entity.archive;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;

public class SelectResourceTypeInfo implements Parcelable {
    /**
     * Fixed int codes 1, 2 and 3. A new instance has type 0, which matches none of them.
     */
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    public static final int ALBUM = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectType {

    }

    private int type; // 分类

    private String localUrl; // 本地地址

    private String tagCode; // 标签

    private String tag;// 标签

    private String requestBackUrl; // 请求回的地址

    private String addTime;// 添加时间

    private long currentTime; // 时间戳

    private String address; // 地址

    public SelectResourceTypeInfo() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: an int, five Strings, a long, then a
     * String. A field added or reordered on one side must change on the other, or every later
     * field reads the wrong value. addTime is restored as written, not recomputed from
     * currentTime.
     */
    protected SelectResourceTypeInfo(Parcel in) {
        type = in.readInt();
        localUrl = in.readString();
        tagCode = in.readString();
        tag = in.readString();
        requestBackUrl = in.readString();
        addTime = in.readString();
        currentTime = in.readLong();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(localUrl);
        dest.writeString(tagCode);
        dest.writeString(tag);
        dest.writeString(requestBackUrl);
        dest.writeString(addTime);
        dest.writeLong(currentTime);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints, Strings and a long are written, with no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. newArray only
     * allocates an array whose slots are all null.
     */
    public static final Creator<SelectResourceTypeInfo> CREATOR = new Creator<SelectResourceTypeInfo>() {
        @Override
        public SelectResourceTypeInfo createFromParcel(Parcel in) {
            return new SelectResourceTypeInfo(in);
        }

        @Override
        public SelectResourceTypeInfo[] newArray(int size) {
            return new SelectResourceTypeInfo[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRequestBackUrl() {
        return requestBackUrl;
    }

    public void setRequestBackUrl(String requestBackUrl) {
        this.requestBackUrl = requestBackUrl;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        // Treats currentTime as epoch milliseconds and formats it in the default time zone and
        // locale. The time part uses hyphens instead of colons. setAddTime can later overwrite
        // addTime on its own, so the two fields agree only until that happens.
        this.addTime = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(currentTime);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
