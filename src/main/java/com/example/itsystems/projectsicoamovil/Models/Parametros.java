/*
 * Immutable settings object: the constructor stores ten values in argument order, and every getter
 * returns its field unchanged. All getters use an is prefix, including the two that return String.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/**
 * The app settings (catalogo/settings), stored in one row. NombreTicket and LetraBico are text
 * that the screens append to titles and to the bico.
 */
@Keep
public class Parametros {
    private Boolean CinchoObligatorio;
    private Boolean QRSeparadorEntreNombreCampoYValor;
    private Boolean QRSeparadorEntreCadaConcepto;
    private String NombreTicket;
    private String LetraBico;
    private Boolean OnlyWIFI;
    private Boolean PermiteCambiarNombreTecnico;
    /**
     * The only primitive flag: it defaults to false and can never be null, unlike the Boolean
     * fields beside it.
     */
    private boolean ContenedorJSConSeguridad;
    private Boolean TarjetaFisicaActiva;
    private Boolean TarjetaDigitalActiva;

    /**
     * No null checks are made, so a null Boolean stored here comes back from its getter, and
     * unboxing it in a condition throws NullPointerException.
     */
    public Parametros(Boolean CinchoObligatorio, Boolean QRSeparadorEntreNombreCampoYValor, Boolean QRSeparadorEntreCadaConcepto, String NombreTicket, String LetraBico, Boolean OnlyWIFI, Boolean PermiteCambiarNombreTecnico, boolean ContenedorJSConSeguridad, Boolean TarjetaFisicaActiva, Boolean TarjetaDigitalActiva) {
        this.CinchoObligatorio = CinchoObligatorio;
        this.QRSeparadorEntreNombreCampoYValor = QRSeparadorEntreNombreCampoYValor;
        this.QRSeparadorEntreCadaConcepto = QRSeparadorEntreCadaConcepto;
        this.NombreTicket = NombreTicket;
        this.LetraBico = LetraBico;
        this.OnlyWIFI = OnlyWIFI;
        this.PermiteCambiarNombreTecnico = PermiteCambiarNombreTecnico;
        this.ContenedorJSConSeguridad = ContenedorJSConSeguridad;
        this.TarjetaFisicaActiva = TarjetaFisicaActiva;
        this.TarjetaDigitalActiva = TarjetaDigitalActiva;
    }

    public Boolean isCinchoObligatorio() {
        return this.CinchoObligatorio;
    }

    public Boolean isQRSeparadorEntreNombreCampoYValor() {
        return this.QRSeparadorEntreNombreCampoYValor;
    }

    public Boolean isQRSeparadorEntreCadaConcepto() {
        return this.QRSeparadorEntreCadaConcepto;
    }

    /**
     * Returns the NombreTicket text despite the is prefix; isLetraBico below does the same for
     * LetraBico.
     */
    public String isNombreTicket() {
        return this.NombreTicket;
    }

    public String isLetraBico() {
        return this.LetraBico;
    }

    public Boolean isOnlyWIFI() {
        return this.OnlyWIFI;
    }

    public Boolean isPermiteCambiarNombreTecnico() {
        return this.PermiteCambiarNombreTecnico;
    }

    public boolean isContenedorJSConSeguridad() {
        return this.ContenedorJSConSeguridad;
    }

    /**
     * TarjetaFisicaActiva and TarjetaDigitalActiva are stored and returned independently; nothing
     * here stops both being true or both false.
     */
    public Boolean isTarjetaFisicaActiva() {
        return this.TarjetaFisicaActiva;
    }

    public Boolean isTarjetaDigitalActiva() {
        return this.TarjetaDigitalActiva;
    }

}
