package com.android.dailyhabits.dao;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stores a list of strings as one text, the items as they are joined by SEPARATOR, so that a LIKE
 * on the column finds an item. Null stays null both ways.
 */
public class StringingListConverter implements PropertyConverter<List<String>, String> {
    public static final String SEPARATOR = ",";

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        if (databaseValue.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(databaseValue.split(SEPARATOR)));
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return String.join(SEPARATOR, entityProperty);
    }
}
