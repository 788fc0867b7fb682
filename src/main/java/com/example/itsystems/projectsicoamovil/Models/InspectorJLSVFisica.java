/*
 * Immutable link from an inspector id to a JLSVFisica id and its name. It is set in the
 * constructor and read through Get-prefixed getters.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class InspectorJLSVFisica {
    private Integer IdInspector;
    private Integer IdJLSVFisica;
    private String NombreJLSVFisica;

    /**
     * Fields are stored in parameter order, and none can change afterward.
     */
    public InspectorJLSVFisica(Integer IdInspector, Integer IdJLSVFisica, String NombreJLSVFisica) {
        this.IdInspector = IdInspector;
        this.IdJLSVFisica = IdJLSVFisica;
        this.NombreJLSVFisica = NombreJLSVFisica;
    }
    public  Integer GetIdInspector() {
        return IdInspector;
    }

    public Integer GetIdJLSVFisica() {
        return IdJLSVFisica;
    }

    public String GetNombreJLSVFisica() {
        return NombreJLSVFisica;
    }
}
