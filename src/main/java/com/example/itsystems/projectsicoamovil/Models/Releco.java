/*
 * Read-only print-layout row with sixteen fields and neither constructor nor setters, so values
 * arrive only by reflection, and every getter returns what was filled in, or null. Position comes
 * as two pairs of Integers, x and y plus Otra_x and Otra_y, each read by its own getter.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/**
 * One element of the RELECO print layout for a printer type: text, font and position.
 */
@Keep
public class Releco {
    private Integer IdRptRELECODetalle;
    private Integer IdCatImpresoras;
    private Integer Orden;
    private String Texto;
    private String Fuente;
    private Integer Tamanio;
    private Integer Angulo;
    private Boolean Negrita;
    private Boolean Cursiva;
    private String CatObjetoRpt;
    private Integer x;
    private Integer y;
    private Integer Otra_x;
    private Integer Otra_y;
    private Integer IdUsuarioInserto;
    private Integer IdUsuarioModifico;

    public Integer getIdRptRELECODetalle() {
        return this.IdRptRELECODetalle;
    }

    public Integer getIdCatImpresoras() {
        return this.IdCatImpresoras;
    }

    public Integer getOrden() {
        return this.Orden;
    }

    public String getTexto() {
        return this.Texto;
    }

    public String getFuente() {
        return this.Fuente;
    }

    public Integer getTamanio() {
        return this.Tamanio;
    }

    public Integer getAngulo() {
        return this.Angulo;
    }

    /**
     * Negrita and Cursiva are Boolean, so three states can come back: true, false, or null when
     * absent.
     */
    public Boolean getNegrita() {
        return this.Negrita;
    }

    public Boolean getCursiva() {
        return this.Cursiva;
    }

    public String getCatObjetoRpt() {
        return this.CatObjetoRpt;
    }

    /**
     * Boxed Integer: a caller unboxing getx, gety, getTamanio or getAngulo to int throws
     * NullPointerException when the value is absent.
     */
    public Integer getx() {
        return this.x;
    }

    public Integer gety() {
        return this.y;
    }

    public Integer getOtra_x() {
        return this.Otra_x;
    }

    public Integer getOtra_y() {
        return this.Otra_y;
    }

    public Integer getIdUsuarioInserto() {
        return this.IdUsuarioInserto;
    }

    public Integer getIdUsuarioModifico() {
        return this.IdUsuarioModifico;
    }

}
