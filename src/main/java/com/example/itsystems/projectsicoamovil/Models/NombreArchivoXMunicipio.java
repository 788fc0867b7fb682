/*
 * Both fields are private with neither setter nor constructor, so only reflection fills them;
 * otherwise each getter returns null.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/**
 * The polygon file of a municipio.
 */
@Keep
public class NombreArchivoXMunicipio {
    private Integer IdMunicipio;
    private String NombreArchivo;

    public Integer GetIdMunicipio() {
        return IdMunicipio;
    }

    public String GetNombreArchivo() {
        return NombreArchivo;
    }

}
