/*
 * Stand-in for SectionEntity of the RecyclerView adapter library com.chad.library (2.x API).
 */
package com.chad.library.adapter.base.entity;

/**
 * Either a section header with its text, or an entry holding t.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
