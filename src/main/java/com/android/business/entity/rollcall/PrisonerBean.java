/*
 * Holds a prisoner's name, number, photo and correction type name, plus a checked flag for
 * selection state. Each value has a plain getter and setter.
 */
package com.android.business.entity.rollcall;

/**
 * @ClassName: PrisonerBean
 */

public class PrisonerBean {

    private String prisonerName;
    private String prisonerNo;
    private String photo;
    private String correctTypename;
    /**
     * 发送正确标识的时显示选择
     */
    private boolean checked;

    /**
     * The flag starts false and changes only through setChecked. Because it is stored on the
     * object, every list holding the same instance sees the same value.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPrisonerName(String prisonerName) {
        this.prisonerName = prisonerName;
    }

    public void setPrisonerNo(String prisonerNo) {
        this.prisonerNo = prisonerNo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setCorrectTypename(String correctTypename) {
        this.correctTypename = correctTypename;
    }

    public String getPrisonerName() {
        return prisonerName;
    }

    public String getPrisonerNo() {
        return prisonerNo;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCorrectTypename() {
        return correctTypename;
    }
}
