/*
 * Serializable holder of two Strings and a boolean flag that defaults to false; the accessors
 * isIsbj and setIsbj expose the flag as a bean property named isbj.
 */
package com.brabenia.app.entity;

import java.io.Serializable;

public class SheBeiModel implements Serializable {
    private String equipcode;
    private String equipment;
    /**
     * Having package access, isbj can be read or written directly by any class in the same
     * package, bypassing the accessors.
     */
    boolean isbj;

    public boolean isIsbj() {
        return isbj;
    }

    public void setIsbj(boolean isbj) {
        this.isbj = isbj;
    }

    public String getEquipcode() {
        return equipcode;
    }

    public void setEquipcode(String equipcode) {
        this.equipcode = equipcode;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }
}
