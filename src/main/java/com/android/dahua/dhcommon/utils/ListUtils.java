/*
 * Copies a bounded window of a list into a new list, and appends one list to another, returning
 * null or doing nothing on bad input instead of throwing.
 */
package com.android.dahua.dhcommon.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    public static <T> List<T> subList(List<T> list, int index, int num) {
        if (index < 0 || EmptyUtils.isEmpty(list) || index >= list.size()) {
            return null;
        }
        List<T> resultList = new ArrayList<>();
        int maxIndex = list.size();
        // The end is clamped to the size: with 5 elements, index 3 and num 10, the end is 5 and
        // two elements are copied.
        int endIndex = (index + num) > maxIndex ? maxIndex : (index + num);
        resultList.addAll(list.subList(index, endIndex));
        return resultList;
    }

    public static <T, S> void addAll(List<T> toList, List<? extends T> fromList) {
        if (toList != null && fromList != null) {
            toList.addAll(fromList);
        }
    }
}
