/*
 * Read-only pair of FechaSync (a Date) and IdCtrlEvidencia. With no constructor or setters, both
 * stay null unless filled from outside.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public class EvidenciaResult {
    private Date FechaSync;
    private Integer IdCtrlEvidencia;


    public Date getFechaSync() {
        return this.FechaSync;
    }

    public Integer getIdCtrlEvidencia() {
        return this.IdCtrlEvidencia;
    }

}
