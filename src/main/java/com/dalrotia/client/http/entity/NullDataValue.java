package com.dalrotia.client.http.entity;

/**
 * The values a JSON null takes when it is parsed into a field of these types.
 */
public class NullDataValue {
    public boolean defBoolean;
    public double defDouble;
    public float defFloat;
    public int defInt;
    public long defLong;
    public String defString;
}
