/*
 * Immutable record of one polygon-documentation entry, built by an eleven-argument constructor and
 * read through Get-prefixed getters. DocumentaDentroPoligResult holds these in its
 * DentroPoligList. No setters exist, so changing a value means building a new instance.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class DentroPolig {

    /**
     * DentroPoligHuertos and DentroPoligMunicipios carry a field with the same name, so rows from
     * the three lists can be matched on this value.
     */
    private Integer IdCtrlNoDocumentaDentroPolig;
    /**
     * All dates stay as unparsed Strings. Any ordering or range check needs the caller to parse
     * them first.
     */
    private String FechaInicio;
    private String FechaFin;
    private String DescripcionCorta;
    private String DescripcionLarga;
    /**
     * The flags are boxed Integers, not Booleans, so callers compare numbers and must handle null.
     */
    private Integer IsBorrador;
    private Integer IsAprobado;
    private Integer IdUsuarioInserto;
    private Integer IdUsuarioModifico;
    private String FechaInserto;
    private String FechaModifico;

    /**
     * Parameters are assigned in declaration order. The positions matter because several adjacent
     * parameters share a type and a swap would still compile.
     */
    public DentroPolig(Integer IdCtrlNoDocumentaDentroPolig, String FechaInicio, String FechaFin, String DescripcionCorta, String DescripcionLarga, Integer IsBorrador, Integer IsAprobado, Integer IdUsuarioInserto, Integer IdUsuarioModifico, String FechaInserto, String FechaModifico) {
        this.IdCtrlNoDocumentaDentroPolig = IdCtrlNoDocumentaDentroPolig;
        this.FechaInicio = FechaInicio;
        this.FechaFin = FechaFin;
        this.DescripcionCorta = DescripcionCorta;
        this.DescripcionLarga = DescripcionLarga;
        this.IsBorrador = IsBorrador;
        this.IsAprobado = IsAprobado;
        this.IdUsuarioInserto = IdUsuarioInserto;
        this.IdUsuarioModifico = IdUsuarioModifico;
        this.FechaInserto = FechaInserto;
        this.FechaModifico = FechaModifico;
    }

    public String GetDescripcionCorta() {
        return DescripcionCorta;
    }

    public String GetDescripcionLarga() {
        return DescripcionLarga;
    }

    public String GetFechaFin() {
        return FechaFin;
    }

    public String GetFechaInicio() {
        return FechaInicio;
    }

    public String GetFechaInserto() {
        return FechaInserto;
    }

    public String GetFechaModifico() {
        return FechaModifico;
    }

    public Integer GetIdCtrlNoDocumentaDentroPolig() {
        return IdCtrlNoDocumentaDentroPolig;
    }

    public Integer GetIdUsuarioInserto() {
        return IdUsuarioInserto;
    }

    public Integer GetIdUsuarioModifico() {
        return IdUsuarioModifico;
    }

    public Integer GetIsAprobado() {
        return IsAprobado;
    }

    public Integer GetIsBorrador() {
        return IsBorrador;
    }
}
