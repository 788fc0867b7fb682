/*
 * Immutable record set entirely by its constructor; every getter returns a stored field unchanged.
 * getFechaInicio and getFechaFin return the same Date objects as getStartDate and getEndDate, so a
 * caller that mutates one sees the change through the other.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

import java.util.Date;

/**
 * One stored permit to document outside the polygon, for a huerta (IdHuerta) or,
 * with IdHuerta 0, for a whole municipio (IdMunicipio). The dates come from its DentroPolig row;
 * active is that row's IsBorrador flag, under which the permit counts as absent.
 */
@Keep
public class OrthophotoRecord {
    private int IdHuerta;
    private int IdMunicipio;
    /**
     * Dates are stored as passed, so a null, or an end before the start, is kept as given.
     */
    private Date StartDate;
    private Date EndDate;
    private boolean Active;

    public OrthophotoRecord(int IdHuerta, int IdMunicipio, Date StartDate, Date EndDate, boolean Active) {
        this.IdHuerta = IdHuerta;
        this.IdMunicipio = IdMunicipio;
        this.StartDate = StartDate;
        this.EndDate = EndDate;
        this.Active = Active;
    }

    public int getIdHuerta() {
        return this.IdHuerta;
    }

    public int getIdMunicipio() {
        return this.IdMunicipio;
    }

    public Date getStartDate() {
        return this.StartDate;
    }

    public Date getEndDate() {
        return this.EndDate;
    }

    public Date getFechaInicio() {
        return this.StartDate;
    }

    public Date getFechaFin() {
        return this.EndDate;
    }

    public boolean isActive() {
        return this.Active;
    }

    /**
     * isComplete reads the same Active field as isActive, so the two always agree.
     */
    public boolean isComplete() {
        return this.Active;
    }
}
