/*
 * Immutable record linking one huerta to a polygon-documentation entry and to its municipio row.
 * It is built once and read through Get-prefixed getters. DocumentaDentroPoligResult holds these
 * in its DentroPoligHuertosList. Every field is boxed or a String, so any value may be null.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class DentroPoligHuertos {
    /**
     * Own id of this row, distinct from the two parent ids below.
     */
    private Integer IdCtrlNoDocumentaDentroPoligHuertos;
    /**
     * Same-named field as in DentroPoligMunicipios, so a huerta row can be matched to its
     * municipio row.
     */
    private Integer IdCtrlNoDocumentaDentroPoligMunicipios;
    private Integer IdHuerta;
    private Integer IdCtrlNoDocumentaDentroPolig;
    /**
     * Declared with Modifico before Inserto, while the constructor takes Inserto first.
     * Construction follows parameter names, not field order.
     */
    private Integer IdUsuarioModifico;
    private Integer IdUsuarioInserto;
    private String FechaInserto;
    private String FechaModifico;

    /**
     * Eight parameters with runs of adjacent Integers and Strings. A swapped argument compiles
     * silently, so callers must keep this exact order.
     */
    public DentroPoligHuertos(Integer IdCtrlNoDocumentaDentroPoligHuertos, Integer IdCtrlNoDocumentaDentroPoligMunicipios, Integer IdHuerta, Integer IdCtrlNoDocumentaDentroPolig, Integer IdUsuarioInserto, Integer IdUsuarioModifico, String FechaInserto, String FechaModifico) {
        this.IdCtrlNoDocumentaDentroPoligHuertos = IdCtrlNoDocumentaDentroPoligHuertos;
        this.IdCtrlNoDocumentaDentroPoligMunicipios = IdCtrlNoDocumentaDentroPoligMunicipios;
        this.IdHuerta = IdHuerta;
        this.IdCtrlNoDocumentaDentroPolig = IdCtrlNoDocumentaDentroPolig;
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

    public Integer GetIdCtrlNoDocumentaDentroPoligHuertos() {
        return IdCtrlNoDocumentaDentroPoligHuertos;
    }

    public Integer GetIdCtrlNoDocumentaDentroPoligMunicipios() {
        return IdCtrlNoDocumentaDentroPoligMunicipios;
    }

    public Integer GetIdHuerta() {
        return IdHuerta;
    }

    public Integer GetIdUsuarioInserto() {
        return IdUsuarioInserto;
    }

    public Integer GetIdUsuarioModifico() {
        return IdUsuarioModifico;
    }
}
