package com.brisavik.sgay.data;

/**
 * One row of a single-choice list; checkbox marks the chosen row.
 */
public class NormalChooseDTO {

    private String name;
    private boolean checkbox;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}
