/*
 * Immutable record with fields IdCosechadora, RazonSocial and IdEstado, set once in the
 * constructor and read through Get-prefixed getters. All three are boxed types, so any of them may
 * be null.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class Cosechadora {
    private Integer IdCosechadora;
    private String RazonSocial;
    private Integer IdEstado;

    public Cosechadora(Integer IdCosechadora, String RazonSocial,  Integer IdEstado) {
        this.IdCosechadora = IdCosechadora;
        this.RazonSocial = RazonSocial;
        this.IdEstado = IdEstado;
    }

    public Integer GetIdCosechadora() {
        return IdCosechadora;
    }

    public Integer GetIdEstado() {
        return IdEstado;
    }

    public String GetRazonSocial() {
        return RazonSocial;
    }

}
