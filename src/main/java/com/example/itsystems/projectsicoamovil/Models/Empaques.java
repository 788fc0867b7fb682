/*
 * Immutable record with fields IdEmpaque, Empaque and Estado, set once in the constructor and read
 * through Get-prefixed getters. All three may be null.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class Empaques {
    private Integer IdEmpaque;
    private String Empaque;
    private Integer Estado;

    public Empaques(Integer IdEmpaque, String Empaque, Integer Estado) {
        this.IdEmpaque = IdEmpaque;
        this.Empaque = Empaque;
        this.Estado = Estado;
    }

    public String GetEmpaque() {
        return Empaque;
    }

    public Integer GetEstado() {
        return Estado;
    }

    public Integer GetIdEmpaque() {
        return IdEmpaque;
    }

}
