/*
 * Declares the alarm scheme operations: listing schemes, reading one scheme's detail, enabling,
 * saving and deleting a scheme, each failing with BusinessException.
 */
package com.android.business.adapter.alarm;

import com.android.business.entity.AlarmSchemeDetail;
import com.android.business.entity.SchemeBaseInfo;
import com.android.business.exception.BusinessException;

import java.util.List;

/**
 * The alarm scheme module.
 */
public interface SchemeDataAdapterInterface {

    List<SchemeBaseInfo> getSchemeList() throws BusinessException;

    AlarmSchemeDetail getSchemeDetail(int schemeId) throws BusinessException;

    /**
     * The scheme id is a String here, while the other methods take it as an int.
     */
    void setSchemeEnable(String id) throws BusinessException;

    int saveScheme(int id, String name, int scheduleType, int time, String weekxml, String dayxml)
            throws BusinessException;

    int delScheme(int id) throws BusinessException;
}
