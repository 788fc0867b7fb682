package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

import java.util.Date;

/**
 * One stored permit to document outside the polygon, for a huerta (reciboId is its IdHuerta) or,
 * with reciboId 0, for a whole municipio (secondaryId). The dates come from its DentroPolig row;
 * active is that row's IsBorrador flag, under which the permit counts as absent.
 */
@Keep
public class OrthophotoRecord {
    private int ReciboId;
    private int SecondaryId;
    private Date StartDate;
    private Date EndDate;
    private boolean Active;

    public OrthophotoRecord(int ReciboId, int SecondaryId, Date StartDate, Date EndDate, boolean Active) {
        this.ReciboId = ReciboId;
        this.SecondaryId = SecondaryId;
        this.StartDate = StartDate;
        this.EndDate = EndDate;
        this.Active = Active;
    }

    public int getReciboId() {
        return this.ReciboId;
    }

    public int getSecondaryId() {
        return this.SecondaryId;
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

    public boolean isComplete() {
        return this.Active;
    }
}
