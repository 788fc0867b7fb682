/*
 * Immutable record of one huerta: its id and name, municipio, status, accumulated amount, card
 * number, locality and producer. All are set once in the constructor and read through Get-prefixed
 * getters. Any field may be null.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class Huertas {
    /**
     * idHuerta and huerta start lowercase while the other fields are capitalized. Their getters
     * are named GetIdHuerta and Gethuerta, so name-based mapping must use the field names as they
     * stand.
     */
    private Integer idHuerta;
    private String huerta;
    private Integer IdMunicipio;
    private String SAGARPA;
    private Integer IdStatus;
    /**
     * Acumulado is a boxed Double, so callers must handle null before doing arithmetic.
     */
    private Double Acumulado;
    private String NumeroTarjeta;
    private String Localidad;
    private String Productor;


    public Huertas(Integer idHuerta, String huerta,  Integer IdMunicipio, String SAGARPA,  Integer IdStatus, Double Acumulado, String NumeroTarjeta, String Localidad, String Productor) {
        this.idHuerta = idHuerta;
        this.huerta = huerta;
        this.IdMunicipio = IdMunicipio;
        this.SAGARPA = SAGARPA;
        this.IdStatus = IdStatus;
        this.Acumulado = Acumulado;
        this.NumeroTarjeta = NumeroTarjeta;
        this.Localidad = Localidad;
        this.Productor = Productor;
    }

    public Double GetAcumulado() {
        return Acumulado;
    }

    public Integer GetIdHuerta() {
        return idHuerta;
    }

    public Integer GetIdStatus() {
        return IdStatus;
    }

    public String GetLocalidad() {
        return Localidad;
    }

    public String GetNumeroTarjeta() {
        return NumeroTarjeta;
    }

    public String GetProductor() {
        return Productor;
    }

    public String GetSAGARPA() {
        return SAGARPA;
    }

    public String Gethuerta() {
        return huerta;
    }

    /**
     * The name differs in case from the field: GetidMunicipio returns IdMunicipio.
     */
    public Integer GetidMunicipio() {
        return IdMunicipio;
    }

}
