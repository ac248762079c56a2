/*
 * Holds a physical description keyed by objId: an int height plus String fields such as dnabh,
 * feature, fingerprintNum, hair, headforms, shape and tattoo, with plain accessors. clone returns
 * a field-by-field copy. equals and hashCode both use the same nine fields, so two instances are
 * equal exactly when every field matches.
 */
package com.android.business.entity.archive;

import java.util.Objects;

public class PhysicalInfo implements Cloneable{

    public String objId;
    public int height;         //身高
    public String dnabh;          //dna编号
    public String feature;        //特征
    public String fingerprintNum;  //指纹编号
    public String hair;       //发型
    public String headforms;  //头型
    public String shape;      //体型
    public String tattoo;         //纹身

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getDnabh() {
        return dnabh;
    }

    public void setDnabh(String dnabh) {
        this.dnabh = dnabh;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getFingerprintNum() {
        return fingerprintNum;
    }

    public void setFingerprintNum(String fingerprintNum) {
        this.fingerprintNum = fingerprintNum;
    }

    public String getHair() {
        return hair;
    }

    public void setHair(String hair) {
        this.hair = hair;
    }

    public String getHeadforms() {
        return headforms;
    }

    public void setHeadforms(String headforms) {
        this.headforms = headforms;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getTattoo() {
        return tattoo;
    }

    public void setTattoo(String tattoo) {
        this.tattoo = tattoo;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    //浅拷贝
    @Override
    public Object clone() {
        // Object.clone copies each field. Since these are an int and immutable Strings,
        // reassigning a field on the copy leaves the original unchanged. The class implements
        // Cloneable, so the catch branch is not reached and the result is not null. Callers must
        // cast it to PhysicalInfo.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass is never equal to a plain
        // PhysicalInfo, and the reverse holds too.
        if (o == null || getClass() != o.getClass()) return false;
        PhysicalInfo that = (PhysicalInfo) o;
        // Objects.equals treats two nulls as equal, so two new instances (height 0, all Strings
        // null) compare equal.
        return height == that.height &&
                Objects.equals(dnabh, that.dnabh) &&
                Objects.equals(feature, that.feature) &&
                Objects.equals(fingerprintNum, that.fingerprintNum) &&
                Objects.equals(hair, that.hair) &&
                Objects.equals(headforms, that.headforms) &&
                Objects.equals(shape, that.shape) &&
                Objects.equals(tattoo, that.tattoo) &&
                Objects.equals(objId, that.objId);
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields as equals, which keeps equal objects at equal hashes; a field
        // added to one method must be added to the other. The fields are public, so changing one
        // after the object is placed in a hash-based collection changes its hash and lookups miss
        // it.
        return Objects.hash(height, dnabh, feature, fingerprintNum, hair, headforms, shape, tattoo, objId);
    }
}
