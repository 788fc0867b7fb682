/*
 * Immutable record of one municipio with its id, name and Numero, set once in the constructor.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class Municipios {
    private Integer IdMunicipio;
    private String Municipio;
    /**
     * Numero is a String, so its text is kept exactly as received, including any leading zeros.
     */
    private String Numero;

    public Municipios(Integer IdMunicipio, String Municipio, String Numero) {
        this.IdMunicipio = IdMunicipio;
        this.Municipio = Municipio;
        this.Numero = Numero;
    }

    public Integer GetIdMunicipio() {
        return IdMunicipio;
    }

    public String GetMunicipio() {
        return Municipio;
    }

    public String GetNumero() {
        return Numero;
    }

}
