/*
 * Holds one person record as a flat set of public fields: identity and name fields, address fields
 * with their code and district strings, police-office fields, the physical fields that share names
 * with PhysicalInfo, and five lists of phone, asset, motor, film and IlleGal entries. Every field
 * is public, so code can read or write any of them directly. The getter and setter pairs cover
 * only part of the fields. They only read and assign, with no checks or conversions.
 */
package com.android.business.entity.archive;

import java.util.List;

public class CompletePersonInfo {
    public String objId;
    /**
     * objType is an int, so it reads 0 until assigned.
     */
    public int objType;
    public String cardNo;
    public String birthAddrCode;
    public String changeReason; //曾用名具体原因

    public String nativePlace;//籍贯
    public String nameUsed;//曾用名
    public String name;   //姓名
    public String sex;
    public String residenceAddr; //户籍地址
    public String district; // 户籍地区
    public String nation;
    public String otherAddrDistrict; //其他地址所在区
    public String otherAddr;
    public String policeOfficeCode;
    public String policeStationName;
    public String addressDistrict;
    public String residenceAddrCode;
    public String address;

    /**
     * From dnabh through responsiblePolice there are no getters or setters, so these fields are
     * reached only through direct field access.
     */
    public String dnabh;//DNA编号

    public String feature;//特征
    public String fingerprintNum;//指纹号
    public String headforms;//头型
    public String hair;//发型
    /**
     * height is an int, so a missing value reads as 0 rather than null, unlike the String fields,
     * which stay null until assigned.
     */
    public int height;//身高
    public String shape;//体型
    public String tattoo;//纹身
    public String personDetailType;
    public String responsiblePolice;//负责民警
    public String photoUrl;//照片url

    /**
     * The five lists have no initializer and no accessors, so each is null until assigned and
     * needs a null check before iteration.
     */
    public List<PhoneInfo> phoneInfoList;    //人员的电话信息列表
    public List<AssetInfo> assetInfoList; //人员的物品信息列表
    public List<MotorInfo> motorInfoList;             //人员的车辆信息列表
    public List<FilmInfo> filmInfoList;              //人员的影视作品信息列表
    public List<IlleGalInfo> illeGalInfoList;    //人员的违法行为信息列表

    /**
     * Each accessor passes the value through unchanged, so using a setter has the same effect as
     * assigning the public field.
     */
    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBirthAddrCode() {
        return birthAddrCode;
    }

    public void setBirthAddrCode(String birthAddrCode) {
        this.birthAddrCode = birthAddrCode;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getNameUsed() {
        return nameUsed;
    }

    public void setNameUsed(String nameUsed) {
        this.nameUsed = nameUsed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getResidenceAddr() {
        return residenceAddr;
    }

    public void setResidenceAddr(String residenceAddr) {
        this.residenceAddr = residenceAddr;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getOtherAddrDistrict() {
        return otherAddrDistrict;
    }

    public void setOtherAddrDistrict(String otherAddrDistrict) {
        this.otherAddrDistrict = otherAddrDistrict;
    }

    public String getOtherAddr() {
        return otherAddr;
    }

    public void setOtherAddr(String otherAddr) {
        this.otherAddr = otherAddr;
    }

    public String getPoliceOfficeCode() {
        return policeOfficeCode;
    }

    public void setPoliceOfficeCode(String policeOfficeCode) {
        this.policeOfficeCode = policeOfficeCode;
    }

    public String getPoliceStationName() {
        return policeStationName;
    }

    public void setPoliceStationName(String policeStationName) {
        this.policeStationName = policeStationName;
    }

    public String getAddressDistrict() {
        return addressDistrict;
    }

    public void setAddressDistrict(String addressDistrict) {
        this.addressDistrict = addressDistrict;
    }

    public String getResidenceAddrCode() {
        return residenceAddrCode;
    }

    public void setResidenceAddrCode(String residenceAddrCode) {
        this.residenceAddrCode = residenceAddrCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Of the fields declared from dnabh onward, photoUrl is the only one with a getter and setter
     * pair.
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
