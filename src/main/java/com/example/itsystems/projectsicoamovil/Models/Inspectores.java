/*
 * Immutable record of one inspector: id, name, municipio, user name, inspector-type id and
 * password. All are set once in the constructor and read through Get-prefixed getters.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

@Keep
public class Inspectores {
    private Integer IdInspector;
    private String Nombre;
    /**
     * Lowercase idMunicipio, returned by GetidMunicipio, unlike the capitalized IdMunicipio in
     * Municipios and Huertas.
     */
    private Integer idMunicipio;
    private String Usuario;
    private Integer IdTipoInspector;
    /**
     * Stored exactly as passed to the constructor and returned unchanged by GetPassword.
     */
    private String Password;

    public Inspectores(Integer IdInspector, String Nombre, Integer idMunicipio, String Usuario, Integer IdTipoInspector, String Password) {
        this.IdInspector = IdInspector;
        this.Nombre = Nombre;
        this.idMunicipio = idMunicipio;
        this.Usuario = Usuario;
        this.IdTipoInspector = IdTipoInspector;
        this.Password = Password;
    }

    public Integer GetIdInspector() {
        return IdInspector;
    }

    public Integer GetIdTipoInspector() {
        return IdTipoInspector;
    }

    public String GetNombre() {
        return Nombre;
    }

    public String GetPassword() {
        return Password;
    }

    public String GetUsuario() {
        return Usuario;
    }

    public Integer GetidMunicipio() {
        return idMunicipio;
    }

}
