/*
 * Two private fields with no setter or constructor, so values arrive only by reflection, and
 * absent ones read as null.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/**
 * One fruit type row.
 */
@Keep
public class TipoFruta {
    private Integer IdTipoFruta;
    private String Descripcion;

    public Integer GetIdTipoFruta() {
        return IdTipoFruta;
    }

    public String GetDescripcion() {
        return Descripcion;
    }

}
