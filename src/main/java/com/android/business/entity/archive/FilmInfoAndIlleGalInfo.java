/*
 * Pairs a film list with an IlleGal list. Both are null until set, and each setter stores the
 * given list reference itself, so later changes to that list show through the getter.
 */
package com.android.business.entity.archive;

import java.util.ArrayList;

public class FilmInfoAndIlleGalInfo{
    private ArrayList<FilmInfo> filmInfoList;
    private ArrayList<IlleGalInfo> illeGalInfoList;

    public ArrayList<FilmInfo> getFilmInfoList() {
        return filmInfoList;
    }

    public void setFilmInfoList(ArrayList<FilmInfo> filmInfoList) {
        this.filmInfoList = filmInfoList;
    }

    public ArrayList<IlleGalInfo> getIlleGalInfoList() {
        return illeGalInfoList;
    }

    public void setIlleGalInfoList(ArrayList<IlleGalInfo> illeGalInfoList) {
        this.illeGalInfoList = illeGalInfoList;
    }
}
