/*
 * Record of one evidence photo, with its receipt id, evidence-type id, file name, coordinates, and
 * insert and modify data. Only IdFotosVinculadas and NombreArchivo have getters, so the other
 * fields cannot be read from outside through this class.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public class Evidencia {

    private Integer IdFotosVinculadas;
    private Integer IdRecibo;
    private Integer IdGEOCatTipoEvidencia;
    private String NombreArchivo;
    /**
     * Coordinates are Strings, not numbers. Any distance or range use needs parsing first.
     */
    private String Latitud;
    private String Longitud;
    private Integer IdUsuarioInserto;
    private Integer IdUsuarioModifico;
    private Date FechaInserto;
    private Date FechaModifico;


    /**
     * The assignments come in a different order from the parameters, but each parameter still goes
     * to its same-named field.
     */
    public Evidencia(Integer IdFotosVinculadas, Integer IdRecibo, Integer IdGEOCatTipoEvidencia, String NombreArchivo, String Latitud, String Longitud, Integer IdUsuarioInserto, Integer IdUsuarioModifico, Date FechaInserto, Date FechaModifico) {
        this.IdFotosVinculadas = IdFotosVinculadas;
        this.IdRecibo = IdRecibo;
        this.IdGEOCatTipoEvidencia = IdGEOCatTipoEvidencia;
        this.NombreArchivo = NombreArchivo;
        this.IdUsuarioInserto = IdUsuarioInserto;
        this.IdUsuarioModifico = IdUsuarioModifico;
        this.FechaInserto = FechaInserto;
        this.FechaModifico = FechaModifico;
        this.Latitud = Latitud;
        this.Longitud = Longitud;
    }

    public Integer getIdFotosVinculadas() {
        return this.IdFotosVinculadas;
    }

    public String getNombreArchivo() {
        return this.NombreArchivo;
    }

}
