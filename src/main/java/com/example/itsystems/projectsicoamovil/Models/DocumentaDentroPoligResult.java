/*
 * Groups three lists of one polygon-documentation payload: the entries, their municipio links and
 * their huerta links. Rows across the lists share the IdCtrlNoDocumentaDentroPolig field. Any list
 * may be null until it is set.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DocumentaDentroPoligResult {
    private List<DentroPoligHuertos> DentroPoligHuertosList;
    private List<DentroPolig> DentroPoligList;
    private List<DentroPoligMunicipios> DentroPoligMunicipiosList;

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object.
     */
    public List<DentroPoligHuertos> getDentroPoligHuertosList() {
        return this.DentroPoligHuertosList;
    }

    public List<DentroPolig> getDentroPoligList() {
        return this.DentroPoligList;
    }

    public List<DentroPoligMunicipios> getDentroPoligMunicipiosList() {
        return this.DentroPoligMunicipiosList;
    }

    /**
     * Stores the given reference without copying, so later changes by the caller show up here.
     */
    public void setDentroPoligHuertosList(List<DentroPoligHuertos> list) {
        try {
            this.DentroPoligHuertosList = list;
        } catch (DocumentaModelException unused) {
        }
    }

    public void setDentroPoligList(List<DentroPolig> list) {
        try {
            this.DentroPoligList = list;
        } catch (DocumentaModelException unused) {
        }
    }

    public void setDentroPoligMunicipiosList(List<DentroPoligMunicipios> list) {
        try {
            this.DentroPoligMunicipiosList = list;
        } catch (DocumentaModelException unused) {
        }
    }
}
