/*
 * Immutable record linking one municipio to a polygon-documentation entry, held in
 * DocumentaDentroPoligResult's DentroPoligMunicipiosList. It is set once through the constructor
 * and read with Get-prefixed getters.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class DentroPoligMunicipios {
    /**
     * Own id of this row. DentroPoligHuertos carries the same-named field, so huerta rows can be
     * grouped under this municipio row.
     */
    private Integer IdCtrlNoDocumentaDentroPoligMunicipios;
    private Integer IdCtrlNoDocumentaDentroPolig;
    /**
     * Municipio id, matching the IdMunicipio name used in Municipios and Huertas.
     */
    private Integer IdMunicipio;
    private Integer IdUsuarioInserto;
    private Integer IdUsuarioModifico;
    private String FechaInserto;
    private String FechaModifico;

    /**
     * Several adjacent Integer and String parameters mean a misordered call still compiles.
     */
    public DentroPoligMunicipios(Integer IdCtrlNoDocumentaDentroPoligMunicipios, Integer IdCtrlNoDocumentaDentroPolig, Integer IdMunicipio, Integer IdUsuarioInserto, Integer IdUsuarioModifico, String FechaInserto, String FechaModifico) {
        this.IdCtrlNoDocumentaDentroPoligMunicipios = IdCtrlNoDocumentaDentroPoligMunicipios;
        this.IdCtrlNoDocumentaDentroPolig = IdCtrlNoDocumentaDentroPolig;
        this.IdMunicipio = IdMunicipio;
        this.IdUsuarioInserto = IdUsuarioInserto;
        this.IdUsuarioModifico = IdUsuarioModifico;
        this.FechaInserto = FechaInserto;
        this.FechaModifico = FechaModifico;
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

    public Integer GetIdCtrlNoDocumentaDentroPoligMunicipios() {
        return IdCtrlNoDocumentaDentroPoligMunicipios;
    }

    public Integer GetIdMunicipio() {
        return IdMunicipio;
    }

    public Integer GetIdUsuarioInserto() {
        return IdUsuarioInserto;
    }

    public Integer GetIdUsuarioModifico() {
        return IdUsuarioModifico;
    }
}
