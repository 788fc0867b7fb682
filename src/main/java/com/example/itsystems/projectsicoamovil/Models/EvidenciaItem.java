/*
 * Describes one required or optional evidence image: a title and description, three obligation
 * flags, and the image's id and file name. The image id and name are the only fields that can
 * change after construction, through their setters. The full path is built on request from the
 * context instead of being stored.
 */
package com.example.itsystems.projectsicoamovil.Models;

import android.content.Context;

import androidx.annotation.Keep;

import app.core.ImageUtils;
import app.location.TextHelper;

import strings.StringTable;

@Keep
public class EvidenciaItem {
    private String Descripcion;
    private Integer Id;
    private Integer IdImagen;
    private String ImagenName;
    /**
     * The constructor does not set this field; getImagenPath computes the path instead.
     */
    private String ImagenPath;
    private Boolean IsObligatorio;
    private Boolean IsObligatorioCopias;
    private Boolean IsObligatorioOtraVez;
    private String Titulo;

    /**
     * Id is taken as a primitive int and boxed, so it is never null right after construction,
     * unlike the other fields.
     */
    public EvidenciaItem(int Id, String Titulo, String Descripcion, String ImagenName, Integer IdImagen, Boolean IsObligatorio, Boolean IsObligatorioCopias, Boolean IsObligatorioOtraVez) {
        this.Id = Id;
        this.Titulo = Titulo;
        this.Descripcion = Descripcion;
        this.ImagenName = ImagenName;
        this.IsObligatorio = IsObligatorio;
        this.IsObligatorioCopias = IsObligatorioCopias;
        this.IsObligatorioOtraVez = IsObligatorioOtraVez;
        this.IdImagen = IdImagen;
    }

    public String getDescripcion() {
        return this.Descripcion;
    }

    public Integer getId() {
        return this.Id;
    }

    public Integer getIdImagen() {
        return this.IdImagen;
    }

    public String getImagenName() {
        return this.ImagenName;
    }

    /**
     * Returns null while ImagenName is null. Otherwise it appends the name to the directory path
     * from ImageUtils.getExternalDirPath, with no separator added here, so the returned directory
     * string must already end with one.
     */
    public String getImagenPath(Context context) {
        String str = null;
        if (this.ImagenName != null) {
            int seed = StringTable.seed();
            StringBuilder append = new StringBuilder().append(ImageUtils.getExternalDirPath(context, StringTable.decode(-70, seed * 5 % seed == 0 ? "_MU" : TextHelper.transform("++2/*.nxqmu", 58)))).append(this.ImagenName);
            str = append.toString();
        }
        return str;
    }

    public Boolean getIsObligatorioOtraVez() {
        return this.IsObligatorioOtraVez;
    }

    public Boolean getObligatorio() {
        return this.IsObligatorio;
    }

    public Boolean getObligatorioCopias() {
        return this.IsObligatorioCopias;
    }

    public String getTitulo() {
        return this.Titulo;
    }

    /**
     * Lets a captured image be attached after construction. This field and ImagenName are the only
     * mutable state.
     */
    public void setIdImagen(Integer num) {
        try {
            this.IdImagen = num;
        } catch (EvidenciaModelException unused) {
        }
    }

    /**
     * Changing the name also changes what getImagenPath returns on its next call.
     */
    public void setImagenName(String str) {
        try {
            this.ImagenName = str;
        } catch (EvidenciaModelException unused) {
        }
    }
}
