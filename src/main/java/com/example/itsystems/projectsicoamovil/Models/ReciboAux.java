/*
 * Immutable bundle of five receipt values, set once in the constructor and returned unchanged by
 * matching getters. Field names keep their underscores and casing, and @Keep stops code shrinking
 * from renaming them, so reflective readers see these names.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/**
 * The receipt fields that the screens read back, and the body posted to bico.
 */
@Keep
public class ReciboAux {
    private String tipo_bico;
    /**
     * id_empaque and id_tipofruta are primitive ints, so they can never be null.
     */
    private int id_empaque;
    private int id_tipofruta;
    private String bico;
    private String folioCincho;

    public ReciboAux(String tipo_bico, int id_empaque, int id_tipofruta, String bico, String folioCincho) {
        this.tipo_bico = tipo_bico;
        this.id_empaque = id_empaque;
        this.id_tipofruta = id_tipofruta;
        this.bico = bico;
        this.folioCincho = folioCincho;
    }

    public String getTipo_bico() {
        return this.tipo_bico;
    }

    public int getId_empaque() {
        return this.id_empaque;
    }

    public int getId_tipofruta() {
        return this.id_tipofruta;
    }

    public String getBico() {
        return this.bico;
    }

    public String getFolioCincho() {
        return this.folioCincho;
    }

}
